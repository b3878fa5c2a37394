package org.alvivik.mobile.util;

/**
 * 문자열, 16진수 변환 유틸
 */
public class StringUtil {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) return new byte[0];
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++)
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    /** null 이면 빈 문자열, 아니면 앞뒤 공백을 뺀 값 */
    public static String getValidString(String value) {
        return value == null ? "" : value.trim();
    }
}

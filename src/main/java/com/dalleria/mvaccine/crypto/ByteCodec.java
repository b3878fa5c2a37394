package com.dalleria.mvaccine.crypto;

/** Hex text to bytes and back. */
public final class ByteCodec {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public ByteCodec() {
    }

    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }

    /** Hex text as bytes, hex-encoded. */
    public static byte[] convert(byte[] data) {
        return toHex(data).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The bytes that hex text stands for; null when it is not hex. */
    public static byte[] encode(String hex) {
        return hex == null ? null : unwrap(hex.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
    }

    /** The bytes that hex text (as ASCII bytes) stands for; null when it is not hex or of odd length. */
    public static byte[] unwrap(byte[] hexText) {
        if (hexText == null || hexText.length % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hexText.length / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hexText[2 * i], 16);
            int lo = Character.digit(hexText[2 * i + 1], 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}

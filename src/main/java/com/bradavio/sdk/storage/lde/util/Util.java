/*
 * Converts byte arrays to lowercase hex text and hex text back to bytes, with two characters per
 * byte.
 */
package com.bradavio.sdk.storage.lde.util;

public class Util {
    public static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        byte[] bytes = data;
        int length = data.length;

        for(int i = 0; i < length; ++i) {
            byte aData = bytes[i];
            // 48 and 97 are the codes of '0' and 'a', so the two passes of the loop turn 0x3C into
            // "3c", high nibble first.
            int halfbyte = aData >>> 4 & 15;
            int two_halfs = 0;

            do {
                if(0 <= halfbyte && halfbyte <= 9) {
                    buf.append((char)(48 + halfbyte));
                } else {
                    buf.append((char)(97 + (halfbyte - 10)));
                }

                halfbyte = aData & 15;
            } while(two_halfs++ < 1);
        }

        return buf.toString();
    }

    public static byte[] convertHexStringToBytes(String msg) {
        if(msg == null) {
            return null;
        } else {
            // Builds msg.length()/2 bytes, so a trailing odd character is dropped.
            byte[] keyArray = new byte[msg.length() / 2];

            for(int i = 0; i < keyArray.length; ++i) {
                int index = i * 2;
                char higher = msg.charAt(index);
                char lower = msg.charAt(index + 1);
                keyArray[i] = charToByte(higher, lower);
            }

            return keyArray;
        }
    }

    private static byte charToByte(char high, char lower) {
        // Character.digit accepts either letter case, so "3C" and "3c" both give 0x3C.
        int hb = Character.digit(high, 16);
        int lb = Character.digit(lower, 16);
        return (byte) ((hb << 4) + lb);
    }
}

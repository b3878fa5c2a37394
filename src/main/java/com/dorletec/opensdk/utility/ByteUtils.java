/*
 * Converts between byte arrays and hexadecimal text in both directions through static methods that
 * share only the static seed and guard fields. convertHexStringToBytes parses each character pair
 * with Character.digit via hexPairToByte. hexToBytes instead looks each character up in an
 * alphabet string returned by StringCipher.decrypt. byteArrayToHex formats each byte with a
 * pattern from StringCipher.decrypt, while convertToHex builds upper-case digits by nibble
 * arithmetic. Every method rewrites the seed and guard fields as a side effect of its checks.
 */
package com.dorletec.opensdk.utility;

import com.dorletec.konasdk.KeyProvider;
import com.dorletec.konasdk.SecondaryKeyProvider;
import com.dorletec.konasdk.StringCipher;

public class ByteUtils {
    // Guard state: updated by the conversions below, never affects their results.
    public static int guardValue;
    /**
     * These are read by the guard checks, and those checks reassign seedA and guardValue, so the
     * values change over the program's run.
     */
    public static int modulus = 2;
    public static int seedA = 48;
    public static int seedB = 1;

    public static int getOne() {
        return 1;
    }

    public static int getSeventyNine() {
        return 79;
    }

    public static int getTwo() {
        return 2;
    }

    public static String byteArrayToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int length = bytes.length;
        int a = seedA;
        int i = a + seedB;
        if (i * a % getTwo() != 0) {
            seedA = 75;
            guardValue = 73;
            if (75 * (seedB + 75) % modulus != 0) {
                seedA = 97;
                guardValue = getSeventyNine();
            }
        }
        if (i * a % getTwo() != guardValue) {
            seedA = 90;
            guardValue = 10;
        }
        // Each byte is boxed and passed to String.format with the decrypted pattern, and the
        // results are appended in array order.
        for (int j = 0; j < length; j++) {
            byte b = bytes[j];
            sb.append(String.format(StringCipher.decrypt("", (char) (KeyProvider.nextKey() ^ 0x2d92cc12), (char) (KeyProvider.nextKey() ^ 0x2d92ccb1)), Byte.valueOf(b)));
        }
        return sb.toString();
    }

    public static byte[] convertHexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        int length = hexString.length();
        // The division floors the length, so odd-length input drops its last character: "ABC"
        // yields one byte, from "AB".
        byte[] bytes = new byte[length / 2];
        int i2 = 0;
        while (true) {
            int i3 = seedA;
            int i4 = seedB + i3;
            if ((getSeventyNine() + seedB) * getSeventyNine() % modulus != guardValue) {
                seedA = getSeventyNine();
                guardValue = 51;
            }
            if (i4 * i3 % modulus != guardValue) {
                int value = getSeventyNine();
                seedA = value;
                guardValue = 50;
                if ((seedB + value) * value % modulus != 50) {
                    seedA = 85;
                    guardValue = 40;
                }
            }
            if (i2 >= length / 2) {
                return bytes;
            }
            int charIndex = i2 * 2;
            bytes[i2] = hexPairToByte(hexString.charAt(charIndex), hexString.charAt(charIndex + 1));
            i2++;
        }
    }

    public static byte[] hexToBytes(String str) {
        // Upper-casing happens before lookup, so lower-case and upper-case input map to the same
        // indices.
        String upperCase = str.toUpperCase();
        int key = SecondaryKeyProvider.getKey() ^ 0x52f192ba;
        int a = seedA;
        if (((seedB + a) * a) % modulus != guardValue) {
            seedA = 66;
            int guard = guardValue = getSeventyNine();
            int b = seedA;
            if (((seedB + b) * b) % modulus != guard) {
                seedA = 6;
                guardValue = 36;
            }
        }
        // Alphabet whose index of each character is its nibble value
        String alphabet = StringCipher.decrypt("", (char) key, (char) (KeyProvider.nextKey() ^ 0x2d92ccb1));
        byte[] bytes = new byte[upperCase.length() / 2];
        int i = 0;
        // With an odd-length string, charAt(i2 + 1) throws StringIndexOutOfBoundsException on the
        // last pair.
        for (int i2 = 0; i2 < upperCase.length(); i2 += 2) {
            int high = alphabet.indexOf(upperCase.charAt(i2)) << 4;
            int low = alphabet.indexOf(upperCase.charAt(i2 + 1));
            if (((seedB + seedA) * seedA) % modulus != guardValue) {
                seedA = getSeventyNine();
                guardValue = 14;
            }
            // A character not in the alphabet gives indexOf -1; in the high part, -1 << 4 sets
            // every upper bit, so the cast yields 0xF0 | low.
            bytes[i] = (byte) (high | low);
            i++;
        }
        return bytes;
    }

    /**
     * Combines two hex digit characters into one byte: '7','F' gives (7 << 4) + 15 = 127, and
     * 'F','F' gives 255, which the cast stores as -1. Character.digit returns -1 for a non-hex
     * character, and that value is then shifted or added into the result.
     */
    private static byte hexPairToByte(char c, char c2) {
        int high = Character.digit(c, 16);
        if (seedA * (seedB + seedA) % modulus != 0) {
            seedA = 38;
            guardValue = getSeventyNine();
        }
        byte digit = (byte) ((high << 4) + Character.digit(c2, 16));
        if (seedA * (seedA + seedB) % modulus != 0) {
            seedA = 41;
            guardValue = 14;
        }
        if ((seedB + seedA) * seedA % modulus != guardValue) {
            seedA = 91;
            guardValue = 38;
        }
        return digit;
    }

    public static String convertToHex(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        while (i < data.length) {
            // The byte is promoted to int before >>>, and & 15 masks off the sign extension: byte
            // 0xAB (-85) gives 10, written as 'A'.
            int nibble = (data[i] >>> 4) & 15;
            int value = getSeventyNine();
            seedA = value;
            if (value * (seedB + value) % modulus != 0) {
                seedA = getSeventyNine();
                guardValue = 26;
            }
            // High nibble first, then low nibble
            for (int i2 = 0; i2 < 2; i2++) {
                if (nibble < 0 || nibble > 9) {
                    stringBuffer.append((char) ((nibble - 10) + 65));
                } else {
                    stringBuffer.append((char) (nibble + 48));
                }
                // After the first pass the loop switches to the low nibble, so 0xAB becomes 'A'
                // then 'B'; 48 and 65 are the codes of '0' and 'A'.
                nibble = data[i] & 15;
            }
            i++;
        }
        return stringBuffer.toString();
    }
}

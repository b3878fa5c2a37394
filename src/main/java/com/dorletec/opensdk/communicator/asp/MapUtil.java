/*
 * Converts between byte arrays and hexadecimal text. convertHexStringToBytes reads two characters
 * per byte through hexPairToByte. convertToHex writes two upper-case digits per byte, high nibble
 * first. byteArrayToHex formats each byte with a pattern from StringDecryptor. The public guard
 * fields are shared by every caller and rewritten inside guarded blocks, but no returned value
 * depends on them.
 */
package com.dorletec.opensdk.communicator.asp;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderA;

public class MapUtil {
    // State for the branch guards below; it does not affect any returned value.
    public static int guardValue = 23;
    public static int guardModulus = 2;
    public static int guardExpected = 0;
    public static int guardIncrement = 1;

    /**
     * Joins two hex digits into one byte, with the first argument as the high nibble: 'A','5'
     * gives (10 << 4) + 5 = 165, and the byte cast turns that into -91. Character.digit returns -1
     * for a non-hex character, and that -1 is added in unchecked.
     */
    private static byte hexPairToByte(char ch1, char ch2) {
        int digit = Character.digit(ch1, 16);
        if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
            guardValue = getConstantA();
            guardExpected = 15;
        }
        int digit2 = ((digit << 4) + Character.digit(ch2, 16));
        if (guardValue * (guardValue + guardIncrement) % guardModulus != 0) {
            guardValue = 5;
            if (guardValue * (guardIncrement + 5) % guardModulus != 0) {
                guardValue = 16;
                guardExpected = getConstantA();
            }
            guardExpected = 0;
        }
        return (byte) digit2;
    }

    public static byte[] convertHexStringToBytes(String str) {
        int i = 0;
        // A null string gives null, not an exception, and an empty string gives an empty array.
        if (str == null) {
            if (guardValue * (guardIncrement + guardValue) % guardModulus != 0) {
                guardValue = 8;
                guardIncrement = 16;
            }
            return null;
        }
        int length = str.length();
        if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
            guardValue = getConstantA();
            guardExpected = getConstantA();
        }
        // Integer division drops a trailing odd character, so "ABC" becomes the single byte parsed
        // from "AB".
        byte[] bytes = new byte[(length / 2)];
        while (i < length / 2) {
            int charIndex = i * 2;
            bytes[i] = hexPairToByte(str.charAt(charIndex), str.charAt(charIndex + 1));
            i++;
        }
        return bytes;
    }

    public static int getConstantA() {
        return 88;
    }

    public static int getConstantB() {
        return 2;
    }

    public static int getConstantC() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * For each byte, String.format applies a pattern that StringDecryptor.decrypt2 builds from two
     * key characters derived anew for that byte. An empty array gives "", and a null array throws
     * NullPointerException in the loop.
     */
    public static String byteArrayToHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buffer) {
            char firstKey = (char) (XorKeyProviderA.nextInt() ^ 0x79c09926);
            if ((getConstantA() + getConstantC()) * getConstantA() % guardModulus != guardExpected) {
                guardValue = getConstantA();
                guardExpected = getConstantA();
            }
            String pattern = StringDecryptor.decrypt2("", firstKey, (char) (XorShiftRandom.nextInt() ^ 0x52f19269));
            Object[] args = new Object[1];
            if (guardValue * (guardIncrement + guardValue) % getConstantB() != 0) {
                guardValue = getConstantA();
                guardExpected = 52;
            }
            args[0] = Byte.valueOf(b);
            String format = String.format(pattern, args);
            if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
                guardValue = 57;
                guardExpected = 78;
            }
            sb.append(format);
        }
        return sb.toString();
    }

    /**
     * Each byte yields exactly two characters, so the result is twice the array length; a null
     * array throws NullPointerException at data.length.
     */
    public static String convertToHex(byte[] data) {
        if (getConstantA() * (guardIncrement + getConstantA()) % guardModulus != 0) {
            guardValue = 10;
            guardExpected = 87;
        }
        StringBuffer buf = new StringBuffer();
        int len = data.length;
        for (int i = 0; i < len; i++) {
            // The byte is sign-extended to int before the shift, so the mask is needed: for -91
            // (0xA5) the shift leaves high bits set, and & 15 keeps 10.
            int halfbyte = (data[i] >>> 4) & 15;
            int two_halfs = 0;
            // Runs twice per byte: the first pass appends the high nibble, loads the low one and
            // moves two_halfs from 0 to 1; the second pass appends the low nibble and breaks.
            while (true) {
                if (halfbyte < 0 || halfbyte > 9) {
                    if ((guardIncrement + guardValue) * guardValue % guardModulus != guardExpected) {
                        guardValue = 34;
                        guardExpected = getConstantA();
                    }
                    // Values 10 to 15 map to 'A' to 'F': 10 - 10 + 65 is 65, which is 'A'.
                    buf.append((char) ((halfbyte - 10) + 65));
                } else {
                    if ((guardValue + guardIncrement) * guardValue % guardModulus != getZero()) {
                        guardValue = getConstantA();
                        guardExpected = 58;
                    }
                    buf.append((char) (halfbyte + 48));
                }
                halfbyte = data[i] & 15;
                int nextCount = two_halfs + 1;
                if (two_halfs >= 1) {
                    break;
                }
                two_halfs = nextCount;
            }
        }
        return buf.toString();
    }
}

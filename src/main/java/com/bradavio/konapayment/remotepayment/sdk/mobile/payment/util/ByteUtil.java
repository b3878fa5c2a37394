/*
 * Static helpers for testing single bits, converting to and from hex text, slicing byte arrays,
 * and packing numbers into big-endian or BCD-style byte arrays. Most hex work goes through
 * toHex(byte) and hexToBytes, which the other converters call. The formatted-byte pair treats a
 * number's decimal digits as hex nibbles, so longToFormattedByte and formattedByteToLong reverse
 * each other. No state is held, but the bit-array setters change the array they are given.
 */
package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.util;

public class ByteUtil {
    public static String toHex(int b) {
        // Emits the four bytes most significant first, so the result is always eight characters;
        // for example 0x1234 gives "00001234".
        return ByteUtil.toHex((byte) (b >> 24 & 0xFF)) + ByteUtil.toHex((byte) (b >> 16 & 0xFF))
                + ByteUtil.toHex((byte) (b >> 8 & 0xFF)) + ByteUtil.toHex((byte) (b & 0xFF));
    }

    public static byte[] longToByte(long l) {
        // Only the low 32 bits of l are kept, most significant byte at index 0; for example
        // 0x01020304 gives {0x01,0x02,0x03,0x04}.
        byte b[] = new byte[4];
        b[3] = (byte) (l & 0xFFFFFFFFL);
        b[2] = (byte) (l >> 8 & 0xFFFFFFFFL);
        b[1] = (byte) (l >> 16 & 0xFFFFFFFFL);
        b[0] = (byte) (l >> 24 & 0xFFFFFFFFL);
        return b;
    }

    /** bit position is 0,1,2,3,4,5,6,7 from Least Significant Bit to Most Significant Bit */
    public static byte setBitInByte(byte input, int pos) {
        // Returns a new value instead of changing the input; setting pos 7 on 0x00 yields
        // (byte)0x80, which is negative as a Java byte.
        return (byte) (input | (1 << pos));
    }

    /** bit position is 0,1,2,3,4,5,6,7 from Least Significant Bit to Most Significant Bit */
    public static byte unSetBitInByte(byte input, int pos) {
        return (byte) (input & ~(1 << pos));
    }

    /** To check single bit corresponding is set or unset in input byte value */
    public static boolean isUnset(byte input, int pos) {
        // Tests the bit on the int-promoted value; for pos 0 to 7 that is the byte's own bit.
        return (input & (1 << pos)) == 0;
    }

    public static boolean isSet(byte input, int pos) {
        return !ByteUtil.isUnset(input, pos);
    }

    /**
     * Here "set" means nonzero: a byte passes if any of its bits is on, and an empty array returns
     * true.
     */
    public static boolean isAllSet(byte data[]) {
        for (byte b : data)
            if (b == 0)
                return false;
        return true;
    }

    /**
     * True only when every byte is zero; an empty array also returns true.
     */
    public static boolean isAllUnset(byte data[]) {
        for (byte b : data)
            if (b != 0)
                return false;
        return true;
    }

    /**
     * Checks positions startPos through startPos+length-1, and length 0 returns true.
     */
    public static boolean isAllSet(final byte inputData, final int startPos, final int length) {
        for (int i = startPos; i < startPos + length; ++i)
            if (ByteUtil.isUnset(inputData, i))
                return false;
        return true;
    }

    public static boolean isAllUnset(final byte inputData, final int startPos, final int length) {
        for (int i = startPos; i < startPos + length; ++i)
            if (ByteUtil.isSet(inputData, i))
                return false;
        return true;
    }
    /**
     * Builds the string with the highest position first; for example b=0b00101100, startPos 2,
     * length 4 reads bits 5,4,3,2 and returns "1011".
     */
    public static String getBits(byte b,int startPos, int length){
        String str = "";
        for(int i=startPos+length-1;i>=startPos;--i){
            if(ByteUtil.isSet(b,i)){
                str += "1";
            }else{
                str += "0";
            }
        }
        return str;
    }

    public static String toHex(byte b) {
        // Masking after the shift removes sign extension, so (byte)0xA5, which is -91, still maps
        // to 'A' then '5'.
        return String.valueOf( "0123456789ABCDEF".charAt(((b>>4)&0xF) ) ) + "0123456789ABCDEF".charAt(b&0xF);
    }

    public static String toHex(final byte data[]) {
        final StringBuilder result = new StringBuilder();
        for (final byte currentByte : data) {
            result.append(ByteUtil.toHex(currentByte));
        }
        return result.toString();
    }

    public static byte[] hexToBytesSkipWhitespace(String str) {
        // Whitespace is removed first, so "0A 1B\n2C" decodes like "0A1B2C".
        str = str.replaceAll("\\s+", "");
        return hexToBytes(str);
    }

    public static byte[] hexToBytes(String str) {
        // Upper-casing lets lower-case digits match the upper-case lookup table; each pair becomes
        // high nibble then low nibble, so "a5" gives 0xA5, and the input length is expected to be
        // even.
        str = str.toUpperCase();
        byte[] res = new byte[str.length() / 2];
        for (int i = 0, j = 0; i < str.length(); i += 2, j++) {
            res[j] = (byte) ( (byte) ("0123456789ABCDEF".indexOf(str.charAt(i))<<4) | "0123456789ABCDEF".indexOf(str.charAt(i + 1))  );
        }
        return res;
    }

    public static byte[] extractBytes(final byte data[], final int startPos, final int length) {
        // data must hold at least startPos+length bytes.
        byte result[] = new byte[length];
        for (int i = startPos; i < startPos + length; ++i) {
            result[i - startPos] = data[i];
        }
        return result;
    }

    /** bit position is 0,1,2,3,4,5,6,7 from Least Significant Bit to Most Significant Bit */
    public static void setBitInByteArray(final byte data[], final int bytePos, final int bitPos) {
        // Changes data in place; nothing is returned.
        data[bytePos] = (byte) (data[bytePos] | (1 << bitPos));
    }

    /** bit position is 0,1,2,3,4,5,6,7 from Least Significant Bit to Most Significant Bit */
    public static void unSetBitInByteArray(final byte data[], final int bytePos, final int bitPos) {
        data[bytePos] = (byte) (data[bytePos] & ~(1 << bitPos));
    }

    public static String toHexCut16(final byte data[], final String betweenRow) {
        // Null or empty input gives an empty string rather than an exception.
        if (data == null || data.length == 0)
            return "";

        final String hex = ByteUtil.toHex(data);
        final StringBuilder result = new StringBuilder();
        result.append(hex.charAt(0));
        // i counts hex characters, two per byte: a space goes before each byte, two more spaces
        // every 8 bytes and betweenRow every 16 bytes, so three bytes give "0A 1B 2C".
        for (int i = 1; i < hex.length(); ++i) {
            if (i % 2 == 0)
                result.append(" "); // every after one byte add space
            if (i % 16 == 0)
                result.append("  "); // every after 8 byte add extra space
            if (i % 32 == 0) {
                result.append(betweenRow);
            }
            result.append(hex.charAt(i));
        }
        return result.toString();
    }

    public static String toHexSpaced(final byte data[]) {
        return ByteUtil.toHexCut16(data, "");
    }

    public static String toHexCut16ByNewLine(final byte data[]) {
        return ByteUtil.toHexCut16(data, "\n");
    }

    /** returns length of byteArrayLength containing both hi and lo nybble */
    public static byte[] longToFormattedByte(final long input, final int byteArrayLength) {
        // Writes the decimal digits of input as hex nibbles, left-padded with '0' to
        // byteArrayLength*2 digits; for example 1234 with length 3 becomes "001234", then
        // {0x00,0x12,0x34}.
        String data = "" + input;
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < (byteArrayLength * 2) - data.length(); ++i) {
            result.append("0");
        }
        result.append(data.trim());
        return ByteUtil.hexToBytes(result.toString());
    }

    public static long formattedByteToLong(final byte data[]) {
        // Skips leading zeros in the hex text and parses the rest as decimal, so {0x00,0x12,0x34}
        // gives 1234; an all-zero array keeps startIndex 0 and parses to 0.
        final String str = ByteUtil.toHex(data);
        int startIndex = 0;
        for (int i = 0; i < str.length(); ++i) {
            if (str.charAt(i) != '0') {
                startIndex = i;
                break;
            }
        }
        return Long.valueOf(str.substring(startIndex));
    }

    public static long byteToLong(final byte[] b) {
        // Reads at most the first four bytes, big-endian and unsigned, so {0x01,0x02} gives 258;
        // XOR after the shift acts as OR because the low 8 bits are zero.
        long l = 0;
        for (int i = 0; i < 4 && i < b.length; i++) {
            l <<= 8;
            l ^= b[i] & 0xFF;
        }
        return l;
    }
}

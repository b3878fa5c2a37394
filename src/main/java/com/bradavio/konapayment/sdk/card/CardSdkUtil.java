/*
 * Hex and BCD-style number conversion, 4-byte packing, date formatting and in-place zeroing of
 * buffers, used by the card utility and log classes.
 */
package com.bradavio.konapayment.sdk.card;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public class CardSdkUtil {

	// bytes to Hex String
	public static String convertToHex(final byte[] pbyte) {
		final StringBuffer sb = new StringBuffer();
		for (int idx = 0; idx < pbyte.length; ++idx) {
			// Each byte gives two characters, high nibble first; the inner loop runs twice and
			// moves value to the low nibble after the first pass, with 48 and 65 being the codes
			// of '0' and 'A'.
			int value = (pbyte[idx] >>> 4) & 0xF;
			int charCount = 0;
			for (;;) {
				if (value >= 0 && value <= 9) {
					sb.append(((char) (48 + (char) value)));
				} else {
					sb.append(((char) (65 + (char) value - 10)));
				}
				if (charCount >= 1)
					break;
				value = pbyte[idx] & 0xF;
				++charCount;
			}
		}
		return sb.toString();
	}

	// hex string to byte array
	// Ex: "0102" -> {0x01 , 0x02}
	public static byte[] convertHexStringToBytes(final String hexString) {
		if (hexString == null) {
			return null;
		}
		// Only length/2 pairs are read, so an odd-length string drops its last character.
		final int length = hexString.length() / 2;
		final byte[] bytes = new byte[length];
		for (int i = 0; i < length; ++i) {
			bytes[i] = charToByte(hexString.charAt(2 * i), hexString.charAt(2 * i + 1));
		}
		return bytes;
	}

	private static byte charToByte(final char c1, final char c2) {
		return (byte) ((Character.digit(c1, 16) << 4) + Character.digit(c2, 16));
	}

	/**
	 * returns length of byteArrayLength containing both hi and lo nybble
	 */
	public static byte[] longToFormattedByte(final long input, final int byteArrayLength) {
		// Uses the same padding as ByteUtil.longToFormattedByte; for example 56 with length 2
		// gives {0x00,0x56}.
		final String data = "" + input;
		final StringBuilder result = new StringBuilder();
		for (int i = 0; i < (byteArrayLength * 2) - data.length(); ++i) {
			result.append("0");
		}
		result.append(data);
		return CardSdkUtil.convertHexStringToBytes(result.toString());
	}

	public static long formattedByteToLong(final byte data[]) {
		final String str = CardSdkUtil.convertToHex(data);
		int startIndex = 0;
		for (int i = 0; i < str.length(); ++i) {
			if (str.charAt(i) != '0') {
				startIndex = i;
				break;
			}
		}
		// The hex digits after the leading zeros are parsed as decimal, so {0x00,0x56} gives 56.
		return Long.valueOf(str.substring(startIndex));
	}

	public static long byteToLong(final byte[] b) {
		long l = 0;
		for (int i = 0; i < 4 && i < b.length; i++) {
			l <<= 8;
			l ^= b[i] & 0xFF;
		}
		return l;
	}

	public static String getFormattedDate(final long unixTime, final String format) {
		final SimpleDateFormat formatter = new SimpleDateFormat(format);
		// The boxed long is taken by SimpleDateFormat as milliseconds since the epoch and
		// formatted in the default time zone.
		return formatter.format(Long.valueOf(unixTime));
	}

	public static void clearBytes(final byte[] buff) {
		// Overwrites the caller's array itself, so every holder of that reference sees zeros.
		Arrays.fill(buff, (byte) 0);
	}

	public static byte[] longToByte(final long l) {
		final byte b[] = new byte[4];
		b[3] = (byte) (l & 0xFFFFFFFFL);
		b[2] = (byte) (l >> 8 & 0xFFFFFFFFL);
		b[1] = (byte) (l >> 16 & 0xFFFFFFFFL);
		b[0] = (byte) (l >> 24 & 0xFFFFFFFFL);
		return b;
	}

}

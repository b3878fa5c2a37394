/*
 * Converts between byte arrays and hex text, packs decimal numbers into bytes two digits per byte
 * and back, packs 32-bit values into big-endian bytes, and formats dates and UTF-8 strings. Its
 * print helpers go through Logger, so they write only while Logger.DEBUG is true.
 */
package com.bradavio.sdk.storage.lde.util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class JniUtils {
	public static String convertToHex(byte[] data) {
		StringBuffer buf = new StringBuffer();
		// Each byte yields two uppercase hex characters, high nibble first, because the do-while
		// runs exactly twice; 0x3C gives "3C", and -1 gives "FF" since the masks drop the
		// sign-extended bits.
		for (int i = 0; i < data.length; i++) {
			int halfbyte = (data[i] >>> 4) & 0x0F;
			int two_halfs = 0;
			do {
				if ((0 <= halfbyte) && (halfbyte <= 9))
					buf.append((char) ('0' + halfbyte));
				else
					buf.append((char) ('A' + (halfbyte - 10)));
				halfbyte = data[i] & 0x0F;
			} while (two_halfs++ < 1);
		}
		return buf.toString();
	}

	public static byte[] convertHexStringToBytes(String msg) {
		if (msg == null)
			return null;
		// Two characters make one byte, so an odd trailing character is ignored.
		byte[] keyArray = new byte[msg.length() / 2];
		for (int i = 0; i < keyArray.length; i++) {
			int index = i * 2;
			char higher = msg.charAt(index);
			char lower = msg.charAt(index + 1);
			keyArray[i] = charToByte(higher, lower);
		}
		return keyArray;
	}

	public static byte[] getByteArray(short s) {
		ByteBuffer b = ByteBuffer.allocate(2);
		b.putShort(s);
		return b.array();
	}

	private static byte charToByte(char high, char lower) {
		int hb = Character.digit(high, 16);
		int lb = Character.digit(lower, 16);
		return (byte) ((hb << 4) + lb);
	}

	public static byte[] longToFormattedByte(long num, int length){
		String numString = num+"";
		StringBuilder newBuilder = new StringBuilder();
		// Left-pads the decimal digits with zeros to length*2 characters, which are then read as
		// hex pairs: num 123 with length 2 becomes "0123", then bytes {0x01, 0x23}.
		for(int i = 0; i < length*2 - numString.length(); i++){
			newBuilder.append("0");
		}
		numString = newBuilder.append(numString).toString();
		return convertHexStringToBytes(numString);
	}

	public static long formattedByteToLong(byte[] data) {
		// Reverses longToFormattedByte: {0x01, 0x23} gives "0123", which is trimmed to "123" and
		// parsed as decimal 123.
		String numString = convertToHex(data);
		// stays 0 when every digit is '0'
		int start = 0;
		for(int i = 0; i < numString.length(); i++){
			if(('0' != numString.charAt(i))){
				start = i;
				break;
			}
		}
		numString = numString.substring(start, numString.length());
		return Long.valueOf(numString).longValue();
	}

	public static long byteToLong(byte[] data) {
		long value = 0;
		// Reads at most the first four bytes as an unsigned big-endian value, so {1, 2, 3, 4}
		// gives 0x01020304.
		for (int i = 0; (i < 4) && (i < data.length); i++) {
			value = (value << 8) | (data[i] & 0xff);
		}
		return value;
	}

	public static byte[] longToByte(long value) {
		// Keeps only the low 32 bits, most significant byte first, matching what byteToLong reads
		// back.
		byte[] b = new byte[4];
		b[3] = (byte) (value & 0xFFFFFFFF);
		b[2] = (byte) ((value >> 8) & 0xFFFFFFFF);
		b[1] = (byte) ((value >> 16) & 0xFFFFFFFF);
		b[0] = (byte) ((value >> 24) & 0xFFFFFFFF);
		return b;
	}

	public static String getFormattedDate(long milis, String dateFormat){
		// A new formatter is built on each call, so calls share no formatter state.
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		return format.format(milis);
	}

	public static void clearBytes(byte[] bytes){
		Arrays.fill(bytes, (byte)0);
	}

	public static String getStringFromByteArray(byte[] keyHashBytes) {
		String key = null;
		try {
			key = new String(keyHashBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			if (Logger.DEBUG) {
				Logger.printStackTrace(e);
			}
		}
		return key;
	}

	public static void printInt(int size){
		Logger.println( "PrintInt :" + size);
	}

	public static void printByteArray(byte[] bytes){
		Logger.println("PrintBytes :" + convertToHex(bytes));
	}

	public static void printString(String log){
		Logger.println("PrintString :" + log);
	}

	public static String byteArrayToHex(byte[] a) {
		StringBuilder sb = new StringBuilder();
		// %02X prints a negative byte as its unsigned value, so -1 gives "FF", the same as
		// convertToHex.
		for(byte b: a)
			sb.append(String.format("%02X", b));
		return sb.toString();
	}
}

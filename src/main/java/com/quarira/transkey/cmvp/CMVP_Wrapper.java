/*
 * Singleton wrapper that forwards encryption, decryption, random-byte and key-generation calls to
 * one TransKeyCMVP. Encryption and decryption always pass mode 2 and block size 16.
 * initilze_Module records whether the module loaded. The hex-dump helpers print only when
 * Global.debug is set.
 */
package com.quarira.transkey.cmvp;

import android.content.Context;
import android.util.Log;

import com.quarira.transkey.Global;
import com.quarira.transkey.v.KeyedCipher;
import com.quarira.transkey.support.Logger2;

public class CMVP_Wrapper{
	
	/**
	 * Created when the class loads, so the private constructor runs exactly once.
	 */
	private static CMVP_Wrapper instance = new CMVP_Wrapper();
	private static int mode = 2;
	private static int blockSize = 16; // block size
	private TransKeyCMVP transKey = null;
	/**
	 * Written only by initilze_Module; encryptData and decryptData do not read it.
	 */
	private Boolean initialized = false;
	
	/**
	 * Each row shows up to 16 bytes as uppercase hex pairs, each followed by ':', then padding for
	 * short rows, then a character column; a 20-byte buffer gives rows of 16 and 4.
	 */
	private static void dumpBytes(byte[] buffer) {

		if (!Global.debug) return;

		int bufferLen = buffer.length;
		int row = 0;
		int lastRow = bufferLen / 16;
		int bufferPtr = 0;
		byte currByte = 0;
		char currChar = 0;

		Log.i(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
		Log.i(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
		
		for (row = 0; row <= lastRow; row++) {

			StringBuffer line = new StringBuffer(83);
			int rowStart = 16 * row;
			int bufferLeft = bufferLen - rowStart;

			int rowBytes = (bufferLeft < 16 ? bufferLeft : 16);

			for (int col = 0; col < rowBytes; col++) {
				bufferPtr = rowStart + col;
				currByte = buffer[bufferPtr];
				// The high nibble comes first and the mask drops sign-extension bits, so byte 0xA7
				// prints "A7:".
				line.append(Character.toUpperCase(toHexChar(
                        (currByte >> 4) & 0xF, 16)));
				line.append(Character.toUpperCase(toHexChar(currByte & 0xF, 16)));
				line.append(':');

			}

			for (int col = rowBytes; col < 16; col++)
				line.append(KeyedCipher.xorDecode(""));

			line.append(KeyedCipher.xorDecode(""));
			for (int col = 0; col < rowBytes; col++) {
				bufferPtr = rowStart + col;
				currChar = (char) buffer[bufferPtr];
				// Characters below 0x20 and from 0x7f to 0x9f print as '.'.
				if (isUnprintable(currChar)) {
                    line.append('.');
				} else {
                    line.append((char) buffer[bufferPtr]);
				}
			}
			Log.i(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode("") + line);
		}
	}
	
	/**
	 * A null array logs one line even when debug is off; the hex dump runs only when debug is on
	 * and both arguments are non-null.
	 */
	public static void printHex(String s, byte[] a) {

		if (a == null) {
			Log.i(KeyedCipher.xorDecode(""),
					KeyedCipher.xorDecode("") + s
							+ KeyedCipher.xorDecode(""));
		}

		if (!Global.debug || s == null || a == null) return;

		Log.i(KeyedCipher.xorDecode(""),
				KeyedCipher.xorDecode("") + s
						+ KeyedCipher.xorDecode("") + a.length
						+ KeyedCipher.xorDecode(""));
		dumpBytes(a);
	}
	
	/**
	 * Forwards the data with the fixed mode and blockSize.
	 */
	public byte[] decryptData(byte[] srcData, int srcDataLen, byte[] apIV) {
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
		byte[] decryptedData = transKey.decryptData((byte[]) srcData, (int) srcDataLen, mode, apIV, blockSize);

		return (decryptedData);
	}
	
	/**
	 * Returns 0 for a digit outside the radix or a radix outside 2..36; digits above 9 become
	 * lowercase letters, so 11 gives 'b', which dumpBytes uppercases.
	 */
	private static char toHexChar(int i, int radix) {
		if (i >= radix || i < 0) {
			return 0;
		}

		if (radix < 2 || radix > 36) {
			return 0;
		}

		if (i < 10) {
			return (char) ('0' + i);
		}
		return (char) ('a' + (i - 10));
	}

	private static boolean isUnprintable(char c) {
		return (c <= 0x9f && (c < 0x20 || c >= 0x7f));
	}
	
	public static CMVP_Wrapper getInstance() {
		return instance;
	}

	/**
	 * Logs the length and block size and dumps both arrays through printHex, then forwards them
	 * with the fixed mode and blockSize.
	 */
	public byte[] encryptData(byte[] paramString, int paramInt,
			byte[] paramArrayOfByte) throws NullPointerException {

		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));

		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode("") + paramString);
		printHex(KeyedCipher.xorDecode(""), paramString);
		printHex(KeyedCipher.xorDecode(""), paramArrayOfByte);
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode("") + paramInt);
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode("") + paramArrayOfByte);
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode("") + blockSize);

		byte[] encData = null;

		encData = transKey.encryptData((byte[]) paramString, (int) paramInt, mode, paramArrayOfByte, blockSize);

		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));

		return (encData);
	}

	public Boolean isInitialized() {
		return initialized;
	}

	/**
	 * Big-endian: {0x01,0x02,0x03,0x04} gives 0x01020304; the unmasked first byte's sign sets the
	 * top bits. Two bytes give 0..65535, and any other length gives 0.
	 */
	public int byteArrayToInt(byte[] bateArray)
	{
		if(bateArray.length == 4)
			return bateArray[0] << 24 | (bateArray[1] & 0xFF) << 16 | (bateArray[2] & 0xFF) << 8 | (bateArray[3] & 0xFF) << 0;
		else if(bateArray.length == 2)
		    return 0 << 24 | 0 << 16 | (bateArray[0] & 0xFF) << 8 | (bateArray[1] & 0xFF) << 0;
		else
			return 0;
	}

	/**
	 * The result is taken modulo max: a random 0x0000000A with max 4 gives 2, and max 0 throws
	 * ArithmeticException.
	 */
	public int getRandomIntData(int max) {

		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
		byte[] aRandom = getRandomData(4);
		int randomData = byteArrayToInt(aRandom);

		return (Math.abs(randomData) % max);
	}
	
	/**
	 * transKey is still null when this runs, so a new TransKeyCMVP is always created.
	 */
	private CMVP_Wrapper() {
		if (transKey == null) {
			Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
			transKey = new TransKeyCMVP();
		}
	}
	
	/**
	 * Only a return of 1 from InitModule sets the flag true; each call overwrites it.
	 */
	public Boolean initilze_Module(Context ctx) {

		String fileFullPath = transKey.getModulePath(ctx);
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode("") + fileFullPath);
		if (transKey.InitModule(fileFullPath) == 1) {
			initialized = true;
		}
		else {
			initialized = false;
		}
		return initialized;
	}
	
	public byte[] GenerateSecureKey() {
		Logger2.logDebug(KeyedCipher.xorDecode(""), KeyedCipher.xorDecode(""));
		return transKey.GenerateSeedKey();
	}
	
	public byte[] getRandomData(int dataLen) {
		return (transKey.getRandom(dataLen));
	}

}

/*
 * Byte-array copying, joining and XOR, hex conversion, debug printing through KonaLogger, and two
 * DES retail MACs that split a 16-byte key into two halves. The MAC methods build on arrayCopy,
 * XOR and CardSdkUtil.clearBytes, and both zero the key array they are given, so a caller cannot
 * pass it again afterwards.
 */
package com.bradavio.konapayment.sdk.card;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CardUtility {
	private static final String TAG = "CardUtility";

	public static void arrayCopy(final byte sourceBuffer[], final short startOffset, final byte destinationBuffer[],
			final short destinationOffset, final short bufferLength) {
		// Both arrays must cover their offset plus bufferLength, and the short indices limit the
		// range to 32767.
		for (short i = 0; i < bufferLength; ++i) {
			destinationBuffer[destinationOffset + i] = sourceBuffer[startOffset + i];
		}

	}

	public static final short getShort(final byte[] bArray, final short bOff) {// get a 16 bit (2byte integer)
		// Reads big-endian and signed: the high byte keeps its sign while the low byte is masked,
		// so {0x12,0x34} gives 0x1234 and {0xFF,0x01} gives -255.
		return (short) (((bArray[bOff] << 8) + (bArray[(short) (bOff + 1)] & 0xff)));

	}

	public static void arrayCopy(final byte source[], final byte[] destination) {
		// destination must be at least as long as source; any extra destination bytes are left as
		// they were.
		for (short i = 0; i < source.length; ++i) {
			destination[i] = source[i];
		}
	}

	public static String byteArrayToHex(final byte[] a) {
		final StringBuilder sb = new StringBuilder();
		for (final byte b : a) {
			// "%02X" writes each byte as two upper-case digits, and negative bytes show their
			// unsigned value, such as "FF".
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

	// MAC calculation (ISO 9797-1, DES retail MAC), returns 8 bytes
	public static byte[] encryption_ISO9797_1_MAC_force_padding(byte[] source,byte[] luk) throws
			NoSuchPaddingException, NoSuchAlgorithmException,
			InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException {
		// luk must hold at least 16 bytes: bytes 0 to 7 become the first DES key and bytes 8 to 15
		// the second.
		byte [] key1 = new byte[8];
		byte [] key2 = new byte[8];
		CardUtility.arrayCopy(luk, (short) 0, key1, (short) 0, (short) key1.length);
		CardUtility.arrayCopy(luk, (short) key1.length, key2, (short) 0, (short) key2.length);

		// The caller's luk is zeroed right after the halves are copied out.
		CardSdkUtil.clearBytes(luk);
		// always reserve at least one extra byte, then pad with zeros to a multiple of 8
		int paddedLength = source.length+1;
		int mod = paddedLength % 8;
		if(mod!=0){
			paddedLength = paddedLength+(8-mod);
		}
		// The new array starts zeroed, so every padding byte is 0x00.
		byte [] newSrc = new byte[paddedLength];
		System.arraycopy(source, 0, newSrc, 0, source.length);
		SecretKeySpec key1k = new SecretKeySpec(key1, "DES");
		SecretKeySpec key2k = new SecretKeySpec(key2, "DES");
		Cipher encryptCipher = Cipher.getInstance("DES/ECB/NoPadding"); // encrypt
		byte [] srcBuffer = new byte[8];
		encryptCipher.init(Cipher.ENCRYPT_MODE, key1k);
		// The first block is encrypted alone; each later block is XORed with the running result
		// and encrypted again with key1, chaining the blocks.
		byte []outputData = encryptCipher.doFinal(newSrc, 0, 8);
		int loopCount = paddedLength/8;
		for(int i=1;i<loopCount;i++){
			System.arraycopy(newSrc, i*8, srcBuffer, 0, 8);
			outputData = CardUtility.XOR(outputData, srcBuffer);
			encryptCipher.init(Cipher.ENCRYPT_MODE, key1k);
			outputData = encryptCipher.doFinal(outputData);
		}

		// The last chained block is decrypted with key2 and then encrypted with key1, giving the
		// 8-byte MAC.
		encryptCipher.init(Cipher.DECRYPT_MODE, key2k);
		outputData = encryptCipher.doFinal(outputData);
		encryptCipher.init(Cipher.ENCRYPT_MODE, key1k);
		outputData = encryptCipher.doFinal(outputData);

		// This is MAC result
		CardSdkUtil.clearBytes(key1);
		// Only the local key copies are zeroed here.
		CardSdkUtil.clearBytes(key2);
		return outputData;
	}


    public static byte[] encryption_ISO9797_1_MAC(byte[] source,
			 byte[] luk) throws NoSuchPaddingException,
			NoSuchAlgorithmException, InvalidKeyException,
			BadPaddingException, IllegalBlockSizeException {
		byte[] key1 = new byte[8];
		byte[] key2 = new byte[8];
		CardUtility
				.arrayCopy(luk, (short) 0, key1, (short) 0, (short) key1.length);
		CardUtility.arrayCopy(luk, (short) key1.length, key2, (short) 0,
				(short) key2.length);

		CardSdkUtil.clearBytes(luk);
		// pad with zeros to a multiple of 8
		int paddedLength = source.length;
		int mod = paddedLength % 8;
		if (mod != 0) {
			paddedLength = paddedLength + (8 - mod);
		}
		byte[] newSrc = new byte[paddedLength];
		System.arraycopy(source, 0, newSrc, 0, source.length);
		SecretKeySpec key1k = new SecretKeySpec(key1, "DES");
		SecretKeySpec key2k = new SecretKeySpec(key2, "DES");
		Cipher encryptCipher = Cipher.getInstance("DES/ECB/NoPadding"); // encrypt
		byte[] srcBuffer = new byte[8];
		encryptCipher.init(Cipher.ENCRYPT_MODE, key1k);
		// source must not be empty, because the first 8 bytes are read before the loop.
		byte []outputData = encryptCipher.doFinal(newSrc, 0, 8);
		int loopCount = paddedLength/8;
		for(int i=1;i<loopCount;i++){
			System.arraycopy(newSrc, i*8, srcBuffer, 0, 8);
			outputData = CardUtility.XOR(outputData, srcBuffer);
			encryptCipher.init(Cipher.ENCRYPT_MODE, key1k);
			outputData = encryptCipher.doFinal(outputData);
		}

		// Uses the same key2 decrypt and key1 encrypt ending as the forced variant.
		encryptCipher.init(Cipher.DECRYPT_MODE, key2k);
		outputData = encryptCipher.doFinal(outputData);
		encryptCipher.init(Cipher.ENCRYPT_MODE, key1k);
		outputData = encryptCipher.doFinal(outputData);

		// This is MAC result
		CardSdkUtil.clearBytes(key1);
		CardSdkUtil.clearBytes(key2);
		return outputData;

	}

	public static byte[] XOR(final byte buffer1[], final byte buffer2[]) {
		// The output length follows buffer1, so buffer2 must be at least that long.
		final byte[] buffer3 = new byte[buffer1.length];
		for (short i = 0; i < buffer1.length; ++i) {
			buffer3[i] = (byte) (buffer1[i] ^ buffer2[i]);
		}
		return buffer3;
	}

	public static byte[] convertHexStringToBytes(final String hexString) {
		if (hexString == null) {
			return null;
		}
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

	public static byte[] concat(final byte[]... arrays) {
		int len = 0;
		for (int i = 0; i < arrays.length; ++i) {
			// All lengths are summed first so the result is allocated once; none of the arrays may
			// be null.
			len += arrays[i].length;
		}
		final byte concat[] = new byte[len];
		int idx=0;
		for (int i = 0; i < arrays.length; ++i) {
			for(int j=0;j<arrays[i].length;++j){
				concat[idx++] = arrays[i][j];
			}
		}
		return concat;
	}

	public static byte[] concat2ByteArray(final byte firstByte[], final byte secondByte[]) {
		final byte resultant[] = new byte[firstByte.length + secondByte.length];
		int k = 0;
		// k always equals i, so the first array's bytes fill the front and the second's follow.
		for (int i = 0; i < resultant.length; ++i) {
			if (i < firstByte.length) {
				resultant[k++] = firstByte[i];
			} else {
				resultant[k++] = secondByte[i - firstByte.length];
			}
		}

		return resultant;

	}

	public static byte[] concat4ByteArray(final byte firstByte[], final byte secondByte[], final byte thirdByte[],
			final byte forthByte[]) {
		// Joins as (1+2)+(3+4), which keeps the argument order.
		final byte concat12[] = CardUtility.concat2ByteArray(firstByte, secondByte);
		final byte concat34[] = CardUtility.concat2ByteArray(thirdByte, forthByte);
		return CardUtility.concat2ByteArray(concat12, concat34);

	}

	public static String getStringFromByteArray(final byte[] byteArray) {
		// Decodes with the platform default charset.
		return new String(byteArray);
	}

	public static void printInt(final String TAG, final int number) {
		// KonaLogger.println prints only when its debug flag is on, and the other print helpers
		// behave the same way.
		KonaLogger.println(TAG + "      PrintInt :" + number);
	}

	public static void printByteArray(final String TAG, final byte[] bytes) {
		KonaLogger.println(TAG + "      PrintBytes :" + CardSdkUtil.convertToHex(bytes));
	}

	public static void printString(final String TAG, final String byteString) {
		KonaLogger.println(TAG + "      PrintString :" + byteString);
	}

	public static String getSubString(String originalString, int startIndex, int endIndex) {
		// endIndex is exclusive, as in String.substring.
		return originalString.substring(startIndex,endIndex);
	}

	public static String appendString(String initialString, String appendString) {
		return initialString.concat(appendString);
	}
	public static String appendChar(String initialString, char appendChar){
		return initialString + appendChar;
	}

}

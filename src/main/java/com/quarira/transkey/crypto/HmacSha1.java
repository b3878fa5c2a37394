/*
 * Computes HMAC-SHA1 over a string's default-charset bytes with Sha1Digest, using the inner and
 * outer padded-key construction of RFC 2104. One digest instance serves all three hashes, which
 * works because every digest call restarts from the SHA-1 initial state.
 */
package com.quarira.transkey.crypto;

public class HmacSha1
{
	/**
	 * Precondition: keyLen is either above 64 or between 0 and key.length. A shorter array or a
	 * negative keyLen throws ArrayIndexOutOfBoundsException. The result is a new 20-byte array.
	 */
	public static byte[] hmacSha1(String msg, byte[] key, int keyLen) {
            final int BLOCK_SIZE = 64;
		byte[] digest;
		byte[] pad = new byte[BLOCK_SIZE];
		byte[] iKeyPad = new byte[BLOCK_SIZE];
		byte[] oKeyPad = new byte[BLOCK_SIZE];
                Sha1Digest sha1 = new Sha1Digest();

		if (keyLen > BLOCK_SIZE) {
			// keys longer than a block are hashed first
			byte[] keyBytes = sha1.digest(key);
			keyLen = keyBytes.length;
			for (int i = 0; i < keyLen; i++) {
				pad[i] = keyBytes[i];
			}
		} else {
			for (int i = 0; i < keyLen; i++) {
				pad[i] = key[i];
			}
		}
		int i = keyLen;
		while (i < BLOCK_SIZE) {
			pad[i] = 0;
			i++;
		}
		// XOR with 0x36 and 0x5C gives the inner and outer keyed pads, so a zero pad byte becomes
		// 0x36 in one and 0x5C in the other.
		for (i = 0; i < BLOCK_SIZE; i++) {
			iKeyPad[i] = (byte) (pad[i] ^ 0x36);
			oKeyPad[i] = (byte) (pad[i] ^ 0x5C);
		}
		// The inner hash covers the 64-byte inner pad followed by the message. The outer hash
		// covers the outer pad followed by that 20-byte inner result, 84 bytes in total.
		digest = sha1.digest(concat(iKeyPad, msg.getBytes()));
		return sha1.digest(concat(oKeyPad, digest));
	}

	/**
	 * Returns a new array holding first and then second, so 64 and 20 bytes give 84. Neither input
	 * is changed.
	 */
	private static byte[] concat(byte[] first, byte[] second) {
		byte[] concatBytes = new byte[first.length + second.length];
		for (int i = 0; i < first.length; i++) {
			concatBytes[i] = first[i];
		}
		for (int i = 0; i < second.length; i++) {
			concatBytes[first.length + i] = second[i];
		}
		return concatBytes;
	}
}

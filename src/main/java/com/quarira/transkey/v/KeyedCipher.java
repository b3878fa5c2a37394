/*
 * Abstract holder of a JCE Cipher and Mac with their keys. Subclasses fill the four protected
 * fields from a password, from raw key bytes or from ready key specs, and newInstance gives
 * callers a fresh object of the concrete type.
 */
package com.quarira.transkey.v;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class KeyedCipher {
	protected Mac mac;
	protected SecretKeySpec macKey;
	protected Cipher cipher;
	protected SecretKeySpec cipherKey;

	/**
	 * Walks from the last char to the first, XORing chars alternately with 0x49 and 0xb, starting
	 * with 0x49 at the end. For a length of 3, indexes 0, 1 and 2 use 0x49, 0xb and 0x49, and
	 * empty input gives an empty string.
	 */
	public static String xorDecode(String hash) {
		int length = hash.length();
		char[] c = new char[length];
		int index = length;
		--index;
		while (index >= 0) {
			c[index] = (char) (hash.charAt(index) ^ 0x49);
			--index;
			// Stops the loop after index 0 when the length is odd, so no char at index -1 is read.
			if (index < 0) {
				break;
			}
			c[index] = (char) (hash.charAt(index) ^ 0xb);
			--index;
		}
		return new String(c);
	}

	public abstract int getKeyLength();

	/**
	 * The subclasses here return -1 unless the keys were derived from a password.
	 */
	public abstract int getIterations();

	public abstract KeyedCipher newInstance();

	public abstract String getName();

	public abstract void deriveKeys(String password, int iterations)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException;

	public abstract void setKeys(SecretKeySpec cipherKey, SecretKeySpec macKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException;

	public abstract void setKeyMaterial(byte[] keyMaterial)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException;

	public abstract boolean isAvailable();
}

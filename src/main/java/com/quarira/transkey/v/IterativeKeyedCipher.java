/*
 * Holds an encryption Cipher and a Mac, each with its own key, set in one of three ways.
 * deriveKeys runs two separate PBKDF2 derivations from one password, setKeyMaterial slices one raw
 * byte array, and setKeys takes ready key specs. Each of the three builds fresh Cipher and Mac
 * objects from protected hooks, which subclasses override to choose algorithms, salts and key
 * sizes.
 */
package com.quarira.transkey.v;

import com.quarira.transkey.StringCipher;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IterativeKeyedCipher extends KeyedCipher {

	/**
	 * deriveKeys sets this to its iteration argument and the other two key methods set it to -1,
	 * so -1 means the keys did not come from a password.
	 */
	private int iterations = -1;

	public String getName() {
		return StringCipher.decode("");
	}

	public void setKeyMaterial(byte[] keyMaterial)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		// Sizes are in bits. With the 256-bit defaults each key takes 32 bytes, so the array must
		// be exactly 64 bytes long.
		int cipherKeyLength = getCipherKeySize() / Byte.SIZE;
		int macKeyLength = getMacKeySize() / Byte.SIZE;
		if (keyMaterial.length != (cipherKeyLength + macKeyLength)) {
			throw new InvalidKeySpecException(KeyedCipher.xorDecode(""));
		}
		this.cipher = Cipher.getInstance(getCipherTransformation());
		// The first cipherKeyLength bytes become the cipher key and the remaining bytes the MAC
		// key, so the order of bytes in keyMaterial matters.
		this.cipherKey = new SecretKeySpec(keyMaterial, 0, cipherKeyLength,
				getKeyAlgorithm());
		this.mac = Mac.getInstance(getMacAlgorithm());
		this.macKey = new SecretKeySpec(keyMaterial, cipherKeyLength,
				macKeyLength, getMacAlgorithm());
		this.iterations = -1;
	}

	protected String getKeyAlgorithm() {
		return StringCipher.decode("");
	}

	public void deriveKeys(String password, int iterations)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		this.cipher = Cipher.getInstance(getCipherTransformation());
		// Both keys come from the same password and count, but getIv() salts the cipher key and
		// getSalt() salts the MAC key, so overriding either hook changes only its own key.
		this.cipherKey = deriveKey(getPrfAlgorithm(), getKeyAlgorithm(),
				password, getIv(), iterations, getCipherKeySize());
		this.mac = Mac.getInstance(getMacAlgorithm());
		this.macKey = deriveKey(getPrfAlgorithm(), getMacAlgorithm(), password,
				getSalt(), iterations, getMacKeySize());
		this.iterations = iterations;
	}

	protected byte[] getSalt() {
		return new byte[] {};
	}

	@Override
	public void setKeys(SecretKeySpec cipherKey, SecretKeySpec macKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		this.cipher = Cipher.getInstance(getCipherTransformation());
		this.cipherKey = cipherKey;
		this.mac = Mac.getInstance(getMacAlgorithm());
		this.macKey = macKey;
		this.iterations = -1;
	}

	private static SecretKeySpec deriveKey(String prfName, String algorithm,
			String password, byte[] salt, int iterations, int bitLength)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		if (password.length() == 0) {
			throw new IllegalArgumentException(KeyedCipher.xorDecode(""));
		}
		// A count below 32 is an exponent and a count of 64 or more is a literal round count; 32
		// to 63 are rejected. For example, 10 gives 1 << 10 = 1024 rounds and 1000 gives 1000
		// rounds.
		if (iterations < 1 || (iterations >= 32 && iterations < 64)) {
			throw new IllegalArgumentException(StringCipher.decode(""));
		}
		// bitLength is in bits, so the 256-bit default asks PBKDF2 for 32 bytes.
		byte[] derivedKey = Pbkdf2.derive(prfName, password.getBytes(xorDecode("")),
				salt, iterations < 64 ? 1 << iterations : iterations,
				bitLength / Byte.SIZE);
		return new SecretKeySpec(derivedKey, algorithm);
	}

	@Override
	public int getKeyLength() {
		return (getCipherKeySize() + getMacKeySize()) / Byte.SIZE;
	}

	protected byte[] getIv() {
		return new byte[] {};
	}

	/**
	 * Tests only whether the cipher transformation can be created, not the MAC. As a side effect,
	 * the probed Cipher is left in this.cipher.
	 */
	public boolean isAvailable() {
		try {
			this.cipher = Cipher.getInstance(getCipherTransformation());
			return true;
		} catch (Exception ex) {
			// skipped
		}
		return false;
	}

	public KeyedCipher newInstance() {
		return new IterativeKeyedCipher();
	}

	public int getIterations() {
		return this.iterations;
	}

	protected String getCipherTransformation() {
		return StringCipher.decode("");
	}

	protected String getPrfAlgorithm() {
		return "";
	}

	protected int getCipherKeySize() {
		return 256;
	}

	protected int getMacKeySize() {
		return 256;
	}

	protected String getMacAlgorithm() {
		return "";
	}
}

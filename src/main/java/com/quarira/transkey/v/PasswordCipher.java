/*
 * Holds an encryption Cipher and a Mac with their keys, set from a password, from a raw byte array
 * or from ready key specs. Unlike IterativeKeyedCipher, deriveKeys makes a single PBKDF2 call with
 * one salt and splits its 64-byte output into the two keys. Algorithm names, salt and sizes come
 * from protected hooks that subclasses override.
 */
package com.quarira.transkey.v;

import com.quarira.transkey.Utils;
import com.quarira.transkey.crypto.Sha1Digest;
import com.quarira.transkey.pattern.zhanghai.StringUtil2;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PasswordCipher extends KeyedCipher {

	/**
	 * Stays -1 until deriveKeys succeeds; setKeyMaterial and setKeys put it back to -1.
	 */
	protected int iterations = -1;

	@Override
	public int getKeyLength() {
		return (getCipherKeySize() + getMacKeySize()) / Byte.SIZE;
	}

	protected String getCipherTransformation() {
		return StringUtil2.decode("");
	}

	@Override
	public void setKeyMaterial(byte[] keyMaterial)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		// With the 256-bit defaults, bytes 0 to 31 form the cipher key and bytes 32 to 63 form the
		// MAC key.
		int cipherKeyLength = getCipherKeySize() / Byte.SIZE;
		int macKeyLength = getMacKeySize() / Byte.SIZE;
		if (keyMaterial.length != (cipherKeyLength + macKeyLength)) {
			throw new InvalidKeySpecException(Sha1Digest.decode(""));
		}
		this.cipher = Cipher.getInstance(getCipherTransformation());
		this.cipherKey = new SecretKeySpec(keyMaterial, 0, cipherKeyLength,
				getKeyAlgorithm());
		this.mac = Mac.getInstance(getMacAlgorithm());
		this.macKey = new SecretKeySpec(keyMaterial, cipherKeyLength,
				macKeyLength, getMacAlgorithm());
		this.iterations = -1;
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

	@Override
	public void deriveKeys(String password, int iterations)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			UnsupportedEncodingException, GeneralSecurityException {
		// Checked first, so an empty password fails before any provider lookup or derivation.
		if (password.length() == 0) {
			throw new IllegalArgumentException(Sha1Digest.decode(""));
		}
		// A count below 32 is an exponent, so 12 runs 4096 rounds. A count of 64 or more is used
		// as given, and 32 to 63 are rejected.
		if (iterations < 1 || (iterations >= 32 && iterations < 64)) {
			throw new IllegalArgumentException(StringUtil2.decode(""));
		}
		// The 64-byte output length is fixed and does not follow getCipherKeySize or
		// getMacKeySize.
		byte[] derivedKey = Pbkdf2.derive(getPrfAlgorithm(),
				password.getBytes(Sha1Digest.decode("")), getSalt(),
				iterations < 64 ? 1 << iterations : iterations,
				64);
		this.cipher = Cipher.getInstance(getCipherTransformation());
		// The ranges 0 to 32 and 32 to 64 divide the derived bytes between the cipher key and the
		// MAC key.
		this.cipherKey = new SecretKeySpec(Utils.copyOfRange(derivedKey, 0,
				32), getKeyAlgorithm());
		this.mac = Mac.getInstance(getMacAlgorithm());
		this.macKey = new SecretKeySpec(Utils.copyOfRange(derivedKey,
				32,
				64),
				getMacAlgorithm());
		this.iterations = iterations;
	}

	public int getIterations() {
		return this.iterations;
	}

	protected String getKeyAlgorithm() {
		return StringUtil2.decode("");
	}

	public String getName() {
		return StringUtil2.decode("");
	}

	protected byte[] getSalt() {
		return new byte[] {};
	}

	/**
	 * Tests only whether the cipher transformation can be created, and replaces this.cipher as a
	 * side effect.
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
		return new PasswordCipher();
	}

	protected String getPrfAlgorithm() {
		return Sha1Digest.decode("");
	}

	protected String getMacAlgorithm() {
		return "";
	}

	protected int getMacKeySize() {
		return 256;
	}

	protected int getCipherKeySize() {
		return 256;
	}

}

/*
 * Holds the cipher settings that CryptoUtil reads on every call: one asymmetric transformation,
 * the three parts of the symmetric transformation, and the IV. All values are static, so a setter
 * changes them for the whole process from the next cipher call on.
 */
package org.alvivik.mobile.cryptoutil;

public class CryptoPreferences {
	protected static String ASYM_TRF = "RSA/ECB/PKCS1Padding";
	protected static String SYM_ALG = "AES";
	protected static String SYM_MODE = "CBC";
	protected static String SYM_PAD = "PKCS7Padding";
	protected static byte[] INITIAL_VECTOR = new byte[] {
		0x30, 0x31, 0x32, 0x33,
		0x34, 0x35, 0x36, 0x37,
		0x38, 0x39, 0x30, 0x31,
		0x32, 0x33, 0x34, 0x35
	};
	
	public static String getAsymmetricTransformation() {
		return ASYM_TRF;
	}
	
	public static void setAsymmetricTransformation(String transformation) throws IllegalArgumentException {
		// Check argument
		if (transformation == null)
			throw new IllegalArgumentException("transformation cannot be null");
		
		// String.split drops trailing empty parts, so "RSA/ECB/" yields two tokens and is
		// rejected, while "RSA//PKCS1Padding" yields three and is accepted.
		String[] tokens = transformation.split("/");
		if (tokens == null || tokens.length != 3)
			throw new IllegalArgumentException("wrong transformation [" + transformation + "]");
		
		ASYM_TRF = transformation;
	}
	
	public static String getSymmetricAlgorithm() {
		return SYM_ALG;
	}
	
	public static String getSymmetricMode() {
		return SYM_MODE;
	}
	
	public static String getSymetricPadding() {
		return SYM_PAD;
	}
	
	/**
	 * With the defaults this gives "AES/CBC/PKCS7Padding".
	 */
	public static String getSymmetricTransformation() {
		return SYM_ALG + "/" + SYM_MODE + "/" + SYM_PAD;
	}
	
	public static void setSymmetricTransformation(String transformation) throws IllegalArgumentException {
		// Check argument
		if (transformation == null)
			throw new IllegalArgumentException("transformation cannot be null");
		
		String[] tokens = transformation.split("/");
		if (tokens == null || tokens.length != 3)
			throw new IllegalArgumentException("wrong transformation [" + transformation + "]");
		
		SYM_ALG = tokens[0];
		SYM_MODE = tokens[1];
		SYM_PAD = tokens[2];
	}
	
	public static byte[] getInitialVector() {
		// Returns a copy, so callers cannot change the stored IV.
		byte[] result = new byte[INITIAL_VECTOR.length];
		System.arraycopy(INITIAL_VECTOR, 0, result, 0, INITIAL_VECTOR.length);
		return result;
	}
	
	public static void setInitialVector(byte[] initialVector) {
		// The length is not checked here. An IV the cipher rejects shows up later from CryptoUtil
		// as IllegalImplementException, and a null array throws NullPointerException.
		INITIAL_VECTOR = new byte[initialVector.length];
		System.arraycopy(initialVector, 0, INITIAL_VECTOR, 0, initialVector.length);
	}
}

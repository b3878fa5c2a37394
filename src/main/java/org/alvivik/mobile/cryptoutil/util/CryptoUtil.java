/*
 * Wraps JCA digest and cipher calls in static helpers: SHA-256, plus encrypt and decrypt in
 * asymmetric and symmetric forms. Each cipher helper creates a new Cipher per call and reads its
 * transformation from CryptoPreferences at that moment; symmetric calls read the IV there too.
 * Failures are logged and then mapped by cause. Key or data problems become CryptoException, a
 * missing algorithm or padding becomes UnprocessableEnvironmentException, and a rejected IV
 * becomes IllegalImplementException.
 */
package org.alvivik.mobile.cryptoutil.util;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.cryptoutil.CryptoPreferences;
import org.alvivik.mobile.cryptoutil.exception.CryptoException;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;

public class CryptoUtil {

	/**
	 * Returns the 32-byte digest. A fresh MessageDigest per call keeps concurrent callers from
	 * sharing digest state.
	 */
	public static byte[] sha256(byte[] input) throws UnprocessableEnvironmentException {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(input);
			return digest.digest();
		} catch (NoSuchAlgorithmException e) {
			CommonRepository.getLogUtil().error("해시 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("알고리즘(alg=SHA256) 미지원" + " - " + e.getMessage());
		}
	}
	
	// 비대칭키 복호화
	public static byte[] asymmetricDecrypt(PrivateKey key, byte[] input) throws CryptoException, UnprocessableEnvironmentException {
		try {
			// The whole input goes through one doFinal call. For RSA with PKCS1 padding it must be
			// one ciphertext block as long as the key modulus.
			Cipher cipher = Cipher.getInstance(CryptoPreferences.getAsymmetricTransformation());
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(input);
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
			// A wrong key or malformed ciphertext ends up here and is reported as CryptoException,
			// so callers can tell bad data from a missing algorithm.
			CommonRepository.getLogUtil().error("비대칭키 복호화 수행중 오류 발생", e);
			throw new CryptoException("복호화 실패 - " + e.getMessage());
			
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			CommonRepository.getLogUtil().error("비대칭키 복호화 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("알고리즘(alg= (" + CryptoPreferences.getAsymmetricTransformation()
					+ ") 미지원" + " - " + e.getMessage());
		}
	}
	
	// 비대칭키 암호화
	public static byte[] asymmetricEncrypt(PublicKey key, byte[] input) throws CryptoException, UnprocessableEnvironmentException {
		try {
			Cipher cipher = Cipher.getInstance(CryptoPreferences.getAsymmetricTransformation());
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// With PKCS1 padding the plaintext may be at most the modulus size minus 11 bytes, for
			// example 245 bytes for a 2048-bit key; longer input fails as CryptoException.
			return cipher.doFinal(input);
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
			CommonRepository.getLogUtil().error("비대칭키 암호화 수행중 오류 발생", e);
			throw new CryptoException("암호화 실패 - " + e.getMessage());
			
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			CommonRepository.getLogUtil().error("비대칭키 암호화 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("알고리즘(alg= (" + CryptoPreferences.getAsymmetricTransformation()
					+ ") 미지원" + " - " + e.getMessage());
		}
	}
	
	public static byte[] symmetricDecrypt(SecretKey key, byte[] input) throws IllegalImplementException, CryptoException, UnprocessableEnvironmentException {
		try {
			Cipher cipher = Cipher.getInstance(CryptoPreferences.getSymmetricTransformation());
			// Decryption succeeds only with the IV that was used to encrypt, so that preference
			// must not change between the two calls.
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(CryptoPreferences.getInitialVector()));
			return cipher.doFinal(input);
		} catch (InvalidAlgorithmParameterException e) {
			// Raised when the IV does not fit the mode, such as a length other than the 16-byte
			// AES block.
			CommonRepository.getLogUtil().error("대칭키 복호화 수행중 오류 발생", e);
			throw new IllegalImplementException("잘못된 파라메터(alg=" + CryptoPreferences.getSymmetricTransformation()
					+ ") 전달" + " - " + e.getMessage());
			
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
			// BadPaddingException here usually means a wrong key or damaged data;
			// IllegalBlockSizeException means the input is not a multiple of the block size.
			CommonRepository.getLogUtil().error("대칭키 복호화 수행중 오류 발생", e);
			throw new CryptoException("복호화 실패 - " + e.getMessage());
			
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			CommonRepository.getLogUtil().error("대칭키 복호화 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("알고리즘(alg= (" + CryptoPreferences.getSymmetricTransformation()
					+ ") 미지원" + " - " + e.getMessage());
		}
	}
	
	public static byte[] symmetricEncrypt(SecretKey key, byte[] input) throws IllegalImplementException, CryptoException, UnprocessableEnvironmentException {
		try {
			Cipher cipher = Cipher.getInstance(CryptoPreferences.getSymmetricTransformation());
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(CryptoPreferences.getInitialVector()));
			// PKCS7 padding always adds 1 to 16 bytes, so a 20-byte input yields 32 bytes and a
			// 16-byte input yields 32 bytes as well.
			return cipher.doFinal(input);
		} catch (InvalidAlgorithmParameterException e) {
			CommonRepository.getLogUtil().error("대칭키 암호화 수행중 오류 발생", e);
			throw new IllegalImplementException("잘못된 파라메터(alg=" + CryptoPreferences.getSymmetricTransformation()
					+ ") 전달" + " - " + e.getMessage());
			
		} catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
			CommonRepository.getLogUtil().error("대칭키 암호화 수행중 오류 발생", e);
			throw new CryptoException("암호화 실패 - " + e.getMessage());
			
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			CommonRepository.getLogUtil().error("대칭키 암호화 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("알고리즘(alg= (" + CryptoPreferences.getSymmetricTransformation()
					+ ") 미지원" + " - " + e.getMessage());
		}
	}
}

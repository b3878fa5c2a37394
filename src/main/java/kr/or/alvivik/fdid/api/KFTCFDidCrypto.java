/*
 * Static helpers for the library's cryptography: AES-CBC and ARIA-CBC symmetric encryption,
 * RSA-OAEP encryption and decryption, RSA-PSS signing over a hex-encoded SHA-256 digest, SHA-256
 * and SHA-1 hashing, random bytes and ids, a numeric OTP, and AES keyed from the device id. The
 * class has no fields, so calls share no state, and most methods build fresh JCA objects on each
 * call. Most failures are rethrown as KFTCFDidExceptionCrypto with a fixed message, so callers
 * learn which operation failed but not the underlying cause. getRsaDecryptCipher with
 * cipherDoFinal, and an initialized Signature with signWithSignature, split key setup from use so
 * one parsed key can serve several inputs.
 */
package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.or.alvivik.fdid.api.aria.ARIACBC;

public class KFTCFDidCrypto {
	
	/**
	 * Encrypts msg with AES in CBC mode with PKCS#5 padding and returns the ciphertext as
	 * uppercase hex. The key must have an AES length and the iv must be 16 bytes, or init fails
	 * and the caller sees "AES Encryption Fail". Example: a 20-byte message pads to 32 bytes of
	 * ciphertext, which becomes 64 hex characters.
	 */
	public static String encryptAes(byte[] key, byte[] iv, byte[] msg) throws KFTCFDidExceptionCrypto {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(iv);    
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			byte[] cipherText = cipher.doFinal(msg);
	
			return KFTCFDidUtil.toUpperHex(cipherText);
		} catch (IllegalBlockSizeException e) {
			throw new KFTCFDidExceptionCrypto("AES Encryption Fail");
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto("AES Encryption Fail");
		}
	}
	
	/**
	 * Takes raw ciphertext bytes, not the hex that encryptAes returns, so hex output must be
	 * decoded before it is passed here. A wrong key or iv normally surfaces as a padding error,
	 * which is reported as "AES Decryption Fail".
	 */
	public static byte[] decryptAes(byte[] key, byte[] iv, byte[] encMsg) throws KFTCFDidExceptionCrypto {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(iv);     
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			return cipher.doFinal(encMsg);
		} catch (IllegalBlockSizeException e) {
			throw new KFTCFDidExceptionCrypto("AES Decryption Fail");
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto("AES Decryption Fail");
		}
	}
	
	/**
	 * Parses a PKCS#8 private key and returns an RSA-OAEP cipher that is already in decrypt mode.
	 * The caller then passes it to cipherDoFinal for each input instead of parsing the key again.
	 */
	public static Cipher getRsaDecryptCipher(byte[] privateKey) throws KFTCFDidExceptionCrypto {
		try {
			KFTCFDidDebug.logHexDump("getRsaDecryptCipher privateKey", privateKey);
			
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey rsaPrivateKey = keyFactory.generatePrivate(keySpec);
			Cipher cipher = Cipher.getInstance("RSA/None/OAEPpadding");	      
	
			KFTCFDidDebug.logMessage("RSA Cipher : " + cipher.getProvider());
	
			cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
			
			return cipher;
		} catch (NoSuchAlgorithmException e) {
			throw new KFTCFDidExceptionCrypto("RSA Decryption Fail");
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto("RSA Decryption Fail");
		}		
	}	
	
	/**
	 * Encrypts with an X.509-encoded RSA public key under OAEP padding. msg must fit in a single
	 * RSA block, which OAEP makes smaller than the modulus; otherwise doFinal throws and the
	 * caller sees "RSA Encryption Fail".
	 */
	public static byte[] rsaEncrypt(byte[] publicKey, byte[] msg) throws KFTCFDidExceptionCrypto {
		try {
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey rsaPublicKey = keyFactory.generatePublic(keySpec);
			Cipher cipher = Cipher.getInstance("RSA/None/OAEPPadding");
			
			cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
			
			return cipher.doFinal(msg);
		} catch (NoSuchAlgorithmException e) {
			throw new KFTCFDidExceptionCrypto("RSA Encryption Fail");
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto("RSA Encryption Fail");
		}		
	}
	
	/**
	 * Completes decryption with a cipher from getRsaDecryptCipher. doFinal resets the cipher to
	 * its initialized state, so the same object can decrypt the next input.
	 */
	public static byte[] cipherDoFinal(Cipher cipher, byte[] encMsg) throws KFTCFDidExceptionCrypto {
		try {
			byte[] msg = cipher.doFinal(encMsg);			
			
			return msg;
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto("RSA Decryption Fail");
		} 
	}

	/**
	 * One-shot form of getRsaDecryptCipher followed by cipherDoFinal, which parses the key again
	 * on every call.
	 */
	public static byte[] rsaDecrypt(byte[] privateKey, byte[] encMsg) throws KFTCFDidExceptionCrypto {
		try {
			KFTCFDidDebug.logHexDump("rsaDecrypt privateKey", privateKey);
			KFTCFDidDebug.logHexDump("rsaDecrypt encMsg", encMsg);
			
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey rsaPrivateKey = keyFactory.generatePrivate(keySpec);
			Cipher cipher = Cipher.getInstance("RSA/None/OAEPpadding");	      
	
			KFTCFDidDebug.logMessage("RSA Cipher : " + cipher.getProvider());
	
			cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
			byte[] msg = cipher.doFinal(encMsg);			
			
			return msg;
		} catch (NoSuchAlgorithmException e) {
			throw new KFTCFDidExceptionCrypto("RSA Decryption Fail");
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto("RSA Decryption Fail");
		} 
	}

	/**
	 * Signs with SHA256withRSA/PSS, but the signer receives the 64-character uppercase hex of
	 * SHA-256(signText) rather than signText itself, so a verifier must rebuild that same hex
	 * string. keyStr is a hex-encoded PKCS#8 private key, and the signature comes back as
	 * uppercase hex.
	 */
	public static String signSha256Pss(String keyStr, String signText) throws KFTCFDidExceptionCrypto {
		try {
			String abbrSignData = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256OfText(signText));
	
			if (abbrSignData ==  null)
				throw new KFTCFDidExceptionCrypto("abbrSignData is null");
			
			KFTCFDidDebug.logMessage("signText hash : " + abbrSignData);
	
			byte[] key = KFTCFDidUtil.hexToBytes(keyStr);
			
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(key);
	
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey rsaPrivateKey = keyFactory.generatePrivate(keySpec);
			
			Signature signature = Signature.getInstance("SHA256withRSA/PSS");
			
			signature.initSign(rsaPrivateKey);
			signature.update(abbrSignData.getBytes());
			byte[] signData = signature.sign();
			
			return KFTCFDidUtil.toUpperHex(signData);
		} catch (NoSuchAlgorithmException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} catch (InvalidKeySpecException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} catch (InvalidKeyException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} catch (SignatureException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} catch (KFTCFDidException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		}
	}
	
	/**
	 * Uses the same digest-then-hex input as signSha256Pss, but with a Signature the caller has
	 * already put in sign mode. sign() returns the object to its post-initSign state, so it can
	 * sign further texts with the same key.
	 */
	public static String signWithSignature(Signature signature, String signText) throws KFTCFDidExceptionCrypto {
		try {
			String abbrSignData = KFTCFDidUtil.toUpperHex(KFTCFDidCrypto.sha256OfText(signText));
	
			if (abbrSignData ==  null)
				throw new KFTCFDidExceptionCrypto("abbrSignData is null");			
			
			signature.update(abbrSignData.getBytes());
			byte[] signData = signature.sign();
			
			return KFTCFDidUtil.toUpperHex(signData);
		} catch (KFTCFDidException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} catch (SignatureException e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} catch (Exception e) {
			throw new KFTCFDidExceptionCrypto(e.getMessage());
		} 		
	}
	
	/**
	 * Returns 8 uppercase hex characters, which come from the first 4 of the 512 random bytes; the
	 * remaining bytes are discarded. Returns null if the hex conversion throws.
	 */
	public static String generateRandomId() {
		byte[] bi = new byte[512];

		SecureRandom random = new SecureRandom();
		
		// SecureRandom.setSeed supplements the generator's existing seed rather than replacing it,
		// so the time value only adds to the randomness already present.
		random.setSeed(System.currentTimeMillis() + random.nextLong());
		random.nextBytes(bi);
		
		try {
			return KFTCFDidUtil.toUpperHex(bi).substring(0, 8);
		} catch (KFTCFDidException e) {
			return null;
		}
	}
	
	/**
	 * Eight random bytes encoded as Base64 without line breaks always give 12 characters, ending
	 * in a single '=' pad.
	 */
	public static String generateRandomBase64() {
		byte[] bi = new byte[8];

		SecureRandom random = new SecureRandom();
		
		random.setSeed(System.currentTimeMillis() + random.nextLong());
        random.nextBytes(bi);
		
		return Base64.encodeToString(bi, Base64.NO_WRAP);
	}	
	
	/**
	 * size must be zero or more; a negative size throws NegativeArraySizeException before any
	 * random data is drawn.
	 */
	public static byte[] randomBytes(int size) {
		byte[] randomBytes = new byte[size];
		
		SecureRandom random = new SecureRandom();
		random.setSeed(System.currentTimeMillis() + random.nextLong());
		random.nextBytes(randomBytes);
		
		return randomBytes;
	}
	
	/**
	 * Encodes the text with the platform default charset. A null String throws
	 * NullPointerException here, not the "Input is null" error raised by sha256.
	 */
	public static byte[] sha256OfText(String data) throws KFTCFDidException {  
		return sha256(data.getBytes());
	}	
	
	public static byte[] sha256(byte[] msg) throws KFTCFDidException {  
		if (msg == null) {
			throw new KFTCFDidException("Input is null");
		}
		
		try {
			MessageDigest sh = MessageDigest.getInstance("SHA-256");
			
			return sh.digest(msg);
		} catch (NoSuchAlgorithmException e) {
			throw new KFTCFDidException("SHA-256 Fail : No such Algorithm");
		} 
	}
	
	public static byte[] sha1OfText(String data) throws KFTCFDidException {  
		return sha1(data.getBytes());
	}	
	
	public static byte[] sha1(byte[] msg) throws KFTCFDidException {  
		if (msg == null) {
			throw new KFTCFDidException("Input is null");
		}
		
		try {
			// "SHA" is the standard JCA alias for SHA-1, so the digest is 20 bytes.
			MessageDigest sh = MessageDigest.getInstance("SHA");
			
			return sh.digest(msg);
		} catch (NoSuchAlgorithmException e) {
			throw new KFTCFDidException("SHA-1 Fail : No such Algorithm");
		} 
	}	
	
	/**
	 * Hex-decodes the device id and copies its first 16 bytes into key and the next 16 into iv.
	 * The decoded id must therefore be at least 32 bytes, or arraycopy throws an unchecked index
	 * exception.
	 */
	public static String encryptWithDeviceKey(Context context, byte[] msg) throws KFTCFDidExceptionCrypto {
		byte[] did = null;
		
		try {
			did = KFTCFDidUtil.hexToBytes(KFTCFDidDeviceInfo.getDeviceId(context));
		} catch (KFTCFDidException e) {
			throw new KFTCFDidExceptionCrypto("Get Unique Device ID Fail");
		}
		
		if (did ==  null) {
			throw new KFTCFDidExceptionCrypto("Get Unique Device ID Fail");
		}
		
		byte[] iv = new byte[16];
		byte[] key = new byte[16];
		
		System.arraycopy(did, 0, key, 0, 16);
		System.arraycopy(did, 16, iv, 0, 16);

		return encryptAes(iv, key, msg);
	}	
	
	/**
	 * Splits the device id the same way as encryptWithDeviceKey and passes the arrays in the same
	 * order, so its output decrypts here on the same device. It takes raw bytes, so the hex
	 * returned by encryptWithDeviceKey must be decoded first.
	 */
	public static byte[] aesDecrypt(Context context, byte[] encMsg) throws KFTCFDidExceptionCrypto {
		byte[] did = null;
		
		try {
			did = KFTCFDidUtil.hexToBytes(KFTCFDidDeviceInfo.getDeviceId(context));
		} catch (KFTCFDidException e) {
			throw new KFTCFDidExceptionCrypto("Get Unique Device ID Fail");
		}
		
		if (did ==  null) {
			throw new KFTCFDidExceptionCrypto("Get Unique Device ID Fail");
		}
		
		byte[] iv = new byte[16];
		byte[] key = new byte[16];
		
		System.arraycopy(did, 0, key, 0, 16);
		System.arraycopy(did, 16, iv, 0, 16);
		
		return decryptAes(iv, key, encMsg);
	}	
	
	/**
	 * OTP 비밀번호 생성
	 * 
	 * @param seed OTP 생성을 위한 Seed (필수)
	 * @param value OTP 생성을 위한 값(Token ID, 보안카드일련번호 등)(필수)
	 * @param size OTP 비밀번호 자리수 (필수) 
	 * @return OTP 비밀번호(예 : 12341234)
	 * @throws KFTCFDidException 입력값이 잘못된 경우 "Generate OTP Fail : invalid input"
	 */
	public static String generateOtp(String seed, String value, int size) throws KFTCFDidException {
		byte[] tmp = null;
		byte[] tmp2 = null;
		byte[] shaVal = null;
		byte[] shaArr = null;		
		
		// 해쉬값에서 뽑을 바이트 인덱스
		int[] arr = {0, 1, 2, 3, 5, 8, 13, 21}; 
		
		if (seed == null || value == null || size <= 0) {
			throw new KFTCFDidException("Generate OTP Fail : invalid input");
		}
		
		try {
			// Seed and value are encoded as EUC-KR rather than the default charset. An unsupported
			// charset is reported as invalid input.
			tmp = seed.getBytes("EUC_KR");
			tmp2 = value.getBytes("EUC_KR");
		} catch (UnsupportedEncodingException e) {
			throw new KFTCFDidException("Generate OTP Fail : invalid input");
		} 
		
		shaArr = new byte[tmp.length + tmp2.length];

		// seed value값의 byte배열을 합쳐줌.
		System.arraycopy(tmp, 0, shaArr, 0, tmp.length);
		System.arraycopy(tmp2, 0, shaArr, 0 + tmp.length, tmp2.length);

		int msgLen = tmp2.length;
		
		// 합쳐진 값 sha-256 해쉬값 구하기
		shaVal = sha256(shaArr);

		if (size < shaVal.length) {
			tmp = new byte[size];
		} else {
			tmp = new byte[shaVal.length];
		}
		
		// sha256 해쉬값 재정렬
		for (int i = 0; i < tmp.length; i++) {
			// Digit i comes from hash byte arr[i]. A 4-digit OTP uses bytes 0, 1, 2 and 3, and an
			// 8-digit OTP also uses bytes 5, 8, 13 and 21.
			tmp[i] = shaVal[arr[i]];
		}
		
		// 재정렬한 값으로 변경
		shaVal = tmp;
		
		// index 1byte 0~9값으로 모듈러 처리해줌
		String pw = "";

		// 모듈러 10 처리.. 값 변경
		// 숫자만 구성
		for (int i = 0; i < shaVal.length; i++) {
			int value1 = shaVal[i];
			// Adding 256 and taking mod 256 turns the signed byte into 0..255 before the mod 10,
			// and toHexString of 0..9 gives one decimal digit. For example, byte -3 becomes 253,
			// which becomes digit 3.
			pw += Integer.toHexString(((value1 + 256) % 256) % 10);
		}

		return pw;
	}

	
	/**
	 * The output buffer is sized by ARIACBC.getOutputSize for the message length. The hex log call
	 * is wrapped so that a conversion failure never stops encryption.
	 */
	public static byte[] ariaEncrypt(byte[] key, byte[] iv, byte[] message) {
		KFTCFDidDebug.logMessage("Start Aria Encrypt");
		
		ARIACBC ariaCBC = new ARIACBC();		
		
		byte[] cipherText = new byte[ariaCBC.getOutputSize(message.length)];		
		ariaCBC.CBC_128ENCRYPT(key, iv, message, 0, message.length , cipherText, 0);

		try {
			KFTCFDidDebug.logMessage("Aria cipherText : " + KFTCFDidUtil.toUpperHex(cipherText));
		} catch (KFTCFDidException e) {
		}
		
		return cipherText;
	}

	public static byte[] ariaDecrypt(byte[] key, byte[] iv, byte[] encMsg) {
		KFTCFDidDebug.logMessage("Start Aria Decrypt");
		
		ARIACBC ariaCBC = new ARIACBC();
		
		// The plaintext buffer has the same length as encMsg and is returned whole, with no length
		// adjustment made here.
		byte[] decryptText = new byte[encMsg.length];		
		ariaCBC.CBC_128DECRYPT(key, iv, encMsg, 0, encMsg.length, decryptText, 0);

		KFTCFDidDebug.logMessage("Aria decryptText length : " + decryptText.length);
		
		return decryptText;
	}

}

/*
 * Provides a lazily created singleton with SHA-256 helpers and two AES/CBC/PKCS5 string schemes.
 * The pattern pair derives both key and IV from the SHA-256 of a passphrase and uses URL-safe
 * unwrapped Base64. encode and decode use the Base64-decoded key string as the AES key and a slice
 * of its SHA-256 as the IV, with line-wrapped Base64. The cipher methods catch their exceptions
 * and return null on failure.
 */
package com.cyralia.omnica.util;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESMgr
{
	private volatile static AESMgr instance;
	private static final String SYMETRIC_CRYPTO_ALGORITHM = "AES/CBC/PKCS5Padding";

	private static String keyPrefix = "AES_KEY_PART_1";
	private static String keyMiddle = "AES_KEY_PART_2";
	private static String keySuffix = "AES_KEY_PART_3";

	/**
	 * Double-checked locking: the volatile field makes an instance created by one thread visible
	 * to others without taking the lock on every call.
	 */
	public static AESMgr getInstance()
	{
		if (instance == null)
		{
			synchronized (AESMgr.class)
			{
				if (instance == null)
				{
					instance = new AESMgr();
				}
			}
		}
		return instance;
	}

	private AESMgr()
	{
	}

	/**
	 * Joins the three static parts in order: prefix, then middle, then suffix.
	 */
	public static String getAESKey()
	{
		return String.format("%s%s%s", keyPrefix, keyMiddle, keySuffix);
	}

	public byte[] SHA256(byte[] input)
	{
		MessageDigest messageDigest;

		try
		{
			messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(input);

			return messageDigest.digest();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Hashes the string's bytes in the platform default charset; returns null if hashing throws,
	 * including for a null text.
	 */
	public byte[] SHA256(String text)
	{
		MessageDigest messageDigest;

		try
		{
			messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(text.getBytes());

			return messageDigest.digest();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	public String encodeForPattern(String key, byte[] data)
	{
		byte[] hash = SHA256(key);

		try
		{
			Cipher aes = Cipher.getInstance(SYMETRIC_CRYPTO_ALGORITHM);

			// SHA-256 gives 32 bytes: bytes 0-15 become an AES-128 key and bytes 16-31 the IV, so
			// one passphrase always yields the same key and IV.
			SecretKeySpec newKey = new SecretKeySpec(hash, 0, 16, "AES");
			IvParameterSpec iv = new IvParameterSpec(hash, 16, 16);

			aes.init(Cipher.ENCRYPT_MODE, newKey, iv);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			CipherOutputStream cipherOS = new CipherOutputStream(bos, aes);

			cipherOS.write(data);
			// Closing the stream runs the final cipher step that adds PKCS5 padding; without it
			// the last block would be missing from bos.
			cipherOS.close();

			return android.util.Base64.encodeToString(bos.toByteArray(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String decodeForPattern(String key, String base64Data)
	{
		byte[] hash = SHA256(key);

		try
		{
			Cipher aes = Cipher.getInstance(SYMETRIC_CRYPTO_ALGORITHM);

			SecretKeySpec newKey = new SecretKeySpec(hash, 0, 16, "AES");
			IvParameterSpec iv = new IvParameterSpec(hash, 16, 16);

			aes.init(Cipher.DECRYPT_MODE, newKey, iv);

			byte[] encryptedWithoutB64 = android.util.Base64.decode(base64Data.getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
			byte[] plain = aes.doFinal(encryptedWithoutB64);

			return new String(plain, "UTF-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public String encode(String key, String data)
	{
		// The decoded key must be 16, 24 or 32 bytes or cipher.init throws and the method returns
		// null.
		byte[] aesKey = Base64.decode(key, 0);
		byte[] hash = SHA256(key);

	    String result = null;

	    if (aesKey != null)
	    {
	    	try
	        {
	    		Cipher cipher = Cipher.getInstance(SYMETRIC_CRYPTO_ALGORITHM);

	            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");

	            // The IV is bytes 8 to 23 of the SHA-256 of the key string itself, not of the
	            // decoded key, so decode must receive the identical string.
	            IvParameterSpec iv = new IvParameterSpec(hash, 8, 16);

	            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

	            ByteArrayOutputStream bos = new ByteArrayOutputStream();
	            CipherOutputStream cipherOS = new CipherOutputStream(bos, cipher);

	            cipherOS.write(data.getBytes("UTF-8"));
	            cipherOS.close();

	            // DEFAULT Base64 breaks lines and ends with a newline; decode reads it with the
	            // same flag.
	            result = android.util.Base64.encodeToString(bos.toByteArray(), android.util.Base64.DEFAULT);

	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }

	    }

	    return result;
	}

	public String decode(String key, String data)
	{
		byte[] aesKey = Base64.decode(key, 0);
		byte[] hash = SHA256(key);

	    String result = null;

	    if (aesKey != null)
	    {
	    	try
	        {
	    		Cipher cipher = Cipher.getInstance(SYMETRIC_CRYPTO_ALGORITHM);

	            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");

	            IvParameterSpec iv = new IvParameterSpec(hash, 8, 16);

	            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

	            byte[] encryptedWithoutB64 = android.util.Base64.decode(data.getBytes(), android.util.Base64.DEFAULT);

	            byte[] plain = cipher.doFinal(encryptedWithoutB64);

	            result = new String(plain, "UTF-8");

	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }

	    }

	    return result;
	}
}

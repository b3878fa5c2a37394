/*
 * Derives key bytes from a PIN, an ID and a user key, then uses them to encrypt or decrypt strings
 * carried as Base64 text. AES_Encode and AES_Decode rebuild the key on every call, so both sides
 * need identical pin, aid and userKey; failures return null.
 */
package com.pririra.util;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ocs.StringDecoder;

public class AES256Cipher {
	
	public static byte[] SHA256_Encode(String pin, String aid, String userKey) {
		
		byte[] byteData = null;
		String b16Data = null;
		String strHashData = null;
		
		// A blank pin is left out entirely, so the key then depends on aid and userKey alone.
		if (StringUtil.isBlank(pin)) {
			strHashData = aid + StringDecoder.decode("") + userKey;
		} else {
			strHashData = pin + StringDecoder.decode("") + aid + StringDecoder.decode("") + userKey;
		}
		
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
			// Upper-casing makes the key ignore letter case in all three inputs; getBytes uses the
			// platform default charset.
			messageDigest.update( strHashData.toUpperCase().getBytes() );
			byteData = messageDigest.digest();
			
			StringBuffer hexString = new StringBuffer();
	    	for (byte b : byteData) {
	    		// Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair,
	    		// e.g. 0x0A becomes "10a", then "0a".
	    		hexString.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
	    	}
	    	
	    	b16Data = hexString.toString();
	    	
		} catch (NoSuchAlgorithmException e) {
			PririRaLog.printStackTrace(e);
		}
		
		// Cleared so a failed digest leaves null as the result.
		byteData = null;
		
		if (b16Data != null) {
			try {
				byteData = new byte[b16Data.length() / 2];
				String strArray[] = new String[b16Data.length() / 2];
			
				// Parses two hex characters per byte, so the array ends up holding the digest's
				// bytes.
				for (int i = 0, j = 0; j < b16Data.length(); ++i, j += 2) {
					strArray[i] = b16Data.substring(j, j + 2);
					byteData[i] = (byte) Integer.parseInt(strArray[i], 16);
				}
			} catch (Exception ex) {
				byteData = null;
			}
		}
		
		return byteData;
	}	
	
	public static String AES_Encode(String str, String pin, String aid, String userKey, boolean isSendBackAES) {
		String temp = null;
		
		try {
			// A null result from SHA256_Encode makes SecretKeySpec throw, and the catch returns
			// null.
			SecretKeySpec newKey = new SecretKeySpec(SHA256_Encode(pin, aid, userKey), StringDecoder.decode(""));
			Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
			cipher.init(Cipher.ENCRYPT_MODE, newKey);
			
			if (!isSendBackAES) {
				temp = Base64.encodeToString(cipher.doFinal(str.getBytes()), Base64.NO_WRAP);
			} else {
				temp = Base64.encodeToString(cipher.doFinal(str.getBytes()), Base64.NO_WRAP);
				// Only the send-back form URL-encodes the Base64 text, using the charset named by
				// the decoded string.
				temp = URLEncoder.encode(temp, StringDecoder.decode(""));
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			temp = null;
		}
        
		return temp;
	}	
	
	public static String AES_Decode(String str, String pin, String aid, String userKey) {
		
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + str );
        
		try {
			SecretKeySpec newKey = new SecretKeySpec(SHA256_Encode(pin, aid, userKey), StringDecoder.decode(""));
			Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
			cipher.init(Cipher.DECRYPT_MODE, newKey);
			
			// Blank input skips decryption and falls through to the null return.
			if (!StringUtil.isBlank(str)) {
				return new String(cipher.doFinal(Base64.decode(str, Base64.NO_WRAP)));
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}

		return null;
	}		
}

/*
 * Computes HMAC-SHA256 through the JCA Mac class, logging the exception message and returning null
 * instead of throwing when any step fails.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.support.Logger2;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha256Util
{
  	private static final String logTag = "SSCrypto_HMACSHA256";
  
	/**
	 * input is encoded with the platform default charset. An empty or null key makes SecretKeySpec
	 * throw, and a null input throws on getBytes; both land in the catch and yield null.
	 */
	public static byte[] hmacSha256(String input, byte[] key)
	{
		try
		{
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key, "HmacSHA256"));
			return mac.doFinal(input.getBytes());
		}
		catch (Exception e)
		{
			Logger2.logDebug(logTag, e.getMessage());
		}
		return null;
	}
}

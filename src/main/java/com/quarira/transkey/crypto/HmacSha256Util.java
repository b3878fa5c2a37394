package com.quarira.transkey.crypto;

import com.quarira.transkey.support.Logger2;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha256Util
{
  	private static final String logTag = "SSCrypto_HMACSHA256";
  
	public static byte[] hmacSha256(String input, byte[] key)
	{
		try
		{
			Mac localMac = Mac.getInstance("HmacSHA256");
			localMac.init(new SecretKeySpec(key, "HmacSHA256"));
			return localMac.doFinal(input.getBytes());
		}
		catch (Exception localException)
		{
			Logger2.logDebug(logTag, localException.getMessage());
		}
		return null;
	}
}

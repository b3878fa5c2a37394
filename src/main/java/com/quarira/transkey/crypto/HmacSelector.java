/*
 * Routes HMAC work by the integer Global.HMAC_ALGORITHM. The value 0 selects the SHA-1 path and
 * any other value selects SHA-256, for the MAC itself, the block size reported and the algorithm
 * name returned.
 */
package com.quarira.transkey.crypto;

import com.quarira.transkey.Global;

public class HmacSelector
{
  private static final String PREFIX = "SSCrypto_HMACSHA";
  private static final int BLOCK_SIZE = 64;
  private static final int SHA1_BLOCK_LENGTH = 40;
  private static final String HMAC_SHA256_NAME = "HmacSHA256";
  private static final String HMAC_SHA1_NAME = "HmacSHA1";

	/**
	 * keyLen is used only on the SHA-1 path. The SHA-256 path keys with the whole array and
	 * returns null if the JCA call fails, so callers get either 20 bytes, 32 bytes or null.
	 */
	public static byte[] hmac(String msg, byte[] key, int keyLen) {
		if (Global.HMAC_ALGORITHM == 0) {
			return HmacSha1.hmacSha1(msg, key, keyLen);
		}
		return HmacSha256Util.hmacSha256(msg, key);
	}

	/**
	 * Reports 40 when the selector is 0 and 64 otherwise, independent of the key or message.
	 */
	public static int getBlockSize() {
		if (Global.HMAC_ALGORITHM == 0) {
			return SHA1_BLOCK_LENGTH;
		}
		return BLOCK_SIZE;
	}

	public static String getAlgorithmName() {
		if (Global.HMAC_ALGORITHM == 0) {
			return "HmacSHA1";
		}
		return "HmacSHA256";
	}
}

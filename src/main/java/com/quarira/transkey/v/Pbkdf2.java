/*
 * Derives key bytes with PBKDF2 over a JCE Mac. derive keys the Mac with the password bytes, and
 * deriveBlocks fills the output one Mac-sized block at a time.
 */
package com.quarira.transkey.v;

import com.quarira.transkey.crypto.Sha1Digest;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Pbkdf2 {
	public static void deriveBlocks(Mac prf, byte[] Salt, int count,
			byte[] derivedKey, int dkLen) throws GeneralSecurityException {
		int hLen = prf.getMacLength();
		if (dkLen > (Math.pow(2, 32) - 1) * hLen) {
			throw new GeneralSecurityException(Sha1Digest.decode(""));
		}
		byte[] U = new byte[hLen];
		byte[] result = new byte[hLen];
		byte[] input = new byte[Salt.length + 4];
		// For example, HmacSHA1 has an hLen of 20, so a dkLen of 64 needs 4 blocks and the last
		// block contributes 64 - 60 = 4 bytes.
		int dkBlockCount = (int) Math.ceil((double) dkLen / (double) hLen);
		int finalBlockLen = dkLen - (dkBlockCount - 1) * hLen;
		System.arraycopy(Salt, 0, input, 0, Salt.length);
		// Each block hashes the salt followed by the block index i as four big-endian bytes,
		// counting from 1.
		for (int i = 1; i <= dkBlockCount; i++) {
			// write i into input
			input[Salt.length + 0] = (byte) ((i >> 3 * 8) & 0xFF);
			input[Salt.length + 1] = (byte) ((i >> 2 * 8) & 0xFF);
			input[Salt.length + 2] = (byte) ((i >> 1 * 8) & 0xFF);
			input[Salt.length + 3] = (byte) ((i >> 0 * 8) & 0xFF);
			prf.update(input);
			prf.doFinal(U, 0);
			System.arraycopy(U, 0, result, 0, hLen);
			// doFinal resets the Mac, so each round hashes only the previous U. result is the XOR
			// of all count outputs, and a count of 1 or less leaves just the first output.
			for (int j = 1; j < count; j++) {
				prf.update(U);
				prf.doFinal(U, 0);
				for (int k = 0; k < hLen; k++) {
					result[k] ^= U[k]; 
				}
			}
			System.arraycopy(result, 0, derivedKey, (i - 1) * hLen,
					i == dkBlockCount ? finalBlockLen : hLen);
		}
	}

	public static byte[] derive(String prfName, byte[] Password, byte[] Salt,
			int count, int dkLen) throws GeneralSecurityException {
		Mac prf = Mac.getInstance(prfName);
		// The password bytes are the Mac key, so an empty password would give SecretKeySpec an
		// empty key.
		prf.init(new SecretKeySpec(Password, prfName));
		byte[] result = new byte[dkLen];
		Pbkdf2.deriveBlocks(prf, Salt, count, result, dkLen);
		return result;
	}
}

/*
 * Subclass of IterativeKeyedCipher that uses HmacSHA1 for the MAC and its key; newInstance returns
 * a new object of this type.
 */
package com.quarira.transkey.v;

import com.quarira.transkey.StringCipher;

public class HmacSha1Cipher extends IterativeKeyedCipher {

	public KeyedCipher newInstance() {
		return new HmacSha1Cipher();
	}

	public String getName() {
		return StringCipher.decode("");
	}

	@Override
	protected String getMacAlgorithm() {
		return "HmacSHA1";
	}
}

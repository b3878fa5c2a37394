/*
 * Checked exception carrying only a message, thrown when encryption or decryption itself fails.
 */
package org.alvivik.mobile.cryptoutil.exception;

public class CryptoException extends Exception {
	public CryptoException(String message) {
		super(message);
	}
}

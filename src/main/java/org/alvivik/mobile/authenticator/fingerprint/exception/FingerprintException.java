/*
 * Checked exception that carries another exception as its cause.
 */
package org.alvivik.mobile.authenticator.fingerprint.exception;

public class FingerprintException extends Exception {

	public FingerprintException(Exception e) {
		super(e);
	}

}

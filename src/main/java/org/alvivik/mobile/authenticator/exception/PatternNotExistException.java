/*
 * Checked exception for a missing pattern; its message includes the identifier.
 */
package org.alvivik.mobile.authenticator.exception;

public class PatternNotExistException extends Exception {
	public PatternNotExistException(String identifier) {
		super("패턴이 존재하지 않습니다. (" + identifier + ")");
	}
}

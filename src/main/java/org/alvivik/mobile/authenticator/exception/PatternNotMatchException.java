/*
 * Checked exception for a pattern mismatch; its message includes the identifier.
 */
package org.alvivik.mobile.authenticator.exception;

public class PatternNotMatchException extends Exception {
	
	public PatternNotMatchException(String identifier) {
		super("패턴이 일치하지 않습니다. (" + identifier + ")");
	}
}

/*
 * Unchecked exception carrying a message and, optionally, the exception that caused it, so callers
 * need not declare it.
 */
package com.dorletec.opensdk.exceptions;

public class RequiredDataNotPresentException extends RuntimeException {
    public RequiredDataNotPresentException(String message) {
        super(message);
    }

    public RequiredDataNotPresentException(String message, Exception e) {
        super(message, e);
    }
}

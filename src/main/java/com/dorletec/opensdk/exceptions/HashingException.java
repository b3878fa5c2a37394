/*
 * Unchecked exception that wraps a lower-level exception with a descriptive message.
 */
package com.dorletec.opensdk.exceptions;

public class HashingException extends RuntimeException {
    public HashingException(String message, Exception cause) {
        super(message, cause);
    }

}

/*
 * Checked exception with three constructor forms: message only, message with cause, or cause only.
 */
package com.dorletec.opensdk.exceptions;

public class ServiceProfileNotFoundException extends Exception {
    public ServiceProfileNotFoundException(String message) {
        super(message);
    }

    public ServiceProfileNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Given only a cause, Throwable uses cause.toString() as the message when the cause is
     * non-null.
     */
    public ServiceProfileNotFoundException(Throwable cause) {
        super(cause);
    }
}

/*
 * Checked exception with no message or cause that callers must declare or catch.
 */
package com.dorletec.opensdk.exceptions;

public class InvalidServiceProfileException extends Exception {
}

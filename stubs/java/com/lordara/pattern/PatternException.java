/*
 * Stand-in for the pattern SDK's exception (com.lordara.pattern), which no registry serves.
 * Written from its callers in com.lordara.pattern.license.
 */
package com.lordara.pattern;

public class PatternException extends Exception {
    private final int code;

    public PatternException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Stand-in for the pattern SDK's listener interface (com.lordara.pattern), which no registry
 * serves. Written from its callers in com.ai.ui.
 */
package com.lordara.pattern;

public interface PatternListener {
    /** A finished pattern, as the key text that PatternView derives from it. */
    void onSuccess(byte[] data);

    /** A pattern that was refused, with one of PatternView's ERROR_ codes. */
    void onError(int errorCode);
}

package com.cyralia.omnica.ui;

/**
 * Interface with callback methods
 */
public interface FHPatternLockViewListener {
    /**
     * Called when user starts a new pattern entry
     */
    void onPatternStarted();

    /**
     * Called when user finished a pattern
     */
    void onPatternComplete(String result, boolean autologinYn);

    /**
     * Called when a pattern is cleared
     */
    void onPatternCleared();

    /**
     * Called when a pattern is canceled
     */
    void onPatternCanceled();
}

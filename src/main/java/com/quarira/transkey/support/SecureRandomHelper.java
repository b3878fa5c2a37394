/*
 * Wraps one SecureRandom for integers, bytes and booleans, reached through getInstance. The
 * instance lives in RandomHolder's static field, so the holder's class loading creates it on first
 * use. Each wrapper method delegates straight to the static generator.
 */
package com.quarira.transkey.support;

import com.quarira.transkey.pattern.zhanghai.StringUtil2;
import com.quarira.transkey.pattern.zhanghai.StringTable;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SecureRandomHelper {
    private final String tag = getClass().getSimpleName();
    /**
     * Static, so constructing another helper in this package replaces the generator used by every
     * instance.
     */
    private static SecureRandom random;

    SecureRandomHelper() {
        try {
            Logger2.logDebug(tag, StringTable.decode(""));
            // Requests a named algorithm; if no provider offers it, the default SecureRandom is
            // used instead.
            random = SecureRandom.getInstance(StringUtil2.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger2.logDebug(tag, StringTable.decode("") + e.getMessage());
            random = new SecureRandom();
        }
    }

    public static SecureRandomHelper getInstance() {
        return RandomHolder.instance;
    }

    /**
     * max must be positive, else SecureRandom throws IllegalArgumentException; the result lies in
     * 0 to max-1.
     */
    public int nextInt(int max) {
        return random.nextInt(max);
    }

    public void nextBytes(byte bytes[]) {
        random.nextBytes(bytes);
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }
}

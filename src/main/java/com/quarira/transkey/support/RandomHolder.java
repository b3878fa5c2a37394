/*
 * Holds the shared SecureRandomHelper, created when this class is first loaded.
 */
package com.quarira.transkey.support;

class RandomHolder {
    public static final SecureRandomHelper instance = new SecureRandomHelper();

    private RandomHolder () {}
}

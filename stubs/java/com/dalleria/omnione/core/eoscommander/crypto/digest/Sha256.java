/*
 * Stand-in for the OmniOne SDK's SHA-256 digest holder (JDK MessageDigest).
 */
package com.dalleria.omnione.core.eoscommander.crypto.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256 {
    private final byte[] bytes;

    private Sha256(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Sha256 from(byte[] data) {
        try {
            return new Sha256(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}

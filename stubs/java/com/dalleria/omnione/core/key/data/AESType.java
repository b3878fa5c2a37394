/*
 * Stand-in for the OmniOne SDK's AES key sizes of the ECIES envelope.
 */
package com.dalleria.omnione.core.key.data;

public enum AESType {
    AES128(16),
    AES256(32);

    public final int keyLength;

    AESType(int keyLength) {
        this.keyLength = keyLength;
    }
}

/*
 * Stand-in for the OmniOne SDK's crypto helper: secure random bytes.
 */
package com.dalleria.omnione.core.crypto;

import com.dalleria.omnione.core.exception.IWException;

import java.security.SecureRandom;

public class GDPCryptoHelperClient {
    public byte[] generateSecureRandom(int size) throws IWException {
        byte[] out = new byte[size];
        new SecureRandom().nextBytes(out);
        return out;
    }
}

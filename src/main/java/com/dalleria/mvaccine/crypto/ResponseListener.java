package com.dalleria.mvaccine.crypto;

import java.security.PublicKey;
import java.security.Signature;

/** Checks an RSA signature (SHA-256) of signed data. */
public final class ResponseListener {
    /** 0 when the signature holds, -1 when not. */
    public int verify(PublicKey key, byte[] data, byte[] signature) throws HsmException {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(signature) ? 0 : -1;
        } catch (Exception e) {
            throw new HsmException("signature check failed: " + e.getMessage());
        }
    }
}

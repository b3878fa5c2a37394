package com.dalleria.mvaccine.crypto;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/** An RSA public key read from its DER (X.509 SubjectPublicKeyInfo) bytes. */
public final class RsaDataFormatter {
    private final RSAPublicKey key;

    public RsaDataFormatter(byte[] der) throws HsmException {
        try {
            key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            throw new HsmException("not an RSA public key: " + e.getMessage());
        }
    }

    public RSAPublicKey getKeyData() {
        return key;
    }
}

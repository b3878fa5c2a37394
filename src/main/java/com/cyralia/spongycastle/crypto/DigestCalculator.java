package com.cyralia.spongycastle.crypto;

import java.io.OutputStream;

import org.dorrilia.asn1.x509.AlgorithmIdentifier;

public interface DigestCalculator {
    AlgorithmIdentifier getAlgorithmIdentifier();

    OutputStream getOutputStream();

    byte[] getDigest();

}

/*
 * Interface for a digest: write data to the output stream, then read the digest and its algorithm
 * identifier.
 */
package com.cyralia.spongycastle.crypto;

import java.io.OutputStream;

import org.spongycastle.asn1.x509.AlgorithmIdentifier;

public interface DigestCalculator {
    AlgorithmIdentifier getAlgorithmIdentifier();

    OutputStream getOutputStream();

    byte[] getDigest();

}

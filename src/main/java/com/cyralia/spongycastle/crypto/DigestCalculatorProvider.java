/*
 * Supplies a DigestCalculator for a given digest algorithm identifier, declaring
 * OperatorCreationException for failures.
 */
package com.cyralia.spongycastle.crypto;

import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.operator.OperatorCreationException;

public interface DigestCalculatorProvider {
    DigestCalculator get(AlgorithmIdentifier digestAlgorithmIdentifier) throws OperatorCreationException;
}

package com.cyralia.spongycastle.crypto;

import org.dorrilia.asn1.x509.AlgorithmIdentifier;
import org.dorrilia.operator.OperatorCreationException;

public interface DigestCalculatorProvider {
    DigestCalculator get(AlgorithmIdentifier digestAlgorithmIdentifier) throws OperatorCreationException;
}

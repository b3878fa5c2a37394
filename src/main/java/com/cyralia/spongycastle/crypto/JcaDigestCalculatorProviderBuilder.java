package com.cyralia.spongycastle.crypto;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.operator.DefaultAlgorithmNameFinder;
import org.spongycastle.operator.OperatorCreationException;

/** Digest calculators from the named JCA provider (or any, with none named). */
public class JcaDigestCalculatorProviderBuilder
{
    private String providerName;

    public JcaDigestCalculatorProviderBuilder setProvider(String providerName)
    {
        this.providerName = providerName;
        return this;
    }

    public DigestCalculatorProvider build()
    {
        final String provider = providerName;
        return new DigestCalculatorProvider()
        {
            public DigestCalculator get(final AlgorithmIdentifier digestAlgorithmIdentifier)
                throws OperatorCreationException
            {
                final MessageDigest digest;
                String name = new DefaultAlgorithmNameFinder().getAlgorithmName(digestAlgorithmIdentifier.getAlgorithm());
                try
                {
                    digest = provider == null ? MessageDigest.getInstance(name) : MessageDigest.getInstance(name, provider);
                }
                catch (GeneralSecurityException e)
                {
                    throw new OperatorCreationException("exception on setup: " + e, e);
                }
                final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                return new DigestCalculator()
                {
                    public AlgorithmIdentifier getAlgorithmIdentifier()
                    {
                        return digestAlgorithmIdentifier;
                    }

                    public OutputStream getOutputStream()
                    {
                        return bOut;
                    }

                    public byte[] getDigest()
                    {
                        return digest.digest(bOut.toByteArray());
                    }
                };
            }
        };
    }
}

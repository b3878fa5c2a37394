package com.cyralia.spongycastle.crypto;

import java.io.OutputStream;

import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.spongycastle.operator.OperatorCreationException;

/**
 * Builds a ContentSigner around a signature the caller has already made (with a key that may live
 * in the platform keystore or be unlocked by fingerprint); what is written to it is discarded.
 */
public class JcaContentSignerBuilder
{
    private final String signatureAlgorithm;
    private String providerName;

    public JcaContentSignerBuilder(String signatureAlgorithm)
    {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public JcaContentSignerBuilder setProvider(String providerName)
    {
        this.providerName = providerName;
        return this;
    }

    public ContentSigner build(final byte[] signature)
        throws OperatorCreationException
    {
        final AlgorithmIdentifier sigAlgId;
        try
        {
            sigAlgId = new DefaultSignatureAlgorithmIdentifierFinder().find(signatureAlgorithm);
        }
        catch (IllegalArgumentException e)
        {
            throw new OperatorCreationException("unknown signature algorithm: " + signatureAlgorithm, e);
        }
        if (signature == null)
        {
            throw new OperatorCreationException("no signature", null);
        }
        return new ContentSigner()
        {
            public AlgorithmIdentifier getAlgorithmIdentifier()
            {
                return sigAlgId;
            }

            public OutputStream getOutputStream()
            {
                return new NullOutputStream();
            }

            public byte[] getSignature()
            {
                return signature.clone();
            }
        };
    }
}

package com.cyralia.spongycastle.crypto;

import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.cms.IssuerAndSerialNumber;
import org.spongycastle.asn1.cms.SignerIdentifier;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cms.CMSAttributeTableGenerator;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.spongycastle.operator.OperatorCreationException;

/**
 * The content signers of this package carry a signature already made over the content, so no
 * signed attributes are added unless a generator for them is set (they would need signing
 * afresh); a direct signature never has them.
 */
public class SignerInfoGeneratorBuilder
{
    private final DigestCalculatorProvider digestProvider;
    private boolean directSignature;
    private CMSAttributeTableGenerator signedGen;
    private CMSAttributeTableGenerator unsignedGen;

    public SignerInfoGeneratorBuilder(DigestCalculatorProvider digestProvider)
    {
        this.digestProvider = digestProvider;
    }

    public SignerInfoGeneratorBuilder setDirectSignature(boolean hasNoSignedAttributes)
    {
        this.directSignature = hasNoSignedAttributes;
        return this;
    }

    public SignerInfoGeneratorBuilder setSignedAttributeGenerator(CMSAttributeTableGenerator signedGen)
    {
        this.signedGen = signedGen;
        return this;
    }

    public SignerInfoGeneratorBuilder setUnsignedAttributeGenerator(CMSAttributeTableGenerator unsignedGen)
    {
        this.unsignedGen = unsignedGen;
        return this;
    }

    public SignerInfoGenerator build(ContentSigner contentSigner, X509CertificateHolder certHolder)
        throws OperatorCreationException
    {
        return build(contentSigner, new SignerIdentifier(new IssuerAndSerialNumber(certHolder.toASN1Structure())));
    }

    public SignerInfoGenerator build(ContentSigner contentSigner, byte[] subjectKeyIdentifier)
        throws OperatorCreationException
    {
        return build(contentSigner, new SignerIdentifier(new DEROctetString(subjectKeyIdentifier)));
    }

    private SignerInfoGenerator build(ContentSigner contentSigner, SignerIdentifier sigId)
        throws OperatorCreationException
    {
        DigestCalculator digester = digestProvider.get(
                new DefaultDigestAlgorithmIdentifierFinder().find(contentSigner.getAlgorithmIdentifier()));
        return new SignerInfoGenerator(sigId, contentSigner, digester, directSignature ? null : signedGen, unsignedGen);
    }
}

/*
 * Thin adapter over SignerInfoGeneratorBuilder that holds one builder created from the digest
 * provider and forwards every setting to it. The setters return this, so options can be chained
 * before a build call. Each build overload ends in the wrapped builder, which receives the content
 * signer together with either a certificate holder or a key identifier. The X509Certificate
 * overload first wraps the certificate in a JcaX509CertificateHolder, which throws
 * CertificateEncodingException when the certificate cannot be encoded.
 */
package com.cyralia.spongycastle.crypto;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.jcajce.JcaX509CertificateHolder;
import org.spongycastle.cms.CMSAttributeTableGenerator;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;

public class JcaSignerInfoGeneratorBuilder {
    private SignerInfoGeneratorBuilder builder;

    public JcaSignerInfoGeneratorBuilder(DigestCalculatorProvider digestProvider) {
        this.builder = new SignerInfoGeneratorBuilder(digestProvider);
    }

    public JcaSignerInfoGeneratorBuilder setDirectSignature(boolean direct) {
        this.builder.setDirectSignature(direct);
        return this;
    }

    public JcaSignerInfoGeneratorBuilder setSignedAttributeGenerator(CMSAttributeTableGenerator signedGen) {
        this.builder.setSignedAttributeGenerator(signedGen);
        return this;
    }

    public JcaSignerInfoGeneratorBuilder setUnsignedAttributeGenerator(CMSAttributeTableGenerator unsignedGen) {
        this.builder.setUnsignedAttributeGenerator(unsignedGen);
        return this;
    }

    public SignerInfoGenerator build(ContentSigner contentSigner, X509CertificateHolder certHolder) throws OperatorCreationException {
        return this.builder.build(contentSigner, certHolder);
    }

    public SignerInfoGenerator build(ContentSigner contentSigner, byte[] keyIdentifier) throws OperatorCreationException {
        return this.builder.build(contentSigner, keyIdentifier);
    }

    public SignerInfoGenerator build(ContentSigner contentSigner, X509Certificate cert) throws OperatorCreationException, CertificateEncodingException {
        return this.build(contentSigner, new JcaX509CertificateHolder(cert));
    }
}

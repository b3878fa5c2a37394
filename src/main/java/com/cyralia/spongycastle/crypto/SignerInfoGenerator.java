package com.cyralia.spongycastle.crypto;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.spongycastle.asn1.ASN1Encoding;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Set;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSet;
import org.spongycastle.asn1.cms.AttributeTable;
import org.spongycastle.asn1.cms.SignerIdentifier;
import org.spongycastle.asn1.cms.SignerInfo;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.cms.CMSAttributeTableGenerator;
import org.spongycastle.cms.CMSException;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.util.io.TeeOutputStream;

/**
 * Makes one SignerInfo: the content is digested as it is written, and with no signed attributes
 * it reaches the signer too, so the signature is over the content itself.
 */
public class SignerInfoGenerator
{
    private final SignerIdentifier signerIdentifier;
    private final ContentSigner signer;
    private final DigestCalculator digester;
    private final CMSAttributeTableGenerator sAttrGen;
    private final CMSAttributeTableGenerator unsAttrGen;
    private byte[] calculatedDigest;

    SignerInfoGenerator(SignerIdentifier signerIdentifier, ContentSigner signer, DigestCalculator digester,
                        CMSAttributeTableGenerator sAttrGen, CMSAttributeTableGenerator unsAttrGen)
    {
        this.signerIdentifier = signerIdentifier;
        this.signer = signer;
        this.digester = digester;
        this.sAttrGen = sAttrGen;
        this.unsAttrGen = unsAttrGen;
    }

    OutputStream getCalculatingOutputStream()
    {
        if (sAttrGen == null)
        {
            return new TeeOutputStream(digester.getOutputStream(), signer.getOutputStream());
        }
        return digester.getOutputStream();
    }

    public byte[] getCalculatedDigest()
    {
        return calculatedDigest == null ? null : calculatedDigest.clone();
    }

    /**
     * sigAlgOid, when given, names the signature algorithm in the SignerInfo; otherwise the
     * signer's own identifier is used.
     */
    public SignerInfo generate(ASN1ObjectIdentifier contentType, ASN1ObjectIdentifier sigAlgOid)
        throws CMSException
    {
        try
        {
            calculatedDigest = digester.getDigest();
            AlgorithmIdentifier digestAlg = digester.getAlgorithmIdentifier();
            AlgorithmIdentifier sigAlg = sigAlgOid != null ? new AlgorithmIdentifier(sigAlgOid) : signer.getAlgorithmIdentifier();

            ASN1Set signedAttr = null;
            if (sAttrGen != null)
            {
                AttributeTable signed = sAttrGen.getAttributes(parameters(contentType, digestAlg, sigAlg, calculatedDigest));
                signedAttr = new DERSet(signed.toASN1EncodableVector());
                OutputStream sOut = signer.getOutputStream();
                sOut.write(signedAttr.getEncoded(ASN1Encoding.DER));
                sOut.close();
            }

            byte[] signature = signer.getSignature();

            ASN1Set unsignedAttr = null;
            if (unsAttrGen != null)
            {
                Map params = parameters(contentType, digestAlg, sigAlg, calculatedDigest);
                params.put(CMSAttributeTableGenerator.SIGNATURE, signature.clone());
                unsignedAttr = new DERSet(unsAttrGen.getAttributes(Collections.unmodifiableMap(params)).toASN1EncodableVector());
            }

            return new SignerInfo(signerIdentifier, CMSSignedHelper.INSTANCE.fixAlgID(digestAlg), signedAttr, sigAlg,
                    new DEROctetString(signature), unsignedAttr);
        }
        catch (IOException e)
        {
            throw new CMSException("encoding error.", e);
        }
    }

    private static Map parameters(ASN1ObjectIdentifier contentType, AlgorithmIdentifier digestAlg,
                                  AlgorithmIdentifier sigAlg, byte[] digest)
    {
        Map params = new HashMap();
        if (contentType != null)
        {
            params.put(CMSAttributeTableGenerator.CONTENT_TYPE, contentType);
        }
        params.put(CMSAttributeTableGenerator.DIGEST_ALGORITHM_IDENTIFIER, digestAlg);
        params.put(CMSAttributeTableGenerator.SIGNATURE_ALGORITHM_IDENTIFIER, sigAlg);
        params.put(CMSAttributeTableGenerator.DIGEST, digest.clone());
        return params;
    }
}

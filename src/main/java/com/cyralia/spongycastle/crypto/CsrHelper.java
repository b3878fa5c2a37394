/*
 * Builds a PKCS#10 certificate signing request for a key pair. The subject is assembled from four
 * strings, and the request asks for a critical basic-constraints extension with the CA flag set.
 * The nested signer buffers the request bytes that the builder writes to its stream. It signs them
 * with a JCA Signature when the builder asks for the signature, and reports one of a fixed set of
 * algorithm identifiers.
 */
package com.cyralia.spongycastle.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.ExtensionsGenerator;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.RuntimeOperatorException;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class CsrHelper {
    
    private static AlgorithmIdentifier digestAlgorithm;
    private static AlgorithmIdentifier signatureAlgorithm;

    
    /**
     * Values are inserted unescaped. For example, "host.example", "Ops", "Org", "DE" gives
     * "CN=host.example, OU=Ops, O=Org,  C=DE", so a comma inside a value is read by X500Name as
     * another RDN separator.
     */
    private static final String CN_PATTERN = "CN=%s, OU=%s, O=%s,  C=%s";

    /**
     * algorithm must be one of the names in JCESigner.ALGOS, compared case-insensitively. A name
     * the JCA accepts but the map lacks passes the constructor, then throws
     * IllegalArgumentException while the request is built. publicKey is placed in the request as
     * given and is not checked against privateKey.
     */
    public static PKCS10CertificationRequest generateCSR(PrivateKey privateKey, String algorithm, PublicKey publicKey, String domainName,
                                                  String department, String company, String country)
            throws IOException, OperatorCreationException {

        String commonName = String.format(CN_PATTERN, domainName, department, company, country);

        ContentSigner jceSigner = new JCESigner(privateKey, algorithm);

        PKCS10CertificationRequestBuilder request = new JcaPKCS10CertificationRequestBuilder(
                new X500Name(commonName),
                publicKey
        );

        ExtensionsGenerator extGen = new ExtensionsGenerator();
        // true marks the extension critical, and BasicConstraints(true) sets the CA flag. The
        // extension travels inside a PKCS#9 extension-request attribute.
        extGen.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        request.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extGen.generate());


        // build writes the DER request info into the signer's stream and then asks it for the
        // signature and the algorithm identifier.
        return request.build(jceSigner);

    }

    private static class JCESigner implements ContentSigner {

        /**
         * Keys are stored lowercased and looked up with the lowercased constructor argument, so
         * "SHA256withRSA" and "sha256WithRSA" both resolve to the same identifier.
         */
        private  static Map<String, AlgorithmIdentifier> ALGOS = new HashMap<>();

        static {
            ALGOS.put("SHA256withRSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.11")));
            ALGOS.put("SHA1withRSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.5")));
            ALGOS.put("SHA256withECDSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.3.2")));
            ALGOS.put("SHA1WithECDSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.1")));

        }

        private ByteArrayOutputStream outputStream;
        private Signature signature;
        private String mAlgo;

        /**
         * Signature.getInstance receives the name as given, while the map lookup uses the
         * lowercased copy in mAlgo. An unknown algorithm or an unusable key becomes an
         * IllegalArgumentException carrying the original message.
         */
        public JCESigner(PrivateKey privateKey, String algo) {
            mAlgo = algo.toLowerCase();
            try {
                this.outputStream = new ByteArrayOutputStream();
                this.signature = Signature.getInstance(algo);
                this.signature.initSign(privateKey);
            } catch (GeneralSecurityException e) {
                throw new IllegalArgumentException(e.getMessage());
            }

        }

        @Override
        public AlgorithmIdentifier getAlgorithmIdentifier() {
            AlgorithmIdentifier alg = ALGOS.get(mAlgo);
            if (alg == null) {
                throw new IllegalArgumentException("Does not support algo: " + mAlgo);
            }
            return alg;
        }

        @Override
        public OutputStream getOutputStream() {
            return this.outputStream;
        }

        @Override
        public byte[] getSignature() {
            // The buffer is never reset, so each call signs everything written since construction;
            // sign() itself resets the Signature.
            try {
                this.signature.update(this.outputStream.toByteArray());
                return this.signature.sign();
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                throw new RuntimeOperatorException("exception obtaining signature: " + e.getMessage(), e);
            }
        }
    }

}

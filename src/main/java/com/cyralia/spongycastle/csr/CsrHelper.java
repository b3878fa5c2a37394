/*
 * Builds a PKCS#10 certificate signing request for a subject name and public key. The request is
 * signed either with a private key or with a Signature object the caller supplies. generateCSR
 * checks its inputs and creates the nested JCESigner. It adds a critical basic-constraints
 * extension request that asks for CA status, then lets the Spongy Castle builder stream the
 * request body into the signer, which signs the buffered bytes on demand. Most failures are logged
 * through OmniLogMgr and yield null rather than an exception; a key that is not yet valid also
 * sets a shared-preferences flag.
 */
package com.cyralia.spongycastle.csr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cyralia.omnica.network.OmniLogMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.util.HashMap;
import java.util.Map;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.ExtensionsGenerator;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.RuntimeOperatorException;
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.spongycastle.pkcs.PKCSException;
import org.spongycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class CsrHelper {

    private static final String TAG = "[OmniCA-CSR]";

    /**
     * Returns null when both key and cryptoObj are null, when the key is not yet valid, when
     * publicKey is null, when no Signature could be set up, or when verification fails. sigAlgo
     * must match one of JCESigner's four table entries, ignoring case, or build throws.
     */
    public static PKCS10CertificationRequest generateCSR(final Context cont, final PrivateKey privateKey, final PublicKey publicKey,
                                                         final String sigAlgo, final String principal,
                                                         final Signature cryptoObj)
            throws IOException, OperatorCreationException {

        OmniLogMgr.AddLog(TAG, "CsrHelper.generateCSR");

        // JCA addProvider does nothing if a provider with the same name is already installed, so
        // repeated calls do not stack providers.
        Security.addProvider(new BouncyCastleProvider());

        // Either value is enough because JCESigner uses cryptoObj when present and falls back to
        // the private key only otherwise.
        if (null == privateKey && null == cryptoObj) {
            new OmniLogMgr().execute(TAG, "privateKey and cryptoObj are null", "generateCSR:275", "principal:" + principal);
            return null;
        }

        JCESigner singer = new JCESigner(privateKey, sigAlgo, cryptoObj);

        // The flag is written with commit, which saves synchronously, so the not-yet-valid
        // condition outlasts this call.
        if (singer.keynotyetvalid == true) {
            OmniLogMgr.AddLog(TAG, "signer.keynotyetvalid == true");
            if (cont != null) {
                SharedPreferences prefs = cont.getSharedPreferences("omnica.pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("pref_keynotyetvalid_device", true);
                editor.commit();
            }
            return null;
        }

        PKCS10CertificationRequestBuilder csrBuilder;
        if (null != publicKey) {
            OmniLogMgr.AddLog(TAG, "CsrHelper.generateCSR.csrBuilder");

            csrBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Name(principal), publicKey);

            //Create extension for Basic Constraints
            ExtensionsGenerator extensionsGenerator = new ExtensionsGenerator();
            // The extension is marked critical, and BasicConstraints(true) requests cA=true for
            // the subject.
            extensionsGenerator.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));

            //Add the basicConstraints extension to the request builder
            csrBuilder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extensionsGenerator.generate());


        } else {
            new OmniLogMgr().execute(TAG, "publicKey == NULL", "generateCSR:265", "principal:" + principal + ", algorithm:" + sigAlgo);
            return null;
        }
        PKCS10CertificationRequest csr = null;

        OmniLogMgr.AddLog(TAG, "CsrHelper.generateCSR.isSignature");
        // This is false when the signer has no Signature, for example after
        // NoSuchAlgorithmException, or when cryptoObj was given on an API level below M.
        if (singer.isSignature()) {
            OmniLogMgr.AddLog(TAG, "CsrHelper.generateCSR.build");
            // build writes the encoded request info into the signer's output stream, reads
            // getAlgorithmIdentifier, and then calls getSignature.
            csr = csrBuilder.build(singer);

            OmniLogMgr.AddLog(TAG, "csr:" + ((null != csr) ? "CSR not NULL" : "CSR is NULL"));

            // The result is verified against publicKey only on Android N and newer; on older
            // versions the built request is returned unverified.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    if (csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(publicKey))) {
                    } else {
                        csr = null;
                        new OmniLogMgr().execute(TAG, "csr.isSignatureValid fail", "generateCSR:252", "principal:" + principal + ", algorithm:" + sigAlgo);
                    }
                } catch (PKCSException e) {
                    e.printStackTrace();
                    csr = null;
                    new OmniLogMgr().execute(TAG, "PKCSException", "generateCSR:255", "principal:" + principal + ", algorithm:" + sigAlgo + ", msg:" + e.getMessage());
                }
            }
        } else {
            new OmniLogMgr().execute(TAG, "singer.getSignature == NULL", "generateCSR:260", "principal:" + principal + ", algorithm:" + sigAlgo);
        }
        return csr;
    }

    private static class JCESigner implements ContentSigner {

        /**
         * Keys are stored in lower case so that mAlgo, also lowercased, matches whatever casing
         * the caller used. For example, "SHA1WithECDSA" is stored as "sha1withecdsa".
         */
        private static Map<String, AlgorithmIdentifier> ALGOS = new HashMap<String, AlgorithmIdentifier>();
        /**
         * This is set only when InvalidKeyException's message contains "not yet valid";
         * generateCSR checks it right after construction.
         */
        public Boolean keynotyetvalid = false;

        static {
            ALGOS.put("SHA256withRSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.11")));
            ALGOS.put("SHA1withRSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.5")));
            ALGOS.put("SHA256withECDSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.3.2")));
            ALGOS.put("SHA1WithECDSA".toLowerCase(), new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.10045.4.1")));
        }
        private String mAlgo;
        private ByteArrayOutputStream outputStream;
        private Signature signature;

        public JCESigner(final PrivateKey privateKey, String sigAlgo, final Signature cryptoSig) {
            OmniLogMgr.AddLog(TAG, "JCESigner");
            // Any provider named "SC" is removed while the Signature is obtained, so getInstance
            // resolves from the remaining providers; the finally block re-adds Spongy Castle on
            // every path.
            Security.removeProvider("SC");

            mAlgo = sigAlgo.toLowerCase();
            try {
                this.outputStream = new ByteArrayOutputStream();
                // When cryptoSig is used, initSign is never called on it here, so it must already
                // be initialised for signing.
                if (cryptoSig == null) {
                    OmniLogMgr.AddLog(TAG, "JCESigner-getInstance : " + sigAlgo);
                    signature = Signature.getInstance(sigAlgo);
                    OmniLogMgr.AddLog(TAG, "JCESigner-initSign");
                    signature.initSign(privateKey);
                } else {
                    // Below API level M, cryptoSig is ignored and signature stays null, so
                    // isSignature later reports false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        signature = cryptoSig;
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                new OmniLogMgr().execute(TAG, "NoSuckAlgorithmException", "JCESigner:89", "sigAlgo:" + sigAlgo + ", " + e.getMessage());
            } catch (InvalidKeyException e2) {
                // signature is nulled so that isSignature reports false and generateCSR skips
                // building.
                signature = null;
                OmniLogMgr.AddLog(TAG, "JCESigner-KeyInvalidException : " + e2.getMessage());
                if (e2.getMessage().contains("not yet valid"))
                {
                    OmniLogMgr.AddLog(TAG, "contains not yet valid");
                    keynotyetvalid = true;
                }
                e2.printStackTrace();
                new OmniLogMgr().execute(TAG, "InvalidKeyException", "JCESigner:82", "sigAlgo:" + sigAlgo + ", " + e2.getMessage());
            } finally {
                Security.addProvider(new BouncyCastleProvider());
            }
        }

        @Override
        public AlgorithmIdentifier getAlgorithmIdentifier() {
            // An unsupported algorithm throws IllegalArgumentException, which propagates out of
            // csrBuilder.build to generateCSR's caller.
            AlgorithmIdentifier algo = ALGOS.get(mAlgo);
            if (null == algo) {
                throw new IllegalArgumentException("Does not support algo:" + mAlgo);
            }
            return algo;
        }

        @Override
        public OutputStream getOutputStream() {
            // The same buffer is returned on every call, so it accumulates all bytes the builder
            // writes before getSignature reads them.
            return outputStream;
        }

        public boolean isSignature() {
            return signature == null ? false : true;
        }

        @Override
        public byte[] getSignature() {
            try {
                // All buffered bytes are fed in a single update before signing. A
                // SignatureException is wrapped in a runtime exception because ContentSigner's
                // getSignature cannot throw checked exceptions.
                signature.update(outputStream.toByteArray());
                return signature.sign();
            } catch (SignatureException e) {
                e.printStackTrace();
                throw new RuntimeOperatorException("exception obtaining signature: " + e.getMessage(), e);
            }
        }
    }
}

/*
 * Static helpers for symmetric encryption and for creating and checking CMS (PKCS#7) signed data.
 * generateCMSSignedData first computes a raw signature with a JCA Signature. It then passes that
 * signature, the signer certificate and the content to a CMS generator and returns the result
 * Base64-encoded. verify reverses this: it decodes the same Base64 form, matches each signer to an
 * embedded certificate and checks the signature. Both methods behave differently from API level 23
 * on, and the generator installs BouncyCastleProvider globally at position 1 before building.
 */
package com.cyralia.spongycastle.crypto;

import android.os.Build;

import com.cyralia.omnica.network.OmniLogMgr;
import com.cyralia.omnica.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.jcajce.JcaCertStore;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.path.CertPathValidationContext;
import org.spongycastle.cert.path.CertPathValidationException;
import org.spongycastle.cert.path.validations.BasicConstraintsValidation;
import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.CMSProcessableByteArray;
import org.spongycastle.cms.CMSSignedData;
import org.spongycastle.cms.CMSTypedData;
import org.spongycastle.cms.SignerInformation;
import org.spongycastle.cms.SignerInformationStore;
import org.spongycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.util.Store;

public class CryptoHelper {
	private static final String TAG = "[OmniCA-CryptoHelper]";

	/**
	 * Runs one Cipher pass over plain. mode is the transformation string given to
	 * Cipher.getInstance, and param is a Cipher mode constant such as Cipher.ENCRYPT_MODE. Any
	 * failure, such as a bad key or a padding error, is printed and gives a null return, so
	 * callers must check for null.
	 */
	public static byte[] blockCipher(String mode, int param, SecretKey key, byte[] plain) {
		byte[] result = null;
		try {
			Cipher cipher = Cipher.getInstance(mode);
			cipher.init(param, key);
			result = cipher.doFinal(plain);
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return result;
	}

	/**
	 * Returns the Base64 CMS text on success. It returns the string "0001" when a Signature cannot
	 * be created or initialised, cannot take the data, or fails to sign when it was supplied by
	 * the caller. Every other failure returns null. A caller-supplied sig must already be
	 * initialised for signing, because initSign is only called on a Signature created here.
	 */
	public static String generateCMSSignedData(byte[] bytesToBeSigned, PrivateKey key, X509Certificate cert, String algorithm, boolean signedDataInclude, String anotherJceProvider, java.security.Signature sig) {

		OmniLogMgr.AddLog(TAG, "generateCMSSignedData algorithm:" + algorithm + ", detached:" + signedDataInclude + ", provider:" + anotherJceProvider);

        // Any non-null provider name removes the provider registered as SC from the global list.
        // It is re-inserted further down only when a signature was produced.
        if (anotherJceProvider != null) {
            Security.removeProvider("SC");
        }

        boolean useProvidedSig = false;

        // Without a caller-supplied Signature, one is created for algorithm and initialised with
        // key; if either step fails the method returns "0001".
        if (sig == null) {
            try {
                sig = java.security.Signature.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "0001";
            }

            try {
                sig.initSign(key);
            } catch (InvalidKeyException e) {
                new OmniLogMgr().execute(TAG, "InvlaidKeyException", "generateCMSSignedData:99", e.getMessage() + ", " + algorithm);
                e.printStackTrace();
                return "0001";
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                useProvidedSig = true;
            } else {
                // A caller-supplied signature is only used from API 23 on
                sig = null;
            }
        }

        byte[] signature = null;

        // sig is null here only for a caller-supplied Signature on API levels below 23. In that
        // case no signature is computed and the method ends in the final else branch.
        if (sig != null) {
            try {
                sig.update(bytesToBeSigned);
            } catch (SignatureException e) {
                new OmniLogMgr().execute(TAG, "SignatureException", "generateCMSSignedData:113", e.getMessage());
                e.printStackTrace();
                return "0001";
            }

            try {
                signature = sig.sign();
            } catch (SignatureException e) {
                new OmniLogMgr().execute(TAG, "SignatureException", "generateCMSSignedData:122", e.getMessage());
                e.printStackTrace();
                // For a Signature created here, a sign failure leaves signature null. Neither
                // branch below is then taken, and null is returned without a further log entry.
                if (useProvidedSig) {
                    return "0001";
                } else {
                    signature = null;
                }
            }
        }

		// The builders below ask for the provider by the name SC, so BouncyCastleProvider is
		// inserted at top priority first. insertProviderAt leaves the list unchanged when a
		// provider of that name is already installed.
		if (sig != null && signature != null) {
			Security.insertProviderAt(new BouncyCastleProvider(), 1);

			List certList = new ArrayList();
			CMSTypedData msg = null;
			JcaCertStore certs = null;
            CMSSignedDataGenerator gen = null;
            CMSSignedData signedData = null;

			try {
				certList.add(cert);

				msg = new CMSProcessableByteArray(bytesToBeSigned);

                certs = new JcaCertStore(certList);

				gen = new CMSSignedDataGenerator();

                // The content signer is handed the signature bytes computed above rather than the
                // private key.
                ContentSigner sha1Signer = new JcaContentSignerBuilder(algorithm).setProvider("SC").build(signature);

                DigestCalculatorProvider digestCalculatorProvider = new JcaDigestCalculatorProviderBuilder().setProvider("SC").build();

                SignerInfoGenerator signerInfoGenerator = new JcaSignerInfoGeneratorBuilder(digestCalculatorProvider).build(sha1Signer, cert);

				gen.addSignerInfoGenerator(signerInfoGenerator);
				// A failure to add the certificate store is only printed, and generation
				// continues.
				try {
					gen.addCertificates(certs);
				} catch (CMSException e) {
					e.printStackTrace();
				}

				// DefaultSignatureAlgorithmIdentifierFinder.find throws IllegalArgumentException
				// for an algorithm name it does not know, and none of the catches below handle
				// that.
				signedData = gen.generate(msg, signedDataInclude, new DefaultSignatureAlgorithmIdentifierFinder().find(algorithm).getAlgorithm());

				// flags 10: no line wrap, URL-safe alphabet
				return Base64.encodeToString(signedData.getEncoded(), 10);

			} catch (CertificateEncodingException e) {
                new OmniLogMgr().execute(TAG, "CertificateEncodingException", "generateCMSSignedData:161", e.getMessage());
                e.printStackTrace();
			} catch (OperatorCreationException e) {
                new OmniLogMgr().execute(TAG, "OperatorCreationException", "generateCMSSignedData:164", e.getMessage());
                e.printStackTrace();
			} catch (CMSException e) {
                new OmniLogMgr().execute(TAG, "CMSException", "generateCMSSignedData:167", e.getMessage());
                e.printStackTrace();
			} catch (IOException e) {
                new OmniLogMgr().execute(TAG, "IOException", "generateCMSSignedData:170", e.getMessage());
                e.printStackTrace();
			} catch (NullPointerException e) {
                new OmniLogMgr().execute(TAG, "NullPointerException", "generateCMSSignedData:173", e.getMessage());
                e.printStackTrace();
            }
		} else if (sig == null) {
            new OmniLogMgr().execute(TAG, "signedData is null", "generateCMSSignedData:179", "nothing...");
        }

		return null;
	}

	/**
	 * Returns null below API level 23. Otherwise the result reports true for the first signer that
	 * has a matching certificate and a valid signature. It reports false when no signer qualifies
	 * or when a CMS, certificate or operator error occurs. cms is decoded with the same Base64
	 * flags the generator uses, and smjp names the JCA provider used for certificate conversion
	 * and signature checking.
	 */
	public static SignVerifyResult verify(final byte[] cms, String smjp) {
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			CMSSignedData signed = null;
			byte[] decodedCMS = Base64.decode(cms, 10);
			CMSTypedData signedContent = null;
			X509Certificate signerCert = null;

			try {
				signed = new CMSSignedData(decodedCMS);
				signedContent = signed.getSignedContent();

				Store certs = signed.getCertificates();
				SignerInformationStore signers = signed.getSignerInfos();

				Collection c = signers.getSigners();
				Iterator it = c.iterator();

				// Signers are tried in order. A signer with no matching embedded certificate is
				// skipped, and only the first matching certificate is used.
				while (it.hasNext()) {
					String issuerUrl = "";

					SignerInformation signer = (SignerInformation)it.next();
					Collection certCollection = certs.getMatches(signer.getSID());

					Iterator certIt = certCollection.iterator();
					if (!certIt.hasNext()) {
						continue;
					}
					X509CertificateHolder certHolder = (X509CertificateHolder)certIt.next();
					signerCert = new JcaX509CertificateConverter().setProvider(smjp).getCertificate(certHolder);

					// An expired or not-yet-valid certificate throws a CertificateException
					// subclass. That ends the whole loop with a false result instead of moving on
					// to the next signer.
					signerCert.checkValidity();

					// A failed basic-constraints check is only printed and does not stop
					// verification.
					try {
						new BasicConstraintsValidation(true).validate(new CertPathValidationContext(new HashSet()), certHolder);
					} catch (CertPathValidationException e) {
						e.printStackTrace();
					}

					// Only general names of type 2 (dNSName) are kept. If there are several, the
					// last one wins; if there are none, issuerUrl stays empty.
					if(signerCert.getSubjectAlternativeNames() != null) {
						Iterator subAlternativeNames = signerCert.getSubjectAlternativeNames().iterator();
						while (subAlternativeNames.hasNext()) {
							List altNamePair = (List) subAlternativeNames.next();
							if (((Integer) altNamePair.get(0)).intValue() == 2) {
								issuerUrl = (String) altNamePair.get(1);
							}
						}
					}

					if (signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(smjp).build(signerCert))) {
						// Detached data has no signed content, so plain is null. Otherwise the
						// content bytes are decoded with the platform default charset.
						return new SignVerifyResult(true, signerCert, issuerUrl, signedContent != null ? new String((byte[]) signedContent.getContent()) : null);
					}
				}
			} catch (CMSException e) {
                new OmniLogMgr().execute(TAG, "CMSException", "SignVerifyResult:237", e.getMessage());
            } catch (CertificateException e) {
                new OmniLogMgr().execute(TAG, "CertificateException", "SignVerifyResult:239", e.getMessage());
            } catch (OperatorCreationException e) {
                new OmniLogMgr().execute(TAG, "CertificateException", "SignVerifyResult:241", e.getMessage());
            }
			return new SignVerifyResult(false, null, null);
		}
		return null;
	}
}

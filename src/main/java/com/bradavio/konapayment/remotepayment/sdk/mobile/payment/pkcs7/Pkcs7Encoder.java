/*
 * Builds a DER-encoded PKCS#7/CMS enveloped-data message for one recipient certificate. A fresh
 * random 16-byte key encrypts the data with triple DES through Crypto, and the same key is
 * RSA-encrypted with the certificate's public key. These results go into a key transport recipient
 * info, identified by the certificate's issuer and serial number, and an encrypted content info.
 * Both are wrapped in an EnvelopedData and a ContentInfo tagged as enveloped data, the layout
 * Pkcs7Decoder reads back.
 */
package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.pkcs7;

import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.CryptoOperationFailedException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.Pkcs7EncodingException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.util.ByteUtil;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.OriginatorInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;

public class Pkcs7Encoder {

    /**
     * Two-key triple DES length; Crypto expands such keys to 24 bytes before use.
     */
    private static final int KEY_LENGTH = 16;
    private static final String LOG_TAG = "PKCS#7Encoder";

    /**
     * certificate holds the DER bytes of an X.509 certificate, parsed twice: by BouncyCastle for
     * issuer and serial, and by the JCA CertificateFactory for the public key.
     */
    public byte[] getPkcs7EncodedEnvelopedData(byte[] sensitiveData, byte[] certificate)
            throws CryptoOperationFailedException, Pkcs7EncodingException {

        byte[] encryptedData, encryptedKey;
        encryptedKey = new byte[0];
        encryptedData = new byte[0];

        Crypto crypto = new Crypto();
        // Runs outside the try, so a parse failure here propagates as thrown rather than as
        // CryptoOperationFailedException.
        X509CertificateStructure certificateStructure = getX509CertificateStructure(certificate);
        byte[] encryptionKey = generateEncryptionKey();
        Logger.log(LOG_TAG, "Generated Encryption Key length " + encryptionKey.length);
        ByteArrayInputStream certificateByteInputStream = null;
        try {
            Logger.log(LOG_TAG, "Plain Data length " + sensitiveData.length);
            // The plain key encrypts the content before it is wrapped below; 100 plaintext bytes
            // become 104 ciphertext bytes after padding.
            encryptedData = crypto.encryptData(sensitiveData, encryptionKey);
            Logger.log(LOG_TAG, "Encrypted Data " + ByteUtil.toHex(encryptedData));
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            certificateByteInputStream = new ByteArrayInputStream(certificate);
            // The bytes are parsed again because Cipher.init needs a
            // java.security.cert.Certificate rather than the BouncyCastle structure.
            encryptedKey =
                    crypto.encryptWithCertificate(
                            encryptionKey, certificateFactory.generateCertificate(certificateByteInputStream));
            Logger.log(LOG_TAG, "Encrypted Key" + ByteUtil.toHex(encryptedKey));

        } catch (NoSuchPaddingException e) {
            throw new CryptoOperationFailedException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new CryptoOperationFailedException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoOperationFailedException(e);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoOperationFailedException(e);
        } catch (BadPaddingException e) {
            throw new CryptoOperationFailedException(e);
        } catch (InvalidKeyException e) {
            throw new CryptoOperationFailedException(e);
        } catch (InvalidKeySpecException e) {
            throw new CryptoOperationFailedException(e);
        } catch (NoSuchProviderException e) {
            throw new CryptoOperationFailedException(e);
        } catch (ShortBufferException e) {
            throw new CryptoOperationFailedException(e);
        } catch (CertificateParsingException e) {
            throw new CryptoOperationFailedException(e);
        } catch (CertificateException e) {
            Logger.log(LOG_TAG, "Exception Certificate.", e);
            throw new CryptoOperationFailedException(e);
        } finally {
            // Runs on success and failure; an IOException on close is only logged, so it cannot
            // replace an exception already in flight.
            try {
                if (certificateByteInputStream != null) {
                    certificateByteInputStream.close();
                }
            } catch (IOException ex) {
                Logger.log(LOG_TAG, ex.getMessage());
            }
        }

        // The set holds one recipient, which Pkcs7Decoder reads at index 0.
        ASN1Set recipientInfo = getRecipientInfo(certificateStructure, encryptedKey);
        EncryptedContentInfo encryptedContentInfo =
                getEncryptedContentInfo(encryptedData);
        // The casts pick a constructor overload, since bare nulls would be ambiguous; originator
        // info and unprotected attributes are both omitted.
        EnvelopedData envelopedData =
                new EnvelopedData((OriginatorInfo) null, recipientInfo, encryptedContentInfo, (ASN1Set) null);

        // If DER encoding throws IOException it is only logged and this empty array is returned,
        // so a zero-length result signals failed encoding.
        byte[] envelopedDataBytes = new byte[0];
        try {
            ContentInfo contentInfo =
                    new ContentInfo(PKCSObjectIdentifiers.envelopedData, envelopedData);
            envelopedDataBytes = contentInfo.getEncoded("DER");
        } catch (IOException e) {
            Logger.log(LOG_TAG, "Error Creating Envelop Data from data.", e);
        }

        Logger.log(LOG_TAG, ASN1Dump.dumpAsString(envelopedData, true));
        Logger.log(LOG_TAG, ASN1Dump.dumpAsString(envelopedDataBytes, true));

        return envelopedDataBytes;
    }

    /**
     * A new key per call, so each message gets its own content key.
     */
    private byte[] generateEncryptionKey() {
        byte[] encryptionKey = new byte[KEY_LENGTH];
        new SecureRandom().nextBytes(encryptionKey);
        return encryptionKey;
    }

    private X509CertificateStructure getX509CertificateStructure(byte[] certificate) {
        return X509CertificateStructure.getInstance(certificate);
    }

    /**
     * Labels the content des-EDE3-CBC, matching Crypto's triple DES CBC cipher, and stores the
     * ciphertext as an octet string.
     */
    private EncryptedContentInfo getEncryptedContentInfo(byte[] encryptedData) {

        AlgorithmIdentifier encryptionAlgorithmIdentifier =
                new AlgorithmIdentifier(PKCSObjectIdentifiers.des_EDE3_CBC);
        DEROctetString encryptedDataBytesOctetString = new DEROctetString(encryptedData);

        EncryptedContentInfo encryptedContentInfo =
                new EncryptedContentInfo(
                        PKCSObjectIdentifiers.encryptedData,
                        encryptionAlgorithmIdentifier,
                        encryptedDataBytesOctetString);
        return encryptedContentInfo;
    }

    /**
     * The recipient is identified by the certificate's issuer name and serial number and the key
     * algorithm is recorded as rsaEncryption; Pkcs7Decoder takes the encrypted key from the fourth
     * field of this structure.
     */
    private ASN1Set getRecipientInfo(
            X509CertificateStructure certificateStructure, byte[] encryptedKey) {

        RecipientIdentifier recipientIdentifier =
                new RecipientIdentifier(
                        new IssuerAndSerialNumber(
                                certificateStructure.getIssuer(),
                                certificateStructure.getSerialNumber().getValue()));
        AlgorithmIdentifier keyEncryptionAlgorithmIdentifier =
                new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption);
        DEROctetString keyOctetString = new DEROctetString(encryptedKey);

        KeyTransRecipientInfo keyTransRecipientInfo =
                new KeyTransRecipientInfo(
                        recipientIdentifier, keyEncryptionAlgorithmIdentifier, keyOctetString);

        RecipientInfo actualRecipientInfo = new RecipientInfo(keyTransRecipientInfo);
        return new DERSet(actualRecipientInfo);
    }
}

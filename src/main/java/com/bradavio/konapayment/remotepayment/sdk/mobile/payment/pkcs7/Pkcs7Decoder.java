/*
 * Parses a BER or DER PKCS#7/CMS ContentInfo carrying enveloped data and extracts its two
 * encrypted parts: the RSA-wrapped content key from the first recipient, and the encrypted
 * content. The constructor parses once and keeps the EnvelopedData for the getters.
 * getPkcs7DecryptEnvelopedData chains both getters with Crypto: it unwraps the key with a PKCS#8
 * private key and then triple-DES-decrypts the content. Parsing and extraction failures are
 * reported as Pkcs7DecodingException.
 */
package com.bradavio.konapayment.remotepayment.sdk.mobile.payment.pkcs7;

import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.CryptoOperationFailedException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.exception.Pkcs7DecodingException;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.util.ByteUtil;
import com.bradavio.konapayment.remotepayment.sdk.mobile.payment.util.Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateParsingException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1SequenceParser;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.cms.ContentInfoParser;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.util.ASN1Dump;

public class Pkcs7Decoder {

    private final String TAG = "Pkcs7Decoder";

    /**
     * Assigned only when the constructor succeeds; since the constructor otherwise throws, every
     * instance holds parsed data.
     */
    private EnvelopedData envelopedData;

    public Pkcs7Decoder(byte[] data) throws Pkcs7DecodingException {

        try {
            ASN1StreamParser asn1Parser = new ASN1StreamParser(data);
            // The outermost object must be a sequence; anything else fails this cast and, like any
            // other parse error, is rethrown as Pkcs7DecodingException.
            ASN1SequenceParser pp = (ASN1SequenceParser) asn1Parser.readObject();
            ContentInfoParser contentInfoParser = new ContentInfoParser(pp);
            envelopedData = EnvelopedData.getInstance(contentInfoParser.getContent(16));
            Logger.log(TAG, ASN1Dump.dumpAsString(envelopedData, true));
        } catch (Exception e) {
            throw new Pkcs7DecodingException("Invalid Transaction Data ", e);
        }
    }

    /**
     * Any failure inside, including the empty-key check, reaches the caller as a
     * Pkcs7DecodingException carrying the corrupted-or-missed message.
     */
    public byte[] getPkcs7DecodedEncryptedKey() throws Pkcs7DecodingException {

        byte[] encryptedKey = null;

        try {
            envelopedData.getEncryptedContentInfo();

            // Only the first recipient is read; Pkcs7Encoder writes exactly one.
            RecipientInfo info =
                    RecipientInfo.getInstance(envelopedData.getRecipientInfos().getObjectAt(0));
            ASN1Encodable encodable = info.getInfo();
            DERSequence sequence = (DERSequence) encodable.toASN1Primitive();

            // Index 3 is the fourth field of a key transport recipient info, the encrypted key
            // after version, recipient identifier and key encryption algorithm; another recipient
            // type fails the casts and is wrapped below.
            DEROctetString key = (DEROctetString) sequence.getObjectAt(3);
            encryptedKey = key.getOctets();

            Logger.log(
                    TAG, "Encrypted Key " + ByteUtil.toHex(key.getOctets()));

            if (key == null || key.getOctets().length == 0) {
                throw new Pkcs7DecodingException(
                        "Invalid Secrete Key. Key is null or Key length is 0");
            }
        } catch (Exception e) {
            throw new Pkcs7DecodingException("Encrypted data found is corrupted or missed.", e);
        }

        return encryptedKey;
    }

    /**
     * Returns the encrypted content octets; lookup failures are wrapped in Pkcs7DecodingException.
     */
    public byte[] getEncryptedContentInfo() throws Pkcs7DecodingException {
        ASN1OctetString octet;

        try {

            EncryptedContentInfo encInfo = envelopedData.getEncryptedContentInfo();
            octet = encInfo.getEncryptedContent();

        } catch (Exception e) {
            throw new Pkcs7DecodingException("Encrypted data found is corrupted or missed.", e);
        }
        return octet.getOctets();
    }

    /**
     * The order matters: the RSA-wrapped key is recovered first with the PKCS#8 privateKeyBytes,
     * then used as the triple DES key for the content. A 16-byte recovered key, as Pkcs7Encoder
     * produces, is expanded to 24 by Crypto; lengths other than 16 or 24 fail with
     * CryptoOperationFailedException.
     */
    public byte[] getPkcs7DecryptEnvelopedData(byte[] privateKeyBytes)
            throws Pkcs7DecodingException, NoSuchAlgorithmException, InvalidKeyException,
                    InvalidKeySpecException, ShortBufferException, NoSuchPaddingException,
                    BadPaddingException, CertificateParsingException, NoSuchProviderException,
                    IllegalBlockSizeException, CryptoOperationFailedException {

        byte[] encrypted = getPkcs7DecodedEncryptedKey();
        Logger.log(TAG, "encryptedEncryptionKey " + ByteUtil.toHex(encrypted));
        Logger.log(TAG, "Private key length " + privateKeyBytes.length);
        byte[] encryptedContentInfo = getEncryptedContentInfo();
        Logger.log(TAG, "Encrypted Data " + ByteUtil.toHex(encryptedContentInfo));
        Crypto crypto = new Crypto();
        byte[] decryptedSecreteKey = crypto.decryptWithPrivateKey(encrypted, privateKeyBytes);
        Logger.log(TAG, "decryptedSecreteKey length " + decryptedSecreteKey.length);
        byte[] decryptedSensitiveData =
                crypto.decryptData(encryptedContentInfo, decryptedSecreteKey);
        Logger.log(TAG, "decryptedSensitiveData length " + decryptedSensitiveData.length);

        return decryptedSensitiveData;
    }
}

/*
 * Builds a signed registration assertion as nested tag-length-value records, with every tag and
 * length as a two-byte little-endian value, and returns it as URL-safe Base64. getAssertions wraps
 * getRegAssertion. getRegAssertion writes the key registration data from getSignedData, followed
 * by a block holding a signature over it. The AAID is always the simulator's protocol name. The
 * key alias is derived from the caller's prefix and suffix around the first listed model found in
 * that name, both to read the public key and to sign.
 */
package com.teltevio.swidchauthsdk.op.processor;

import sdk.core.internal.crypto.HashUtils;

import android.util.Base64;

import com.teltevio.swidchauthsdk.authenticator.Simulator;
import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.msg.obj.TagsEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;

public class RegAssertionBuilder {


    /**
     * Both arguments are required. Either one being null throws IllegalArgumentException before
     * any field is set.
     */
    public RegAssertionBuilder(KeyPair keyPair, Simulator mSimulator) {
        if (keyPair == null || mSimulator == null)
            throw new IllegalArgumentException();
        this.keyPair = keyPair;
        this.simulator = mSimulator;
    }

    private Simulator simulator = null;
    private KeyPair keyPair = null;

    /**
     * For example, 0x1234 gives {0x34, 0x12}. Bits above the low 16 are dropped, so 70000
     * (0x11170) is written as 4464 (0x1170).
     */
    private byte[] encodeInt(int value) {
        /* little-endian 16-bit value: low byte first, then the high byte */
        byte aa = (byte) ((value & 0xff) >> 0);
        byte ab = (byte) ((value & 0x0000ff00) >> 8);
        return new byte[]{aa, ab};
    }

    /**
     * Here the AAID comes from the simulator's protocol name, encoded in the platform default
     * charset.
     */
    private byte[] getAAID() throws IOException {
        ByteArrayOutputStream aaidRaw = new ByteArrayOutputStream();
        aaidRaw.write(simulator.getProtocolName().getBytes());
        return aaidRaw.toByteArray();
    }

    /**
     * Uses the same alias rule as the authentication path: prefix, first listed model contained in
     * the protocol name, suffix, then SHA-256 via digestToString. Without a matching model only
     * the prefix is hashed.
     */
    private String getAlgorithm(String preInputChar, String postInputChar) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String aaid = simulator.getProtocolName();
        // without a matching model the prefix alone names the key
        String keyAlias = preInputChar;
        for (int i = 0; i < Constants.aaid_model_list.length; i++) {
            if (aaid.contains(Constants.aaid_model_list[i])) {
                keyAlias = preInputChar + Constants.aaid_model_list[i] + postInputChar;
                break;
            }
        }
        keyAlias = HashUtils.digestToString(keyAlias, "SHA-256");
        PublicKey pubKey = HashUtils.keyFromDigest(keyAlias);
        return pubKey.getAlgorithm();
    }

    /**
     * Looks up the entry in AndroidKeyStore under "teltevio_sig_key_" followed by the hashed
     * alias. The key store must be loaded before it can be queried.
     */
    private byte[] getCertificateRawBytesFromKeyStore(String preInputChar, String postInputChar) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String aaid = simulator.getProtocolName();
        String uaf_key = preInputChar;
        for (int i = 0; i < Constants.aaid_model_list.length; i++) {
            if (aaid.contains(Constants.aaid_model_list[i])) {
                uaf_key = preInputChar + Constants.aaid_model_list[i] + postInputChar;
                break;
            }
        }

        String alias = HashUtils.digestToString(uaf_key, "SHA-256");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        String entryAlias = "teltevio_sig_key_" + alias;
        return (keyStore.isKeyEntry(entryAlias) ? keyStore.getCertificate(entryAlias) : null).getEncoded();
    }

    /**
     * Returns the public key in raw form. For RSA it is the unsigned modulus bytes followed
     * directly by the unsigned exponent bytes, with no length between them. For any other key it
     * is a 0x04 byte followed by the EC point from HashUtils.encodeEcPoint.
     */
    private byte[] getPubKeyRawBytesFromKeyStore(String preInputChar, String postInputChar) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String aaid = simulator.getProtocolName();
        String uaf_key = preInputChar;
        for (int i = 0; i < Constants.aaid_model_list.length; i++) {
            if (aaid.contains(Constants.aaid_model_list[i])) {
                uaf_key = preInputChar + Constants.aaid_model_list[i] + postInputChar;
                break;
            }
        }

        String alias = HashUtils.digestToString(uaf_key, "SHA-256");
        final PublicKey publicKey = HashUtils.keyFromDigest(alias);
        byte[] keyBytes;
        if (publicKey.getAlgorithm().equalsIgnoreCase("RSA")) {
            RSAPublicKey rsakey = (RSAPublicKey) publicKey;
            ByteArrayOutputStream modulus = new ByteArrayOutputStream();
            modulus.write(HashUtils.toUnsignedBytes(rsakey.getModulus()));//RSA modulus and exponent are written as unsigned integers.
            modulus.write(HashUtils.toUnsignedBytes(rsakey.getPublicExponent()));
            keyBytes = modulus.toByteArray();
        } else {
            byte[] point = HashUtils.encodeEcPoint((ECPublicKey) publicKey);

            // 65 is only the initial capacity; the stream grows if the point is longer.
            ByteArrayOutputStream pubKeyRaw = new ByteArrayOutputStream(65);
            pubKeyRaw.write(0x04);// uncompressed point form
            pubKeyRaw.write(point);
            keyBytes = pubKeyRaw.toByteArray();
        }
        return keyBytes;
    }

    private byte[] getFC(String finalChallenge) throws NoSuchAlgorithmException {
        byte[] fcRaw = finalChallenge.getBytes();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest(fcRaw);
    }

    /**
     * Returns four two-byte zeros, 8 bytes in all. The sign counter written at registration is
     * therefore always 0.
     */
    private byte[] getCounters() throws IOException {
        byte[] signCounter = encodeInt(0);
        byte[] UAuthTypeIndex = encodeInt(0);
        byte[] KeyProtection = encodeInt(0);
        byte[] MatcherProtection = encodeInt(0);

        ByteArrayOutputStream counterRaw = new ByteArrayOutputStream();
        counterRaw.write(signCounter);
        counterRaw.write(UAuthTypeIndex);
        counterRaw.write(KeyProtection);
        counterRaw.write(MatcherProtection);
        return counterRaw.toByteArray();
    }

    /**
     * Writes the key registration data in this order, each as tag, 16-bit length and value: AAID,
     * assertion info, final-challenge hash, key ID, counters and public key. The key ID is written
     * as the caller's raw bytes, with no Base64 decoding.
     */
    private byte[] getSignedData(String finalChallenge, byte[] keyId, String preInputChar, String postInputChar) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        ByteArrayOutputStream signedDataRaw = new ByteArrayOutputStream();

        int TLV_tags5_fc = TagsEnum.TAG_FINAL_CHALLENGE.id;
        int TLV_tags6_aaid = TagsEnum.TAG_AAID.id;
        int TLV_tags14_assertion_info = TagsEnum.TAG_ASSERTION_INFO.id;

        int TLV_tags17_keyid = TagsEnum.TAG_KEYID.id;
        int TLV_tags19_SignCounnters = TagsEnum.TAG_COUNTERS.id;
        int TLV_tags23_pub_key = TagsEnum.TAG_PUB_KEY.id;

        signedDataRaw.write(encodeInt(TLV_tags6_aaid));
        byte[] aaidRaw = getAAID();
        signedDataRaw.write(encodeInt(aaidRaw.length));
        signedDataRaw.write(aaidRaw);

        signedDataRaw.write(encodeInt(TLV_tags14_assertion_info));
        // RSA and other keys differ only at index 3 (8 against 1) and index 5 (2 against 0); all
        // other bytes match.
        byte[] assertionInfoArray = new byte[7];

        // Unlike the authentication builder there is no fallback here, so a failed key lookup
        // aborts the whole registration.
        String algorithm = getAlgorithm(preInputChar, postInputChar);

        if (algorithm.equalsIgnoreCase("RSA")) {
            assertionInfoArray[0] = 1;
            assertionInfoArray[1] = 0;
            assertionInfoArray[2] = 1;
            assertionInfoArray[3] = 8;
            assertionInfoArray[4] = 0;
            assertionInfoArray[5] = 2;
            assertionInfoArray[6] = 1;
        } else {
            assertionInfoArray[0] = 1;
            assertionInfoArray[1] = 0;
            assertionInfoArray[2] = 1;
            assertionInfoArray[3] = 1;
            assertionInfoArray[4] = 0;
            assertionInfoArray[5] = 0;
            assertionInfoArray[6] = 1;
        }

        signedDataRaw.write(encodeInt(assertionInfoArray.length));
        signedDataRaw.write(assertionInfoArray);


        signedDataRaw.write(encodeInt(TLV_tags5_fc));
        byte[] finalChallengeRaw = getFC(finalChallenge);
        signedDataRaw.write(encodeInt(finalChallengeRaw.length));
        signedDataRaw.write(finalChallengeRaw);

        signedDataRaw.write(encodeInt(TLV_tags17_keyid));
        signedDataRaw.write(encodeInt(keyId.length));

        signedDataRaw.write(keyId);
        signedDataRaw.write(encodeInt(TLV_tags19_SignCounnters));
        byte[] signCountersRaw = getCounters();
        signedDataRaw.write(encodeInt(signCountersRaw.length));
        signedDataRaw.write(signCountersRaw);

        signedDataRaw.write(encodeInt(TLV_tags23_pub_key));
        byte[] pubkeyRaw = getPubKeyRawBytesFromKeyStore(preInputChar, postInputChar);
        signedDataRaw.write(encodeInt(pubkeyRaw.length));
        signedDataRaw.write(pubkeyRaw);

        return signedDataRaw.toByteArray();
    }

    private byte[] getSignature(String preInputChar, String postInputChar, byte[] signedData) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {

        // The protocol name fills the AAID slot, so the signing key is found from the same alias
        // parts as in getAlgorithm.
        return HashUtils.sign(preInputChar, simulator.getProtocolName(), postInputChar, signedData);
    }

    /**
     * The surrogate block holds only the signature record; no certificate is added to it.
     */
    private byte[] getAttestationBasicSurrogate(String preInputChar, String postInputChar, byte[] signedData) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        ByteArrayOutputStream attestRaw = new ByteArrayOutputStream();

        int TLV_tags12_signature = TagsEnum.TAG_SIGNATURE.id;
        attestRaw.write(encodeInt(TLV_tags12_signature));
        byte[] sigArray = getSignature(preInputChar, postInputChar, signedData);
        attestRaw.write(encodeInt(sigArray.length));
        attestRaw.write(sigArray);

        return attestRaw.toByteArray();
    }

    private byte[] getRegAssertion(String finalChallenge, byte[] keyId, String preInputChar, String postInputChar) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        ByteArrayOutputStream regAssertionRaw = new ByteArrayOutputStream();

        int TLV_tags2_uafKRD = TagsEnum.TAG_UAFV1_KRD.id;
        int TLV_tags22_attestationBasicSurrogate = TagsEnum.TAG_ATTESTATION_BASIC_SURROGATE.id;

        regAssertionRaw.write(encodeInt(TLV_tags2_uafKRD));
        byte[] uafKRDArray = getSignedData(finalChallenge, keyId, preInputChar, postInputChar);
        regAssertionRaw.write(encodeInt(uafKRDArray.length));
        regAssertionRaw.write(uafKRDArray);


        // The snapshot is taken before the surrogate tag is written. The signature therefore
        // covers the registration-data tag, its length and its contents.
        byte[] uafKRDIntermediate = regAssertionRaw.toByteArray();

        regAssertionRaw.write(encodeInt(TLV_tags22_attestationBasicSurrogate));
        byte[] AttestationBasicSurrogateArray = getAttestationBasicSurrogate(preInputChar, postInputChar, uafKRDIntermediate);
        regAssertionRaw.write(encodeInt(AttestationBasicSurrogateArray.length));
        regAssertionRaw.write(AttestationBasicSurrogateArray);

        return regAssertionRaw.toByteArray();
    }

    public String getAssertions(String finalChallenge, byte[] keyId, String preInputChar, String postInputChar) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        ByteArrayOutputStream assertionRaw = new ByteArrayOutputStream();

        int TLV_tags20_uafRegAssertion = TagsEnum.TAG_UAFV1_REG_ASSERTION.id;
        assertionRaw.write(encodeInt(TLV_tags20_uafRegAssertion));
        byte[] regAssertionArray = getRegAssertion(finalChallenge, keyId, preInputChar, postInputChar);
        assertionRaw.write(encodeInt(regAssertionArray.length));
        assertionRaw.write(regAssertionArray);

        // The outer record is encoded URL-safe, without padding or line breaks.
        String assertion = Base64.encodeToString(assertionRaw.toByteArray(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return assertion;
    }
}

/*
 * Builds a signed authentication assertion as nested tag-length-value records and returns it as
 * URL-safe Base64. getAssertions wraps the result of getAuthAssertion. getAuthAssertion writes the
 * block from getSignedData, then a signature over that block. getSignedData collects the AAID,
 * assertion info, nonce, challenge hash, transaction hash, key ID and counter from the small
 * getters. The key is located from the prefix, AAID and suffix in KeyAliasInfo, both to read its
 * algorithm and to sign. No state is kept between calls, so one instance can build any number of
 * assertions.
 */
package com.teltevio.swidchauthsdk.op.processor;

import sdk.core.internal.crypto.BindingData;
import sdk.core.internal.crypto.HashUtils;
import sdk.core.internal.db.KeyAliasInfo;

import android.content.Context;
import android.util.Base64;

import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.msg.obj.TagsEnum;
import com.teltevio.swidchauthsdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthAssertionBuilder {

    private byte[] getAAID(KeyAliasInfo aliasInfo) throws IOException {
        String aaid = aliasInfo.aaid;
        ByteArrayOutputStream aaidRaw = new ByteArrayOutputStream();
        aaidRaw.write(aaid.getBytes());
        return aaidRaw.toByteArray();
    }

    /**
     * Forms the key alias from the prefix, the first entry of Constants.aaid_model_list found
     * inside the AAID, and the suffix. It hashes that alias with SHA-256 and returns the algorithm
     * name of the public key found under the digest. For example, prefix "a", a listed model "X"
     * inside the AAID and suffix "b" give the alias text "aXb" before hashing.
     */
    private String getAlgorithm(KeyAliasInfo aliasInfo) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        String aaid = aliasInfo.aaid;
        String preInputChar = aliasInfo.prefix;
        String postInputChar = aliasInfo.suffix;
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
     * Hashes the bytes of the final challenge string, in the platform default charset, with
     * SHA-256, so the value is always 32 bytes.
     */
    private byte[] getFC(String finalChallenge) throws NoSuchAlgorithmException {
        byte[] fcRaw = finalChallenge.getBytes();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest(fcRaw);
    }

    /**
     * Decodes content from Base64 and tests whether it is a JSON object with a signType longer
     * than one character and a non-empty signData array, while the signData argument is also
     * non-empty. Only then is the decoded signData argument hashed; in every other case the
     * decoded content is hashed. A missing signType or signData key makes getString or
     * getJSONArray throw, which ends in the catch.
     */
    private byte[] getTransactionContent(String content, String signData) throws NoSuchAlgorithmException {
        String jsonString = new String(Utils.base64Decode(content));
        boolean jsonValid = Utils.isJSONValid(jsonString);
        boolean isJSON = false;
        if (jsonValid) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String signType = jsonObject.getString("signType");
                JSONArray signDataArray = jsonObject.getJSONArray("signData");
                if (signType.length() > 1 && signDataArray.length() > 0 && signData.length() > 0)
                    isJSON = true;
            } catch (final JSONException e) {
                // malformed sign request: the content itself is hashed
                isJSON = false;
            }
        }
        // sign requests hash the sign data, anything else hashes the decoded content
        byte[] rawData = isJSON ? Utils.base64Decode(signData) : Utils.base64Decode(content);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest(rawData);
    }

    /**
     * The key ID arrives as Base64 text and is written as its decoded bytes.
     */
    private byte[] getKeyId(String keyId) throws IOException {
        ByteArrayOutputStream keyIdRaw = new ByteArrayOutputStream();
        keyIdRaw.write(Utils.base64Decode(keyId));
        return keyIdRaw.toByteArray();
    }

    /**
     * Encodes the sign counter through Utils.encodeInt with a width of 4.
     */
    private byte[] getCounters(int counter) throws IOException {
        byte[] counterArray = Utils.encodeInt(counter, 4);
        ByteArrayOutputStream counterRaw = new ByteArrayOutputStream();
        counterRaw.write(counterArray);
        return counterRaw.toByteArray();
    }

    /**
     * Writes the signed-data fields in this order, each as tag, length and value: AAID, assertion
     * info, authenticator nonce, final-challenge hash, transaction-content hash, key ID and sign
     * counter. The receiver reads them in this sequence, so the order must stay as it is.
     */
    private byte[] getSignedData(KeyAliasInfo keyAliasInfo, String keyId, int signCounter, String finalChallenge, String transaction, String signdata) throws IOException, NoSuchAlgorithmException {
        ByteArrayOutputStream signedDataRaw = new ByteArrayOutputStream();

        int TLV_tags5_fc = TagsEnum.TAG_FINAL_CHALLENGE.id;
        int TLV_tags6_aaid = TagsEnum.TAG_AAID.id;
        int TLV_tags14_assertion_info = TagsEnum.TAG_ASSERTION_INFO.id;
        int TLV_tags15_authentucatonr_nonce = TagsEnum.TAG_AUTHENTICATOR_NONCE.id;
        int TLV_tag16_transactionContentHash = TagsEnum.TAG_TRANSACTION_CONTENT_HASH.id;
        int TLV_tags17_keyid = TagsEnum.TAG_KEYID.id;
        int TLV_tags19_SignCounnters = TagsEnum.TAG_COUNTERS.id;

        signedDataRaw.write(Utils.encodeInt(TLV_tags6_aaid));
        byte[] aaidRaw = getAAID(keyAliasInfo);
        signedDataRaw.write(Utils.encodeInt(aaidRaw.length));
        signedDataRaw.write(aaidRaw);

        signedDataRaw.write(Utils.encodeInt(TLV_tags14_assertion_info));
        // Bytes 0 to 2 are always 1, 0, 1 and byte 4 is always 0; only byte 3 depends on the key
        // algorithm.
        byte[] assertionInfoArray = new byte[5];

        assertionInfoArray[0] = 1;
        assertionInfoArray[1] = 0;
        assertionInfoArray[2] = 1;
        try {
            String ALGO = getAlgorithm(keyAliasInfo);
            if (ALGO.equalsIgnoreCase("RSA")) {
                assertionInfoArray[3] = 8;
            } else
                assertionInfoArray[3] = 1;

            assertionInfoArray[4] = 0;
        } catch (Exception e) {

            // Any failure to read the key's algorithm gives the same value as a non-RSA key, so
            // the assertion is still built rather than aborted.
            assertionInfoArray[3] = 1;
            assertionInfoArray[4] = 0;
        }

        signedDataRaw.write(Utils.encodeInt(assertionInfoArray.length));
        signedDataRaw.write(assertionInfoArray);

        signedDataRaw.write(Utils.encodeInt(TLV_tags15_authentucatonr_nonce));
        // The value is the bytes of the string that digestToString returns for the SHA-256 of
        // BindingData.getNonce(), not the raw digest bytes.
        byte[] authenticatorNonceRaw = HashUtils.digestToString(BindingData.getNonce(), "SHA-256").getBytes();
        signedDataRaw.write(Utils.encodeInt(authenticatorNonceRaw.length));
        signedDataRaw.write(authenticatorNonceRaw);

        signedDataRaw.write(Utils.encodeInt(TLV_tags5_fc));
        byte[] finalChallengeRaw = getFC(finalChallenge);
        signedDataRaw.write(Utils.encodeInt(finalChallengeRaw.length));
        signedDataRaw.write(finalChallengeRaw);

        signedDataRaw.write(Utils.encodeInt(TLV_tag16_transactionContentHash));
        // With null or empty transaction content, the tag is still written, with length 0 and no
        // value bytes, so the record is present but empty.
        if (transaction == null || transaction.length() == 0) {
            signedDataRaw.write(Utils.encodeInt(0));
        } else {
            byte[] transActionContentHashRaw = getTransactionContent(transaction, signdata);
            signedDataRaw.write(Utils.encodeInt(transActionContentHashRaw.length));
            signedDataRaw.write(transActionContentHashRaw);
        }

        signedDataRaw.write(Utils.encodeInt(TLV_tags17_keyid));
        byte[] keyIdRaw = getKeyId(keyId);
        signedDataRaw.write(Utils.encodeInt(keyIdRaw.length));
        signedDataRaw.write(keyIdRaw);

        signedDataRaw.write(Utils.encodeInt(TLV_tags19_SignCounnters));
        byte[] signCountersRaw = getCounters(signCounter);
        signedDataRaw.write(Utils.encodeInt(signCountersRaw.length));
        signedDataRaw.write(signCountersRaw);
        return signedDataRaw.toByteArray();
    }

    /**
     * Signs through HashUtils.sign, passing the same prefix, AAID and suffix that getAlgorithm
     * combines into the key alias.
     */
    public byte[] getSignatureFromKeyStore(KeyAliasInfo keyAliasInfo, byte[] signedData) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        String aaid = keyAliasInfo.aaid;
        String preInputChar = keyAliasInfo.prefix;
        String postInputChar = keyAliasInfo.suffix;
        return HashUtils.sign(preInputChar, aaid, postInputChar, signedData);
    }

    private byte[] getAuthAssertion(KeyAliasInfo keyAliasInfo, String keyId, int signCounter, String finalChallenge, String transaction, String signdata) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        ByteArrayOutputStream assertionRaw = new ByteArrayOutputStream();

        int TLV_tags10_uafSignedData = TagsEnum.TAG_UAFV1_SIGNED_DATA.id;
        int TLV_tags12_signature = TagsEnum.TAG_SIGNATURE.id;

        assertionRaw.write(Utils.encodeInt(TLV_tags10_uafSignedData));
        byte[] signedDataArray = getSignedData(keyAliasInfo, keyId, signCounter, finalChallenge, transaction, signdata);
        assertionRaw.write(Utils.encodeInt(signedDataArray.length));
        assertionRaw.write(signedDataArray);

        // The snapshot is taken before the signature tag is written. The signature therefore
        // covers the signed-data tag, its length and its contents, and nothing after them. Taking
        // it later would change what is signed.
        byte[] signedDataIntermediate = assertionRaw.toByteArray();

        assertionRaw.write(Utils.encodeInt(TLV_tags12_signature));
        byte[] sigArray = getSignatureFromKeyStore(keyAliasInfo, signedDataIntermediate);
        assertionRaw.write(Utils.encodeInt(sigArray.length));
        assertionRaw.write(sigArray);

        return assertionRaw.toByteArray();
    }

    public String getAssertions(KeyAliasInfo keyAliasInfo, String keyId, int signCounter, String finalChallenge, String transaction, String signdata) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        ByteArrayOutputStream assertionRaw = new ByteArrayOutputStream();
        int TLV_tags20_uafAuthAssertion = TagsEnum.TAG_UAFV1_AUTH_ASSERTION.id;
        assertionRaw.write(Utils.encodeInt(TLV_tags20_uafAuthAssertion));
        byte[] authAssertionArray = getAuthAssertion(keyAliasInfo, keyId, signCounter, finalChallenge, transaction, signdata);
        assertionRaw.write(Utils.encodeInt(authAssertionArray.length));
        assertionRaw.write(authAssertionArray);

        String assertion = Base64.encodeToString(assertionRaw.toByteArray(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        return assertion;
    }

    public AuthAssertionBuilder(Context context, Cipher cipher) {
    }
}

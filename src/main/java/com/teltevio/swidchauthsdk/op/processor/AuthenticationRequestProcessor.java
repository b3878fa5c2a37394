/*
 * Turns an authentication request into an AuthenticateOut that holds a signed assertion and its
 * scheme name. processRequest creates a new AuthAssertionBuilder for each request from the stored
 * context and cipher. setAssertions then picks the transaction content and asks that builder for
 * the Base64 assertion.
 */
package com.teltevio.swidchauthsdk.op.processor;

import sdk.core.internal.db.KeyAliasInfo;

import android.content.Context;

import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateOut;
import com.teltevio.swidchauthsdk.msg.obj.Transaction;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;

public class AuthenticationRequestProcessor {

    private static final String TAG = "AuthenticationRequestProcessor";
    private Context mContext = null;
    private Cipher mCipher = null;

    public AuthenticationRequestProcessor(Context context, Cipher cipher) {
        mContext = context;
        mCipher = cipher;
    }

    private void setAssertions(KeyAliasInfo keyAliasInfo, String keyId, int signCounter, AuthenticateOut authenticateOut, AuthAssertionBuilder auth, String finalChallenge, Transaction[] transaction, String signData, String AssertionScheme) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        // Only the first transaction is read, and its pkcs7Content takes precedence over content.
        // With a null array the empty string reaches the builder, which then writes an empty
        // transaction-hash record.
        String transContent = "";
        if (transaction != null && transaction.length > 0) {
            if (transaction[0].pkcs7Content != null) {
                transContent = transaction[0].pkcs7Content;
            } else {
                transContent = transaction[0].content;
            }
        }

        authenticateOut.assertionScheme = AssertionScheme;
        authenticateOut.assertion = auth.getAssertions(keyAliasInfo, keyId, signCounter, finalChallenge, transContent, signData);
    }

    /**
     * Both output fields are filled before returning. Any key store, digest or signing exception
     * from the builder propagates to the caller and no partial output is returned.
     */
    public AuthenticateOut processRequest(KeyAliasInfo keyAliasInfo, String keyId, int signCounter, AuthenticateIn authenticateIn, String AssertionScheme, String signData) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        AuthenticateOut authenticateOut = new AuthenticateOut();
        AuthAssertionBuilder assertion = new AuthAssertionBuilder(mContext, mCipher);
        setAssertions(keyAliasInfo, keyId, signCounter, authenticateOut, assertion, authenticateIn.finalChallenge, authenticateIn.transaction, signData, AssertionScheme);
        return authenticateOut;
    }
}

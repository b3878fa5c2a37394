/*
 * Turns a registration request into a RegisterOut that holds a Base64 registration assertion and
 * the scheme name. processRequest builds a new RegAssertionBuilder from the key pair and simulator
 * for each request. It then passes the request's final challenge and the uaid bytes to
 * setAssertions.
 */
package com.teltevio.swidchauthsdk.op.processor;

import com.teltevio.swidchauthsdk.authenticator.Simulator;
import com.teltevio.swidchauthsdk.msg.obj.RegisterIn;
import com.teltevio.swidchauthsdk.msg.obj.RegisterOut;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public class RegistrationRequestProcessor{
    private void setAppId(RegisterIn registerIn, RegisterOut registerOut){
    }

    private void setAssertions(RegisterOut registerOut, RegAssertionBuilder asm, String finalChallenge,
                               byte[] uaid, String preInputChar, String postInputChar, String AttestScheme)
            throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        registerOut.assertion = asm.getAssertions(finalChallenge, uaid, preInputChar, postInputChar);
        registerOut.assertionScheme = AttestScheme;
    }

    public RegisterOut processRequest(RegisterIn registerIn, KeyPair keys, byte[] uaid, String postInputChar, Simulator mSimulator)
            throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, SignatureException, UnrecoverableEntryException, CertificateException {
        RegisterOut registerOut = new RegisterOut();
        // A null key pair or simulator makes this constructor throw IllegalArgumentException.
        RegAssertionBuilder asm = new RegAssertionBuilder(keys,mSimulator);
        setAppId(registerIn,registerOut);
        // The request's username becomes the key alias prefix, and the simulator's description
        // becomes the assertion scheme.
        setAssertions(registerOut,asm,registerIn.finalChallenge,uaid, registerIn.username,postInputChar,mSimulator.getDescription());
        return registerOut;
    }
}

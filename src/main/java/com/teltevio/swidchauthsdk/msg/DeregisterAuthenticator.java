package com.teltevio.swidchauthsdk.msg;

/**
 * One authenticator key to deregister
 */
public class DeregisterAuthenticator {
    public String aaid;
    public String keyID;
}

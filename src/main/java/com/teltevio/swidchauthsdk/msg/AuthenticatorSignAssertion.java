package com.teltevio.swidchauthsdk.msg;

/**
 * One signed assertion of an authentication response
 */
public class AuthenticatorSignAssertion {
    public String assertionScheme;
    public String assertion;
}

package com.teltevio.swidchauthsdk.msg;

/**
 * UAF authentication response to the server; fcParams is the Base64url final challenge
 */
public class AuthenticationResponse {
    public OperationHeader header;
    public String fcParams;
    public AuthenticatorSignAssertion[] assertions;
}

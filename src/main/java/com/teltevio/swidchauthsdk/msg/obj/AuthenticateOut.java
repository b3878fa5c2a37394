package com.teltevio.swidchauthsdk.msg.obj;

/**
 * ASM Authenticate response: a Base64url assertion and its scheme
 */
public class AuthenticateOut {
    public String assertion;
    public String assertionScheme;
}

package com.teltevio.swidchauthsdk.msg.obj;

/**
 * ASM Register response: a Base64url registration assertion and its scheme
 */
public class RegisterOut {
    public String assertion;
    public String assertionScheme;
}

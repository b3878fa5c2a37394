package com.teltevio.swidchauthsdk.msg.obj;

/**
 * Transaction text that the user confirms; content and pkcs7Content are Base64url text.
 */
public class Transaction {
    public String contentType;
    public String content;
    public String pkcs7Content;
}

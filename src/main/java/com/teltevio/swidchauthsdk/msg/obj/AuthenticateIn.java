package com.teltevio.swidchauthsdk.msg.obj;

/**
 * ASM Authenticate request arguments
 */
public class AuthenticateIn {
    public String appID;
    public String[] keyIDs;
    public String finalChallenge;
    public Transaction[] transaction;

    public AuthenticateIn(String appID, String[] keyIDs, String finalChallenge, Transaction[] transaction) {
        this.appID = appID;
        this.keyIDs = keyIDs;
        this.finalChallenge = finalChallenge;
        this.transaction = transaction;
    }
}

package com.teltevio.swidchauthsdk.msg.obj;

/**
 * ASM Deregister request arguments
 */
public class DeregisterIn {
    public String appID;
    public String keyID;

    public DeregisterIn(String appID, String keyID) {
        this.appID = appID;
        this.keyID = keyID;
    }
}

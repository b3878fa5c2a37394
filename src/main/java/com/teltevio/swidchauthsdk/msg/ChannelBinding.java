package com.teltevio.swidchauthsdk.msg;

/**
 * TLS channel binding data of the final challenge
 */
public class ChannelBinding {
    public String serverEndPoint;
    public String tlsServerCertificate;
    public String tlsUnique;
    public String cid_pubkey;
}

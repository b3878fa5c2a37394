package com.teltevio.swidchauthsdk.msg;

/**
 * UAF deregistration request from the server
 */
public class DeregistrationRequest {
    public OperationHeader header;
    public DeregisterAuthenticator[] authenticators;
}

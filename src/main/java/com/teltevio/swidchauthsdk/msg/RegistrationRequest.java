package com.teltevio.swidchauthsdk.msg;

/**
 * UAF registration request from the server
 */
public class RegistrationRequest {
    public OperationHeader header;
    public String challenge;
    public String username;
    public Policy policy;
}

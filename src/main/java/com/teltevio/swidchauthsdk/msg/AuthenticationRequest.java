package com.teltevio.swidchauthsdk.msg;

import com.teltevio.swidchauthsdk.msg.obj.Transaction;

/**
 * UAF authentication request from the server
 */
public class AuthenticationRequest {
    public OperationHeader header;
    public String challenge;
    public Transaction[] transaction;
    public Policy policy;
}

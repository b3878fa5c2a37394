package com.teltevio.swidchauthsdk.msg;

/**
 * ASM request types
 */
public enum Request {
    Register,
    Authenticate,
    Deregister
}

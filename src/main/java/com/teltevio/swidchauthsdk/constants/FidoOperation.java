package com.teltevio.swidchauthsdk.constants;

/**
 * Enum for describing FIDO registration/authentication/deregistration request type.
 */
public enum FidoOperation {
    REG,
    AUTH,
    DEREG
}

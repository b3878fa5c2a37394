package com.teltevio.swidchauthsdk.constants;

/**
 * Enum for describing FIDO biometric type
 */
public enum FidoBioType {
    BIOMETRICS,
    PINCODE,
    PATTERN
}

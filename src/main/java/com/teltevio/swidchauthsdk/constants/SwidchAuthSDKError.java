package com.teltevio.swidchauthsdk.constants;

public interface SwidchAuthSDKError {

    int NO_ERROR = 0;
    int INSECURE_TRANSPORT = 2; // Insecure transport
    int USER_CANCELLED = 3;     // User cancelled operation
    int UNSUPPORTED_VERSION = 4;    // Unsupported version
    int NO_SUITABLE_AUTHENTICATOR = 5;  // There is no suitable authenticator
    int PROTOCOL_ERROR = 6; // Protocol error
    int UNTRUSTED_FACET_ID = 7; // Untrusted FacetID
    int USER_LOCKOUT = 16;  // User lockout
    int USER_NOT_ENROLLED = 17; // User is not enrolled for this RP
    int DECODING_ERROR = 232; // Decoding UAF message error
    int ENCODING_ERROR = 231; // Encoding UAF message error
    int DECRYPTION_ERROR = 234; // Decryption error
    int ENCRYPTION_ERROR = 233; // Encryption error
    int KEY_GENERATE_ERROR = 230; // Key generate error
    int BIOMETRY_AUTH_FAILED = 52;  // Biometric Authentication failed
    int UNAVAILABLE_BIOMETRY = 53;  // Biometrics authentication unavailable
    int USERCERT_EXPIRED = 65;  // User certificate expired
    int NO_USER_CERT = 60;  // User certificate not available
    int NO_OID_KEY = 61;    // "OIDKEY does not exist."
    int BIOMETRY_USE_DENIED = 51; // Ability to use biometry is denied
    int USER_NOT_RESPONSIVE = 14; // User did not respond with Authenticator
    int DUPLICATE_USER = 55;
    int INVALID_TRANSACTION_CONTENT = 13;   // "Invalid transaction content type
    int USER_BIOMETRY_CHANGED = 50;

    int UNKNOWN = 255; // Unknown error
    int POLICY_MATCH_FAILED = 240;
    int REG_DATA_MATCH_FAILED = 241;
    int INVALID_LICENSE = 243; // Invalid License
    int INPUT_PARAMS_ERROR = 210; // Invalid argument
    int INVALID_SERVER_RESPONSE = 211; // Invalid Server Response
    int INVALID_SERVER_DATA = 212;
    int INVALID_JSON_FORMAT = 213;
    int LOCKED_PIN = 222; // PIN is locked
    int USER_NOT_REGISTERED = 224; // User not registered
    int INVALID_PIN = 220;
    int UNAVAILABLE_PIN = 221; // Unavailable PIN
    int USER_EXPIRED = 225; // User expired
}

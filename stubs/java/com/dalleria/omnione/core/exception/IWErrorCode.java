/*
 * Stand-in for the OmniOne SDK's error codes (the codes that KFTCFDidErrorCode maps).
 */
package com.dalleria.omnione.core.exception;

public enum IWErrorCode implements IWErrorEnumInterface {
    ERR_CODE_KEYMANAGER_LOCKED(1000, "KeyManager is locked"),
    ERR_CODE_KEYMANAGER_FILE_NOT_EXIST(1001, "WalletFile does not exist"),
    ERR_CODE_KEYMANAGER_FILE_LOAD_FAIL(1002, "Failed to load the WalletFile"),
    ERR_CODE_KEYMANAGER_FILE_WRITE_FAIL(1003, "Failed to write the WalletFile"),
    ERR_CODE_KEYMANAGER_KEYID_NOT_EXIST(1010, "The keyId does not exist"),
    ERR_CODE_KEYMANAGER_PASSWORD_NOT_MATCH(1021, "The Password does not match with the set one"),
    ERR_CODE_KEYMANAGER_SIGN_FAIL(1040, "Failed to sign data"),
    ERR_CODE_KEYMANAGER_VC_INVALID(1050, "The VC being provided is invalid"),
    ERR_CODE_KEYMANAGER_SHARED_SECRET_FAIL(1072, "Failed to generate shared secret"),
    ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_KEYGEN_FAIL(1100, "Key generation in DefaultKeyStore is fail"),
    ERR_CODE_KEYMANAGER_DEFAULTKEYSTORE_AUTHENTICATE_FAIL(1101, "Authenticating in DefaultKeyStore is fail"),
    ERR_CODE_DIDMANAGER_FILE_NOT_EXIST(2000, "Document file does not exist"),
    ERR_CODE_DIDMANAGER_DOCUMENT_INVALID(2003, "Did document is invalid"),
    ERR_CODE_BCFETCH_UNREGISTERED_SP_DID(2024, "The DelegateDID does not exist"),
    ERR_CODE_UNKNOWN(9999, "Unknown Error");

    private final int code;
    private final String msg;

    IWErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public static IWErrorCode getEnumByCode(int code) {
        for (IWErrorCode e : values()) if (e.code == code) return e;
        return ERR_CODE_UNKNOWN;
    }
}

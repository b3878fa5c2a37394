package com.dalleria.ksw;

/** An RSKSW failure: a negative error code (0 when only a message is given) and its message. */
public class RSKSWException extends Exception {
    public int errorCode;

    public RSKSWException(int errorCode) {
        super(RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(errorCode));
        this.errorCode = errorCode;
    }

    public RSKSWException(String message) {
        super(message);
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

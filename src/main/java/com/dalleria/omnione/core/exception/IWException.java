/*
 * Subclass of IWCommonException that adds getStatusCode as a second accessor for the same code.
 * Its integer-only constructors look up the matching IWErrorCode constant through getEnumByCode.
 */
package com.dalleria.omnione.core.exception;

public class IWException extends IWCommonException {

    private static final long serialVersionUID = 2584536544817080786L;


    @Override
    public int getErrorCode() {
        return errorCode;
    }
    public int getStatusCode() {
        return errorCode;
    }

    @Override
    public String getErrorReason() {
        return errorReason;
    }

    /**
     * Uses the (int, String) parent constructor, so the text becomes errorMsg and getErrorReason
     * returns null.
     */
    public IWException(int code, String errorReason) {
        super(code, errorReason);
    }



    public IWException(IWErrorCode e, Throwable s) {
        super(e, s);
    }

    public IWException(IWErrorCode e) {
        super(e);
    }

    public IWException(int code) {
        // Whatever getEnumByCode returns for the code is handed to the IWErrorEnumInterface
        // constructor.
        super(IWErrorCode.getEnumByCode(code));
    }

    public IWException(int code, Throwable s) {
        super(IWErrorCode.getEnumByCode(code), s);
    }
}

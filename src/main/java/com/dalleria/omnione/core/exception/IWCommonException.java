/*
 * Checked exception carrying an integer error code, a message and an optional reason, taken either
 * from an IWErrorEnumInterface constant or from raw values. Each constructor builds the Exception
 * message by joining code, message and reason with separator pieces from GsonWrapper.decode and
 * IWKdf.decodeString, then stores the parts in protected fields that subclasses such as
 * IWException read directly. Which fields are filled depends on the constructor, so a getter
 * returns null for a part its constructor left unset. The static decode helper shares no state
 * with the constructors.
 */
package com.dalleria.omnione.core.exception;

import com.dalleria.omnione.core.key.data.IWKdf;
import com.dalleria.omnione.core.util.json.GsonWrapper;

public class IWCommonException extends Exception {
    private static final long serialVersionUID = 6712733907628438694L;


    protected int errorCode;
    protected String errorMsg;
    protected String errorReason;


    /**
     * Records all three parts. The reason goes both into its field and at the end of the message.
     */
    public IWCommonException(IWErrorEnumInterface e, String errorReason) {
        super(GsonWrapper.decode("") +e.getCode() + IWKdf.decodeString("")+ e.getMsg() + GsonWrapper.decode("") + errorReason);
        this.errorCode = e.getCode();
        this.errorMsg = e.getMsg();
        this.errorReason = errorReason;
    }


    public IWCommonException(IWErrorEnumInterface e, String errorReason, Throwable s) {
        super(IWKdf.decodeString("") +e.getCode() + GsonWrapper.decode("") + e.getMsg() + IWKdf.decodeString("") + errorReason,s);
        this.errorCode = e.getCode();
        this.errorMsg = e.getMsg();
        this.errorReason = errorReason;
    }




    /**
     * Leaves errorReason unset, so getErrorReason returns null.
     */
    public IWCommonException(int e, String msg) {
        super(GsonWrapper.decode("") +e+ IWKdf.decodeString("")+msg);
        this.errorCode =e;
        this.errorMsg = msg;
    }


    public IWCommonException(IWErrorEnumInterface e, Throwable s) {
        super(GsonWrapper.decode("") +e.getCode() + IWKdf.decodeString("")+ e.getMsg(),s);
        this.errorCode =e.getCode();
        this.errorMsg = e.getMsg();
    }




    /**
     * Copies the enum message into errorReason rather than errorMsg, so getErrorMsg returns null
     * here.
     */
    public IWCommonException(IWErrorEnumInterface e) {
        super(GsonWrapper.decode("") +e.getCode() + IWKdf.decodeString("")+ e.getMsg());
        this.errorCode =e.getCode();
        this.errorReason = e.getMsg();
    }


    public IWCommonException(int errCode, String msg, String errorReason, Throwable s) {
        super(IWKdf.decodeString("") +errCode + GsonWrapper.decode("")+msg+ IWKdf.decodeString("")+errorReason,s);
        this.errorCode =errCode;
        this.errorMsg =msg;
        this.errorReason = errorReason;
    }

    public String getErrorReason() {
        return errorReason;
    }



    public IWCommonException(int errorCode, String msg, Throwable s) {
        super(GsonWrapper.decode("") +errorCode + IWKdf.decodeString("")+msg,s);
        this.errorCode =errorCode;
        this.errorMsg =msg;
    }


    public String getErrorMsg() {
        return errorMsg;
    }



    public IWCommonException(int errorCode, String msg, String errorReason) {
        super(GsonWrapper.decode("") +errorCode + IWKdf.decodeString("")+msg+ GsonWrapper.decode("")+errorReason);
        this.errorCode =errorCode;
        this.errorMsg =msg;
        this.errorReason = errorReason;
    }

    public int getErrorCode() {
        return errorCode;
    }

    // XORs characters from the end, alternating keys 0x0D and 0x18
    public static String decode(String text) {
        char[] result = new char[text.length()];

        // Works through pairs from the last index down. For a text of length 3, index 2 takes key
        // 0x0D, index 1 takes 0x18 and index 0 takes 0x0D again.
        for (int i = result.length - 1; i >= 0; i--) {
            char a = (char) (text.charAt(i) ^ 0x0D);
            result[i] = a;
            // The pre-decrement moves to the second character of the pair. On odd lengths it
            // reaches -1 and stops the loop before charAt(-1) would throw.
            if (0 > --i) {
                break;
            }

            char b = (char) (text.charAt(i) ^ 0x18);
            result[i] = b;
        }
        return new String(result);
    }
}

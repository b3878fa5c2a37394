/*
 * Checked exception carrying a numeric code and a detail text in protected fields; toString
 * renders them on two lines as "Code : <code>" and "DetailMessage : <text>".
 */
package com.dorletec.hive.base.exceptions;

public class KonaSEException extends Exception {

    protected int 		mExceptionCode;
    protected String 	mDetailMessage;

    public KonaSEException(int exceptioncode, String detailmessage) {
        mExceptionCode = exceptioncode;
        mDetailMessage = detailmessage;
    }

    @Override
    public String toString() {
        return "Code : " + mExceptionCode + "\n" + "DetailMessage : " + mDetailMessage;
    }
}

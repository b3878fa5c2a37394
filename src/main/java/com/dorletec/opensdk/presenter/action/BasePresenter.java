/*
 * Turns failed network calls into log lines and OnSdkListener failure callbacks. responseFail and
 * responseFail2 handle an HTTP response that came back as an error. Each logs a request-id header
 * and reads the error body once. It treats 500 and 503 as server errors and otherwise parses the
 * body as JSON with Gson, passing the parsed fields to the listener or falling back to the HTTP
 * code and message. failure handles a Throwable raised before any response and picks its messages
 * by exception type. Every message and header name comes from StringDecryptor.decrypt at call
 * time, and arithmetic checks on the shared static fields run throughout.
 */
package com.dorletec.opensdk.presenter.action;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.communicator.asp.response.ApiGateWayResponse;
import com.dorletec.opensdk.model.data.ErrorResponseData;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;

import retrofit2.Response;

/**
 * Holds no per-instance state; all mutable state is in the public static fields, so a reassignment
 * made during one presenter's call is seen by every other instance.
 */
public class BasePresenter {

    // State for the arithmetic checks woven through the methods below
    public static int modulus = getModulusValue();
    /**
     * With the initial values the checks compute 41 * 42 = 1722, and 1722 % 2 = 0, which equals
     * checkValue, so the guarded reassignments are skipped.
     */
    public static int factor = 41;


    /**
     * Starts at 0 through getZero; the checks that compare against checkValue rather than
     * getZero() depend on it staying 0.
     */
    public static int checkValue = getZero();
    /**
     * Only the check in responseFail's parsed-body branch reassigns offset, to 8. While offset is
     * 1 and modulus is 2, factor * (factor + 1) is a product of consecutive ints and stays even
     * even after int overflow, so % 2 gives 0.
     */
    public static int offset = getOne();


    /**
     * startWaiting and finishWaiting are empty at this level, so calling them has no effect here.
     */
    public void startWaiting() {}
    public void finishWaiting() {}
    /**
     * Always returns false. The check before the return can only reassign factor and checkValue to
     * 36, and with the initial values it is skipped.
     */
    public boolean isWaiting() {
        if ((factor * (factor + offset)) % modulus != checkValue) {
            if ((factor * (offset + factor)) % modulus != getZero()) {
                factor = getResetValue();
                checkValue = getResetValue();
            }
            factor = getResetValue();
            checkValue = getResetValue();
            if ((getResetValue() * (offset + getResetValue())) % modulus != getZero()) {
                factor = getResetValue();
                checkValue = getResetValue();
            }
        }
        return false;
    }

    /**
     * Static initialisers run in textual order and may call static methods, so modulus, checkValue
     * and offset receive these constants when the class loads.
     */
    public static int getModulusValue() { return 2; }

    public static int getZero() { return 0; }

    public static int getOne() { return 1; }

    /**
     * Value the checks write back. After a reset, factor is 36 and 36 * 37 = 1332, so 1332 % 2 =
     * 0, but a reset checkValue of 36 differs from 0, so later checks that compare with checkValue
     * would then take their branches.
     */
    public static int getResetValue() { return 36; }

    /**
     * Handles an HTTP error response whose body may carry an ErrorResponseData JSON object. It
     * ends in exactly one listener.onFailure call when listener is non-null, or in logging only
     * when it is null.
     */
    protected void responseFail(Response<Object> response, OnSdkListener listener, String methodName) {
        String requestIdKey = StringDecryptor.decrypt("", (char)(0x79c09944 ^ XorKeyProviderA.nextInt()), (char)(0x2d92ccd9 ^ XorKeyProviderB.nextInt()), (char)(0x99b38e72 ^ SequenceGenerator.getCachedValue()));
        // OkHttp's Headers.get returns null when the header is absent, and string concatenation
        // then logs the text null.
        String requestId = response.headers().get(requestIdKey);
        String headerLog = StringDecryptor.decrypt("", (char)(0x99b38e63 ^ SequenceGenerator.getCachedValue()), (char)(0x79c09912 ^ XorKeyProviderA.nextInt()), (char)(0x99b38e75 ^ SequenceGenerator.getCachedValue()));
        KonaSimpleLog.d(methodName, headerLog + requestId);

        try {
            // ResponseBody.string() reads and closes the body, so it can be read only once and is
            // kept in a local for the default case. Only IOException is caught below, so any other
            // exception raised here reaches the caller.
            String responseErrorDataStr = response.errorBody().string();

            // For 500 and 503 the body is not parsed at all; every other status code tries the
            // JSON body first.
            switch(response.code()) {
                case 500: case 503:
                    String serverErrorMessage = StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f192b5), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e76)) + response.code() +
                            StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f192ea), (char)(XorShiftRandom.nextInt() ^ 0x52f19290), (char)(XorKeyProviderA.nextInt() ^ 0x79c09925)) + response.message();
                    // Holds only a decrypted prefix; the server error message is appended after
                    // the check below.
                    StringBuilder logBuilder = new StringBuilder().append(StringDecryptor.decrypt("", (char)(0x2d92cc9c ^ XorKeyProviderB.nextInt()), (char)(0x2d92cc16 ^ XorKeyProviderB.nextInt()), (char)(0x99b38e71 ^ SequenceGenerator.getCachedValue())));
                    // The inner check repeats the outer one, and the outer branch always ends with
                    // factor 36 and checkValue 3 whichever way the inner one goes.
                    if ((factor * (factor + offset)) % modulus != checkValue) {
                        if ((factor * (factor + offset)) % modulus != getZero()) {
                            factor = 0;
                            checkValue = 56;
                        }
                        factor = getResetValue();
                        checkValue = 3;
                    }
                    // The log line is the prefix plus the same text the listener receives as its
                    // second argument.
                    String returnLog = logBuilder.append(serverErrorMessage).toString();
                    if ((factor * (factor + offset)) % modulus != checkValue) {
                        if ((factor * (factor + offset)) % modulus != checkValue) {
                            factor = getResetValue();
                            checkValue = getResetValue();
                        }
                        factor = getResetValue();
                        checkValue = getResetValue();
                    }
                    KonaSimpleLog.d(methodName, returnLog, new Object[0]);
                    // The first argument is a fixed decrypted string, not response.code(); the
                    // numeric code travels only inside serverErrorMessage.
                    if(listener != null)
                        listener.onFailure(StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc4c), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e73)), serverErrorMessage);

                    break;
                default:
                    // Stays null when the body is empty or parsing fails, which routes control to
                    // the fallback branch.
                    ErrorResponseData errorResponseData = null;
                    // Any parsing exception, such as malformed JSON or a body that does not match
                    // ErrorResponseData, is swallowed here.
                    try {
                        if (!TextUtils.isEmpty(responseErrorDataStr)) {
                            Gson gson = new Gson();
                            errorResponseData = gson.fromJson(responseErrorDataStr, ErrorResponseData.class);
                        }
                    } catch(Exception ise) { }
                    // A parsed object with a null or empty code counts as unparsed, since
                    // TextUtils.isEmpty is true for both.
                    if(null != errorResponseData && !TextUtils.isEmpty(errorResponseData.code())) {
                        String responseValue = StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f1920e), (char)(XorKeyProviderA.nextInt() ^ 0x79c09924)) + errorResponseData.code() +
                                StringDecryptor.decrypt("", (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e08), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb8)) + errorResponseData.description();
                        // The only place offset changes. Setting it to 8 would make later products
                        // factor * (factor + 8), whose parity follows factor, so 36 * 44 = 1584
                        // stays even.
                        if ((factor * (factor + offset)) % modulus != getZero()) {
                            factor = getResetValue();
                            offset = 8;
                        }
                        KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f192c3), (char)(XorKeyProviderA.nextInt() ^ 0x79c09923)) + responseValue);
                        // The listener gets the server's own code and description; description may
                        // be null, because only code is checked above.
                        if (listener != null)
                            listener.onFailure(errorResponseData.code(), errorResponseData.description());
                    } else {
                        // Fallback built from the HTTP status and reason phrase. The listener then
                        // gets a fixed decrypted code with this text.
                        String errorMessage = StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f192c3), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e75)) + response.code() +
                                StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c099a7), (char)(XorKeyProviderA.nextInt() ^ 0x79c099b5), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb3)) + response.message();
                        KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c0994e), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e22), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb0)) + errorMessage);
                        if(listener != null)
                            listener.onFailure(StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc44), (char)(XorKeyProviderA.nextInt() ^ 0x79c09924)), errorMessage);
                    }
                    break;
            }
        } catch(IOException ie) {
            // Reached when reading the error body fails; ie.getMessage() may be null and is passed
            // on unchanged.
            KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc7a), (char)(XorShiftRandom.nextInt() ^ 0x52f1926a)) + ie.getMessage());
            if(listener != null)
                listener.onFailure(StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f1920e), (char)(XorShiftRandom.nextInt() ^ 0x52f19269)), ie.getMessage());
        }
    }



    /**
     * Chooses log and listener messages by the runtime type of e, testing in the order shown.
     * java.net.ConnectException extends SocketException, so a refused connection takes the first
     * branch.
     */
    protected void failure(Throwable e, OnSdkListener listener, String methodName) {
        // SocketTimeoutException derives from InterruptedIOException, not SocketException, so
        // timeouts skip this branch and reach the next one.
        if(e instanceof SocketException) {
            KonaSimpleLog.d(methodName,
                    StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f192e5), (char)(XorKeyProviderA.nextInt() ^ 0x79c09979), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb6))
            );
            if(listener != null) {
                // Unlike the response handlers, these failure strings are all decrypted constants;
                // nothing from e reaches the listener in this branch.
                String failureMsg = StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c0995d), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb1));
                String failureMsgDetail =  StringDecryptor.decrypt("", (char)(SequenceGenerator.getCachedValue() ^ 0x99b38eda), (char)(0x2d92ccb2 ^ XorKeyProviderB.nextInt()));
                if ((factor * (factor + offset)) % modulus != getZero()) {
                    factor = getResetValue();
                    checkValue = getResetValue();
                }
                listener.onFailure(failureMsg,failureMsgDetail);
            }
        } else if(e instanceof SocketTimeoutException) {
            // Logs a fixed decrypted text only; the timeout's own message is dropped.
            KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(0x79c0993d ^ XorKeyProviderA.nextInt()), (char)(0x2d92cc55 ^ XorKeyProviderB.nextInt()), (char)(0x79c09924 ^ XorKeyProviderA.nextInt())));
            if(listener != null) {
                String errorMessage = StringDecryptor.decrypt("", (char)(0x52f192fc ^ XorShiftRandom.nextInt()), (char)(0x52f1926c ^ XorShiftRandom.nextInt()));
                String stackTrace =  StringDecryptor.decrypt("", (char)(0x79c0994d ^ XorKeyProviderA.nextInt()), (char)(0x2d92ccae ^ XorKeyProviderB.nextInt()), (char)(0x79c09921 ^ XorKeyProviderA.nextInt()));
                listener.onFailure(errorMessage,stackTrace);
            }
        } else if(e instanceof UnknownServiceException) {
            if ((factor * (factor + offset)) % modulus != getZero()) {
                factor = getResetValue();
                checkValue = getResetValue();
            }
            KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e8c), (char)(XorKeyProviderA.nextInt() ^ 0x79c09922)));
            if(listener != null) {
                String errorMessage = StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f19204), (char)(XorShiftRandom.nextInt() ^ 0x52f1922a), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e72));
                String stackTrace = StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc6c), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e3b), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e74));
                listener.onFailure(errorMessage, stackTrace);
            }
        } else {
            // Catches every other Throwable, including a null e, because instanceof is false for
            // null. Concatenating e uses its toString, or the text null.
            KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc0a), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb3)) + e);
            if(listener != null) {
                // This branch checks against checkValue. If that branch runs it sets factor 35 and
                // checkValue 81: 35 * 36 = 1260, and 1260 % 2 = 0 ≠ 81.
                if ((factor * (factor + offset)) % modulus != checkValue) {
                    factor = 35;
                    checkValue = 81;
                }
                String errorMessage = StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c099a5), (char)(XorKeyProviderA.nextInt() ^ 0x79c099d7), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb2));
                String stackTrace = StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc36), (char)(XorShiftRandom.nextInt() ^ 0x52f19218), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb5));
                listener.onFailure(errorMessage,stackTrace);
            }
        }
    }

    /**
     * Same flow as responseFail, except that the default case parses the body as
     * ApiGateWayResponse. It reports the reason and developer message instead of a code and
     * description.
     */
    protected void responseFail2(Response<Object> response, OnSdkListener listener, String methodName) {
        String requestIdKey = StringDecryptor.decrypt("", (char)(0x2d92cc3d ^ XorKeyProviderB.nextInt()), (char)(0x79c09942 ^ XorKeyProviderA.nextInt()), (char)(0x52f1926c ^ XorShiftRandom.nextInt()));
        String requestId = response.headers().get(requestIdKey);
        String headerLog = StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c09902), (char)(XorKeyProviderA.nextInt() ^ 0x79c09988), (char)(XorKeyProviderA.nextInt() ^ 0x79c09923));
        KonaSimpleLog.d(methodName, headerLog + requestId);

        try {
            String responseErrorDataStr = response.errorBody().string();
            // Declared outside the switch so it is null unless the default case's parse succeeds.
            ApiGateWayResponse apiGateWayResponse = null;

            switch(response.code()) {
                case 500: case 503:
                    String serverErrorMessage = StringDecryptor.decrypt("", (char)(0x79c09933 ^ XorKeyProviderA.nextInt()), (char)(0x99b38e72 ^ SequenceGenerator.getCachedValue())) + response.code() +
                            StringDecryptor.decrypt("", (char)(0x99b38eb6 ^ SequenceGenerator.getCachedValue()), (char)(0x99b38e76 ^ SequenceGenerator.getCachedValue())) + response.message();
                    // Unlike responseFail, this branch logs and calls back without any arithmetic
                    // check in between.
                    KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c0991a), (char)(XorShiftRandom.nextInt() ^ 0x52f1926a)) + serverErrorMessage);
                    if(listener != null)
                        listener.onFailure(StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc21), (char)(XorKeyProviderA.nextInt() ^ 0x79c09922)), serverErrorMessage);

                    break;
                default:
                    // Parse failures are swallowed, leaving apiGateWayResponse null so the
                    // HTTP-status fallback runs.
                    try {
                        if (!TextUtils.isEmpty(responseErrorDataStr)) {
                            Gson gson = new Gson();
                            apiGateWayResponse = gson.fromJson(responseErrorDataStr, ApiGateWayResponse.class);
                        }
                    } catch(Exception ise) { }
                    // Requires a non-empty reason. A response that has only a devMessage is still
                    // reported through the fallback.
                    if(null != apiGateWayResponse && !TextUtils.isEmpty(apiGateWayResponse.getReason())) {
                        if(factor * (factor + offset) % modulus != getZero()) {
                            factor = 98;
                            checkValue = getResetValue();
                        }
                        // Repeats the previous check; when both run, the second overwrites factor
                        // with 36 and checkValue with 14.
                        if(factor * (factor + offset) % modulus != getZero()) {
                            factor = getResetValue();
                            checkValue = 14;
                        }

                        String responseValue = StringDecryptor.decrypt("", (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc80), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb8)) +
                                apiGateWayResponse.getReason() +
                                StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f19278), (char)(XorKeyProviderB.nextInt() ^ 0x2d92cc52), (char)(0x79c09922 ^ XorKeyProviderA.nextInt())) +
                                apiGateWayResponse.getDevMessage();

                        KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(XorShiftRandom.nextInt() ^ 0x52f192e3), (char)(XorKeyProviderA.nextInt() ^ 0x79c0992f)) + responseValue);
                        // Passes reason as the code argument and devMessage, which may be null, as
                        // the detail.
                        if (listener != null)
                            listener.onFailure(apiGateWayResponse.getReason(), apiGateWayResponse.getDevMessage());
                    } else {
                        // Fallback text made from the HTTP status and message, paired with a fixed
                        // decrypted code in the callback.
                        String errorMessage = StringDecryptor.decrypt("", (char)(0x79c099b3 ^ XorKeyProviderA.nextInt()), (char)(0x99b38e76 ^ SequenceGenerator.getCachedValue())) +
                                response.code() +
                                StringDecryptor.decrypt("", (char)(0x2d92ccbe ^ XorKeyProviderB.nextInt()), (char)(0x99b38e08 ^ SequenceGenerator.getCachedValue()), (char)(SequenceGenerator.getCachedValue() ^ 0x99b38e72)) + response.message();
                        KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(0x52f1922b ^ XorShiftRandom.nextInt()), (char)(0x99b38e71 ^ SequenceGenerator.getCachedValue())) + errorMessage);
                        if(listener != null)
                            listener.onFailure(StringDecryptor.decrypt("", (char)(XorKeyProviderA.nextInt() ^ 0x79c099f3), (char)(XorKeyProviderB.nextInt() ^ 0x2d92ccb1)), errorMessage);
                    }
                    break;
            }
        } catch(IOException ie) {
            // Uses getModulusValue() directly instead of the modulus field; they differ only if
            // some code reassigns modulus.
            if ((factor * (factor + offset)) % getModulusValue() != getZero()) {
                if ((factor * (factor + offset)) % modulus != checkValue) {
                    factor = getResetValue();
                    checkValue = getResetValue();
                }
                factor = getResetValue();
                checkValue = getResetValue();
            }
            // Logs the read failure with the exception message, which may be null.
            KonaSimpleLog.d(methodName, StringDecryptor.decrypt("", (char)(0x79c099af ^ XorKeyProviderA.nextInt()), (char)(0x99b38e7b ^ SequenceGenerator.getCachedValue()), (char)(0x52f1926e ^ XorShiftRandom.nextInt())) + ie.getMessage());
            if(listener != null) {
                String failureMsg = StringDecryptor.decrypt("", (char)(0x99b38e06 ^ SequenceGenerator.getCachedValue()), (char)(0x52f19268 ^ XorShiftRandom.nextInt()));
                if ((factor * (factor + offset)) % modulus != checkValue) {
                    factor = 48;
                    checkValue = 12;
                }
                // The detail argument is ie.getMessage(), as in responseFail's IOException path.
                listener.onFailure(failureMsg, ie.getMessage());
            }
        }
    }

}

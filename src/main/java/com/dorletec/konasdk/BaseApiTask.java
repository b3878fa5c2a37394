/*
 * Turns failed network calls into a code and description passed to OnTaskFinishListener.onFailure,
 * and wipes stored card data. failure sorts a thrown exception by type. responseFail handles a
 * Retrofit Response with an error status, choosing between a read failure, a 500/503 status, a
 * server-supplied error body and a plain status message. Every log text and most codes are built
 * at run time by StringDecryptor from chars XORed with values from the generator classes. Each
 * handler logs under the caller's name, tells the listener only when it is non-null, and stops at
 * the first case that matches.
 */
package com.dorletec.konasdk;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorletec.opensdk.KonaPayManager;
import com.dorletec.opensdk.callbacks.OnTaskFinishListener;
import com.dorletec.opensdk.model.dao.core.BasicCardDaoImpl;
import com.dorletec.opensdk.model.dao.core.DbModelHelperImpl;
import com.dorletec.opensdk.model.data.ErrorResponseData;
import com.dorletec.opensdk.utility.KonaLog;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;

import retrofit2.Response;

/**
 * Abstract AsyncTask base whose public helpers report failures and clear card data. A concrete
 * subclass must still supply AsyncTask's abstract doInBackground.
 */
public abstract class BaseApiTask extends AsyncTask<Object, Void, Object> {

    // Counters for the obfuscator's opaque predicates; they don't change any result.
    public static int oneA = 1;
    /**
     * With the starting values oneA=1, threeA=1, twoA=2, fourA=0, each guard below works out an
     * even product such as (1+1)*1 = 2, so % 2 gives 0 and the reassignment inside is skipped.
     */
    public static int twoA = 2;
    public static int fourA = 0;
    public static int threeA = 1;

    /**
     * Returns a fixed 60. In this class it only feeds the guard blocks, as the value copied into
     * oneA and fourA and as a factor in removeCardProfile's first test.
     */
    public static int getTimeoutSeconds() {
        return 60;
    }

    /**
     * Constant helpers used only inside the guard expressions in responseFail.
     */
    public static int getOne() {
        return 1;
    }
    public static int getTwo() {
        return 2;
    }
    public static int getZero() {
        return 0;
    }

// 통신 예외 처리
    public void failure(Throwable t, OnTaskFinishListener listener, String name) {

        // None of the three exception types extends another, so the order of these tests does not
        // change which branch an exception takes. Any other throwable, including other
        // IOExceptions, falls through to the generic case at the end.
        if (t instanceof SocketException) {
            KonaSimpleLog.d(name, StringDecryptor.decodePair("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099d4), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb5)), new Object[0]);
            // The log line is written before this check, so the failure is recorded even when
            // there is no listener.
            if (listener != null) {
                listener.onFailure(StringDecryptor.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0x52f192c3), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e71)), StringDecryptor.decodePair("", (char) (SplitMixRandom.nextValue() ^ 0x2d92cc58), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb2)));
            }
            // Returning here stops the generic case below from also running, so each exception
            // causes at most one onFailure call.
            return;
        }

        if (t instanceof SocketTimeoutException) {
            KonaSimpleLog.d(name, StringDecryptor.decodePair("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099d4), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e70)), new Object[0]);
            if (listener != null) {
                if (oneA * (threeA + oneA) % twoA != 0) {
                    oneA = 10;
                    fourA = 22;
                }
                listener.onFailure(StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09988), (char) (XorKeyProviderA.nextInt() ^ 0x79c099b7), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e71)), StringDecryptor.decodePair("", (char) (SplitMixRandom.nextValue() ^ 0x2d92cc5c), (char) (XorShiftRandom.nextInt() ^ 0x52f19269)));
            }
            return;
        }

        if (t instanceof UnknownServiceException) {
            KonaSimpleLog.d(name, StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0997c), (char) (XorShiftRandom.nextInt() ^ 0x52f1920e), (char) (XorShiftRandom.nextInt() ^ 0x52f1926e)), new Object[0]);

            if (listener != null) {
                listener.onFailure(StringDecryptor.decodeTripleA("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e3e), (char) (SplitMixRandom.nextValue() ^ 0x2d92cc58), (char) (XorShiftRandom.nextInt() ^ 0x52f19268)), StringDecryptor.decodePair("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099eb), (char) (XorShiftRandom.nextInt() ^ 0x52f1926d)));
            }
            return;
        }

        if ((threeA + oneA) * oneA % twoA != fourA) {
            oneA = getTimeoutSeconds();
            fourA = 8;
        }
        // Unlike the specific cases, the generic log appends t itself, whose toString gives the
        // exception class and message. Unknown failures can be told apart in the log even though
        // the listener gets fixed strings.
        KonaSimpleLog.d(name, StringDecryptor.decodeTripleA("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e8c), (char) (XorKeyProviderA.nextInt() ^ 0x79c099d5), (char) (XorKeyProviderA.nextInt() ^ 0x79c09926)) + t, new Object[0]);

        if (listener != null) {
            if ((threeA + oneA) * oneA % twoA != fourA) {
                oneA = 67;
                fourA = 43;
            }
            listener.onFailure(StringDecryptor.decodePair("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09911), (char) (XorShiftRandom.nextInt() ^ 0x52f19268)), StringDecryptor.decodePair("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ea5), (char) (XorShiftRandom.nextInt() ^ 0x52f1926a)));
        }
        return;
    }


// 카드 정보 및 DB 삭제
    public void removeCardProfile() {

        // five is worked out once and used as the first char of the log tag below.
        int five = SequenceGenerator.getCachedValue() ^ 0x99b38e9f;
        int counter = oneA;
        int timeout = getTimeoutSeconds();
        if (timeout * (threeA + timeout) % twoA != 0) {

            oneA = getTimeoutSeconds();
            fourA = getTimeoutSeconds();
        }
        if ((threeA + counter) * counter % twoA != 0) {

            oneA = getTimeoutSeconds();
            fourA = 22;
        }
        if (counter * (threeA + counter) % twoA != 0) {

            oneA = 78;
            fourA = getTimeoutSeconds();
        }

        KonaLog.d(StringDecryptor.decodeTripleA("", (char) five, (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e45), (char) (XorKeyProviderA.nextInt() ^ 0x79c09923)), StringDecryptor.decodePair("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e15), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb0)), new Object[0]);

        // Card info held by BasicCardDaoImpl is cleared before the database. If clearAllData
        // throws, this first step has already happened and is not undone.
        BasicCardDaoImpl.clearBasicCardInfo();

        // The context comes from the KonaPayManager singleton at call time, so the manager must
        // already hold one when this runs.
        DbModelHelperImpl.getInstance().clearAllData(KonaPayManager.getInstance().getContext());
    }



// HttpStatus 에러
    public void responseFail(Response<Object> response, OnTaskFinishListener listener, String name) {

        String errorMessageStr;
        ErrorResponseData errorResponse = null;
        // The header name is built at run time. The value is only logged and is null when the
        // header is absent, which the concatenation prints as "null".
        String header = response.headers().get(StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0993d), (char) (SplitMixRandom.nextValue() ^ 0x2d92cc3e), (char) (XorKeyProviderA.nextInt() ^ 0x79c09920)));
        KonaSimpleLog.d(name, StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0990d), (char) (SplitMixRandom.nextValue() ^ 0x2d92cc55), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e76)) + header, new Object[0]);

        try {

            // string() consumes the error body, so it can be read only once. It is read before the
            // status check, so a read failure is reported this way even for 500 and 503.
            errorMessageStr = response.errorBody().string();

        } catch (IOException e) {

            if ((threeA + oneA) * oneA % twoA != fourA) {
                oneA = getTimeoutSeconds();
                fourA = getTimeoutSeconds();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptor.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0x52f1925a), (char) (0x2d92ccb7 ^ SplitMixRandom.nextValue())));
            sb.append(e.getMessage());

            KonaSimpleLog.d(name, sb.toString(), new Object[0]);

            if (listener != null) {
                // On a read failure the listener gets the IOException's own message, which may be
                // null, as the description.
                listener.onFailure(StringDecryptor.decodePair("", (char) (SplitMixRandom.nextValue() ^ 0x2d92cce2), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb4)), e.getMessage());
            }
            return;
        }

        // A 500 or 503 skips JSON parsing entirely. The listener gets the status code and HTTP
        // reason phrase, e.g. a 503 gives a description containing 503 followed by
        // response.message().
        if (response.code() == 500 || response.code() == 503) {

            String errorStr = StringDecryptor.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0x52f19212), (char) (XorShiftRandom.nextInt() ^ 0x52f19269)) + response.code() + StringDecryptor.decodeTripleA("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e39), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eef), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e70)) + response.message();

            KonaSimpleLog.d(name, StringDecryptor.decodeTripleA("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e14), (char) (XorKeyProviderA.nextInt() ^ 0x79c09977), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e76)) + errorStr, new Object[0]);

            if (listener != null) {
                if ((oneA + getOne()) * oneA % twoA != getZero()) {
                    oneA = getTimeoutSeconds();
                    fourA = getTimeoutSeconds();
                }
                listener.onFailure(StringDecryptor.decodePair("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0995c), (char) (XorShiftRandom.nextInt() ^ 0x52f19261)), errorStr);
            }
            return;
        }

        // TextUtils.isEmpty is true for both a null and a zero-length body, so Gson only sees a
        // body with content.
        if (!TextUtils.isEmpty(errorMessageStr)) {

            try {
                Gson gson = new Gson();
                if (oneA * (threeA + oneA) % twoA != 0) {
                    oneA = 80;
                    fourA = 47;
                }
                // Any parse failure, such as a body that is not a JSON object, is caught below and
                // leaves errorResponse null.
                errorResponse = gson.fromJson(errorMessageStr, ErrorResponseData.class);
            } catch (Exception e) {
                // Body is not a parsable error response; reported as a plain HTTP error below
            }
        }

        // Only a parsed body whose code() is non-empty counts as a server error. A parsed body
        // whose code() is null or empty falls through to the status-based message.
        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.code())) {

            String errorStr = StringDecryptor.decodeTripleA("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e26), (char) (XorKeyProviderA.nextInt() ^ 0x79c099cc), (char) (XorKeyProviderA.nextInt() ^ 0x79c09927)) + errorResponse.code();
            if (oneA * (threeA + oneA) % twoA != 0) {

                oneA = 45;
                threeA = 94;}
            errorStr += StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099a5), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eba), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb1)) + errorResponse.description();

            KonaSimpleLog.d(name, StringDecryptor.decodeTripleA("", (char) (SplitMixRandom.nextValue() ^ 0x2d92cc9f), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e59), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e71)) + errorStr, new Object[0]);

            if (listener != null) {
                // The server's own code and description go to the listener unchanged, while the
                // other paths send a code built here.
                listener.onFailure(errorResponse.code(), errorResponse.description());
            }
            return;
        }

        if ((oneA + getOne()) * oneA % getTwo() != fourA) {
            oneA = getTimeoutSeconds();
            fourA = 20;
        }
        // statusMessage joins the status code and reason phrase, e.g. 404 and its message. It is
        // logged with an extra prefix, but the listener gets it without that prefix.
        String statusMessage = StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c0999f), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccc0), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb3)) + response.code() + StringDecryptor.decodeTripleA("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099f7), (char) (SplitMixRandom.nextValue() ^ 0x2d92cc25), (char) (SplitMixRandom.nextValue() ^ 0x2d92ccb7)) + response.message();

        String errorStr = StringDecryptor.decodeTripleA("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eaa), (char) (XorShiftRandom.nextInt() ^ 0x52f1929c), (char) (0x2d92ccb7 ^ SplitMixRandom.nextValue())) + statusMessage;

        if ((threeA + oneA) * oneA % twoA != fourA) {

            oneA = getTimeoutSeconds();
            fourA = getTimeoutSeconds();}
        KonaSimpleLog.d(name, errorStr, new Object[0]);

        if (listener != null) {
            // This is the last resort, reached for any non-500/503 status whose body was empty,
            // unparsable or had no code.
            listener.onFailure(StringDecryptor.decodeTripleA("", (char) (SplitMixRandom.nextValue() ^ 0x2d92cce4), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e7d), (char) (XorShiftRandom.nextInt() ^ 0x52f1926b)), statusMessage);
        }
    }
}

/*
 * Runs an authenticate request against a simulated authenticator in two steps. handle() registers
 * this object as the auth callback on the Simulator chosen by the request's authenticatorIndex and
 * sends nothing itself. When the simulator calls onAuthSuccess, the stored context, cipher,
 * identity strings, policy and AuthenticateIn args go to that indexed instance's authenticate. The
 * result or error is packed into an ASMResponse and passed to the HandleResultCallback as JSON.
 * The token helpers hash string concatenations and are independent of that flow.
 */
package com.teltevio.swidchauthsdk.op;

import sdk.core.internal.exception.UAFException;
import sdk.internal.core.prefs.SharedPrefs;
import sdk.core.internal.crypto.HashUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.teltevio.swidchauthsdk.authenticator.Simulator;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.ASMResponse;
import com.teltevio.swidchauthsdk.msg.Policy;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateOut;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

public class ASMAuth extends ASMOperator implements Simulator.AuthResultCallback {
    private static final String TAG = "ASMAuth";
    private final ASMRequest request;
    private final Context context;
    private final Cipher cipher;
    private final String uid, userName, systemId, encodedPkcs7SignedData;
    private final Policy policy;
    private final HandleResultCallback callback;

    /**
     * Hashes the appId bytes with SHA-256. getBytes() uses the platform default charset, so
     * non-ASCII app IDs hash differently across charsets.
     */
    private byte[] getFC(String appId) throws NoSuchAlgorithmException {
        byte[] bytes = appId.getBytes();
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }


    /**
     * Joins the two strings with no separator before SHA-1 hashing, so ("ab", "c") and ("a", "bc")
     * both hash the input "abc" and give the same token.
     */
    public String getKHAccessToken(String username, String userid) {
        String b64__second_hashed = String.format("%s%s", username, userid);
        return HashUtils.hash(b64__second_hashed, "SHA-1");
    }


    @Override
    public void onAuthSuccess(Simulator authenticator) {
        ASMResponse<AuthenticateOut> asmResponse = new ASMResponse<>();
        try {
            AuthenticateIn authenticateIn = (AuthenticateIn) request.args;
            // Looks the simulator up again by request.authenticatorIndex instead of using the
            // authenticator argument. The cast is guaranteed by the constructor's instanceof
            // check.
            AuthenticateOut authenticateOut = Simulator.getInstance(request.authenticatorIndex).authenticate(
                            context, cipher, uid, userName, systemId, policy, authenticateIn, encodedPkcs7SignedData);
            if (authenticateOut != null) {
                asmResponse.errorCode = 0;
                asmResponse.errorCount = null;
                asmResponse.errorString = null;
                asmResponse.responseData = authenticateOut;
            } else {
                asmResponse.errorCode = SwidchAuthSDKError.UNKNOWN;
                asmResponse.errorCount = null;
                asmResponse.errorString = "authenticateOut null";
                asmResponse.responseData = null;
            }
        } catch (UAFException exception) {
            asmResponse.errorCode = exception.errorCode;
            asmResponse.errorCount = exception.errorCount;
            asmResponse.errorString = exception.errorString;
            asmResponse.responseData = null;
        } catch (Exception exception) {
            // Any other failure becomes UNKNOWN with the exception message, which may be null.
            exception.printStackTrace();
            asmResponse.errorCode = SwidchAuthSDKError.UNKNOWN;
            asmResponse.errorCount = null;
            asmResponse.errorString = exception.getMessage();
            asmResponse.responseData = null;
        }

        // With no callback the outcome is dropped. The third argument carries the whole serialized
        // response, including responseData, not just an error text.
        if (callback != null) {
            Gson gson = new Gson();
            callback.onHandleResult(asmResponse.errorCode, asmResponse.errorCount, gson.toJson(asmResponse));
        }
    }


    /**
     * Concatenates the stored ASM token, persona ID and fixed caller ID, then hashes them with
     * SHA-256. A missing preference formats as the text "null" through %s, so the digest is still
     * produced.
     */
    public byte[] getKHAccessToken() throws NoSuchAlgorithmException {
        String b64ASMToken = this.getASMToken();
        String personaId = this.getPersonaID();
        String b64id = this.getCallerID();
        String b64__second_hashed = String.format("%s%s%s", b64ASMToken, personaId, b64id);
        byte[] bytes = b64__second_hashed.getBytes();
        return MessageDigest.getInstance("SHA-256").digest(bytes);
    }

    public ASMAuth(Context context, Cipher cipher, String uid, String userName, String systemId, Policy policy,
                   ASMRequest request, String encodedPkcs7SignedData, HandleResultCallback callback) {
        // Rejects wrong request payloads before any field is set, so onAuthSuccess can cast
        // request.args safely.
        if (!(request.args instanceof AuthenticateIn)) {
            throw new IllegalStateException("asm request must has a AuthenticateIn object");
        }
        this.context = context;
        this.request = request;
        this.uid = uid;
        this.userName = userName;
        this.systemId = systemId;
        this.encodedPkcs7SignedData = encodedPkcs7SignedData;
        this.policy = policy;
        this.cipher = cipher;

        this.callback = callback;
    }

    public String getASMToken() {
        return SharedPrefs.getString(context, "asmToken");
    }

    public String getCallerID() {
        // Returns a constant, so the caller ID is the same on every device and call.
        return "70:65:E8:DD:55:49:88:00:49:61:C8:41:89:72:C7:EA:09:5B:29:D7:2C:41:D2:50:37:80:D5:98:B9:50:ED:42";
    }

    public String getPersonaID() {
        return SharedPrefs.getString(context, "PersonID");
    }


    @Override
    public void handle() {
        Simulator authenticator = Simulator.getInstance(request.authenticatorIndex);
        authenticator.registerAuthCallback(this);
    }
}

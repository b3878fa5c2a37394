/*
 * Defines the common shape of an ASM operation and a factory that builds one from JSON.
 * parseMessage reads requestType from the ASM request, decodes the typed request and the first
 * server request's policy, and returns an ASMReg, ASMAuth or ASMDereg. The caller then calls
 * handle(), and the result arrives through HandleResultCallback.
 */
package com.teltevio.swidchauthsdk.op;

import android.content.Context;

import com.google.gson.Gson;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.AuthenticationRequest;
import com.teltevio.swidchauthsdk.msg.Request;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.DeregisterIn;
import com.teltevio.swidchauthsdk.msg.obj.RegisterIn;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ASMOperator {
    public interface HandleResultCallback {
        /**
         * Implementations in this package pass the full response JSON as the third argument
         * despite its name.
         */
        void onHandleResult(int errorCode, String errorCount, String errorString);
    }

    public abstract void handle();

    public static final String TYPE_KEY = "requestType";
    public static final String ARGS_KEY = "args";

    /**
     * Only a missing or unparsable requestType reports through the callback, which must then be
     * non-null. An unrecognised type returns null silently. Each branch reads element [0] of the
     * server request array, so an empty array throws.
     */
    public static ASMOperator parseMessage(Context context, Cipher cipher, String uid, String userName, String authRequestJson, String asmRequestJson, String bioType, boolean hardReset, String systemId, String encodedPkcs7SignedData, HandleResultCallback callback) {
        String requestType;
        try {
            requestType = new JSONObject(asmRequestJson).getString(TYPE_KEY);
        } catch (JSONException e) {
            callback.onHandleResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null, "not found requestType");
            return null;
        }

        Gson gson = new Gson();
        // Matches the enum constant's exact name, so "register" in lower case falls through to
        // null.
        if (requestType.equals(Request.Register.name())) {
            AuthenticationRequest[] authenticationRequestArray = gson.fromJson(authRequestJson, AuthenticationRequest[].class);
            ASMRequest<RegisterIn> asmRequest = ASMRequest.fromJson(asmRequestJson, RegisterIn.class);
            // Registration takes hardReset but neither userName nor the signed data.
            return new ASMReg(context, cipher, uid, hardReset, systemId, authenticationRequestArray[0].policy, asmRequest, callback);
        } else if (requestType.equals(Request.Authenticate.name())) {
            AuthenticationRequest[] authenticationRequestArray = gson.fromJson(authRequestJson, AuthenticationRequest[].class);
            ASMRequest<AuthenticateIn> asmRequest = ASMRequest.fromJson(asmRequestJson, AuthenticateIn.class);
            return new ASMAuth(context, cipher, uid, userName, systemId, authenticationRequestArray[0].policy, asmRequest, encodedPkcs7SignedData, callback);
        } else if (requestType.equals(Request.Deregister.name())) {
            AuthenticationRequest[] authenticationRequestArray = gson.fromJson(authRequestJson, AuthenticationRequest[].class);
            ASMRequest<DeregisterIn> asmRequest = ASMRequest.fromJson(asmRequestJson, DeregisterIn.class);
            // bioType is only forwarded for deregistration, where it selects the key to delete.
            return new ASMDereg(context, cipher, uid, userName, bioType, systemId, authenticationRequestArray[0].policy, asmRequest, callback);
        } else {
            return null;
        }
    }
}

/*
 * Turns a server deregistration request into an ASM Deregister request. It selects the single
 * request whose upv equals the supported version and checks its header without the serverData
 * rule. It also checks the first authenticator against the length and character rules. The app ID
 * and that authenticator's keyID then go into a DeregisterIn wrapped in an ASMRequest JSON string.
 */
package com.teltevio.swidchauthsdk.op;

import sdk.core.internal.exception.UAFException;

import android.content.Context;

import com.google.gson.Gson;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.DeregistrationRequest;
import com.teltevio.swidchauthsdk.msg.OperationHeader;
import com.teltevio.swidchauthsdk.msg.Request;
import com.teltevio.swidchauthsdk.msg.obj.DeregisterIn;
import com.teltevio.swidchauthsdk.msg.obj.Version;
import com.teltevio.swidchauthsdk.utils.Utils;

import java.util.Locale;

import javax.crypto.Cipher;

public class Dereg {
    private static final String TAG = "Dereg";
    private Context mContext;
    private Cipher mCipher;
    private String mUserName;
    private String mSystemId;
    private DeregistrationRequest mDeRegistrationRequest;
    private int mAuthenticatorIndex;
    /**
     * The cipher, user name and system ID are only forwarded to the authenticator check.
     */
    public Dereg(Context context, Cipher cipher, String userName, String systemId, int authenticatorIndex) {
        mContext = context;
        mCipher = cipher;
        mUserName = userName;
        mSystemId = systemId;
        mAuthenticatorIndex = authenticatorIndex;
    }

    /**
     * The codes differ from Auth: here 2 means a bad header and 3 a bad authenticator list.
     */
    private int checkRequest(DeregistrationRequest deRegistrationRequest) {
        if (deRegistrationRequest == null) {
            return 1;
        }
        if (!RequestPolicy.checkHeader(mContext, deRegistrationRequest.header, false)) {
            return 2;
        }

        if (!RequestPolicy.checkAuthenticators(mContext, mCipher, mUserName, mSystemId, deRegistrationRequest.authenticators)) {
            return 3;
        }

        return 0;
    }



    private DeregistrationRequest getDeRegistrationRequest(String deregistrationRequestsJson) throws UAFException {
        DeregistrationRequest[] deRegistrationRequests = Utils.loadFromJsonDeRegistrationRequests(deregistrationRequestsJson);

        // step1: check version. choose currently version
        if (deRegistrationRequests == null || deRegistrationRequests.length == 0) {
            return null;
        }
        DeregistrationRequest deRegistrationRequest = null;
        for (DeregistrationRequest tempDeRegistrationRequest : deRegistrationRequests) {
            if (tempDeRegistrationRequest.header != null) {
                if (tempDeRegistrationRequest.header.upv != null) {
                    if (tempDeRegistrationRequest.header.upv.equals(Version.getCurrentSupport())) {
                        if (deRegistrationRequest == null) {
                            deRegistrationRequest = tempDeRegistrationRequest;
                        } else {
                            // Two requests for the current version are rejected rather than one
                            // being picked.
                            throw new UAFException(SwidchAuthSDKError.UNSUPPORTED_VERSION, null, "not support version");
                        }
                    }
                }
            }
        }

        // step2. check policy
        int errorPolicy = checkRequest(deRegistrationRequest);
        if (errorPolicy != 0) {
            throw new UAFException(SwidchAuthSDKError.PROTOCOL_ERROR, null, String.format(Locale.getDefault(), "protocol error(policy:%d)", errorPolicy));
        }

        return deRegistrationRequest;
    }

    /**
     * Returns null JSON when there are no requests, so callers must handle null as well as
     * UAFException.
     */
    public String handleDeregIn(String deregistrationRequestsJson) throws UAFException{
        mDeRegistrationRequest = getDeRegistrationRequest(deregistrationRequestsJson);

        if (mDeRegistrationRequest == null) {
            return null;
        }

        // Only the first authenticator is used; checkAuthenticators has already ensured it exists
        // and is non-null.
        DeregisterIn deregisterIn = new DeregisterIn(mDeRegistrationRequest.header.appID, mDeRegistrationRequest.authenticators[0].keyID);

        Gson gson = new Gson();
        ASMRequest<DeregisterIn> asmRequest = new ASMRequest<>();
        asmRequest.requestType = Request.Deregister;
        asmRequest.args = deregisterIn;
        asmRequest.asmVersion = mDeRegistrationRequest.header.upv;
        asmRequest.authenticatorIndex = mAuthenticatorIndex;
        return gson.toJson(asmRequest);
    }
}

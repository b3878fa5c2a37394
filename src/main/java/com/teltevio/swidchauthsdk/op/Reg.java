package com.teltevio.swidchauthsdk.op;

import sdk.core.internal.exception.UAFException;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.ASMResponse;
import com.teltevio.swidchauthsdk.msg.AuthenticationResponse;
import com.teltevio.swidchauthsdk.msg.AuthenticatorSignAssertion;
import com.teltevio.swidchauthsdk.msg.FinalChallengeParams;
import com.teltevio.swidchauthsdk.msg.OperationHeader;
import com.teltevio.swidchauthsdk.msg.RegistrationRequest;
import com.teltevio.swidchauthsdk.msg.Request;
import com.teltevio.swidchauthsdk.msg.obj.RegisterIn;
import com.teltevio.swidchauthsdk.msg.obj.RegisterOut;
import com.teltevio.swidchauthsdk.msg.obj.TagsEnum;
import com.teltevio.swidchauthsdk.msg.obj.Version;
import com.teltevio.swidchauthsdk.utils.Utils;

import java.util.HashMap;

import javax.crypto.Cipher;

/**
 * UAF registration: checks the server's request, wraps it as an ASM Register request and turns
 * the ASM result into the registration response. The key is registered for the user name given
 * here, which names the key together with the system id.
 */
public class Reg {
    private final Context mContext;
    private final String mUserName;
    private RegistrationRequest mRegistrationRequest;
    private String mFinalChallenge;
    private final int mAuthenticatorIndex;

    public Reg(Context context, Cipher cipher, String userName, String systemId, int authenticatorIndex) {
        mContext = context;
        mUserName = userName;
        mAuthenticatorIndex = authenticatorIndex;
    }

    private RegistrationRequest getRegistrationRequest(String json) throws UAFException {
        RegistrationRequest[] requests = Utils.loadFromJsonRegistrationRequests(json);
        if (requests == null) return null;
        RegistrationRequest chosen = null;
        for (RegistrationRequest r : requests) {
            if (r.header != null && Version.getCurrentSupport().equals(r.header.upv)) {
                if (chosen != null) throw new UAFException(SwidchAuthSDKError.UNSUPPORTED_VERSION, null, "not support version");
                chosen = r;
            }
        }
        if (chosen != null && (!RequestPolicy.checkChallenge(chosen.challenge) || !RequestPolicy.checkHeader(mContext, chosen.header, true))) {
            throw new UAFException(SwidchAuthSDKError.PROTOCOL_ERROR, null, "protocol error");
        }
        return chosen;
    }

    public String handleRegIn(String requestsJson, String channelBindingsJson) throws UAFException {
        mRegistrationRequest = getRegistrationRequest(requestsJson);
        if (mRegistrationRequest == null) return null;
        Gson gson = new Gson();
        String facetId = Utils.getFacetId(mContext);
        FinalChallengeParams fcParams = new FinalChallengeParams();
        fcParams.appID = TextUtils.isEmpty(mRegistrationRequest.header.appID) ? facetId : mRegistrationRequest.header.appID;
        fcParams.challenge = mRegistrationRequest.challenge;
        fcParams.facetID = facetId;
        fcParams.channelBinding = Utils.loadFromJsonChannelBinding(channelBindingsJson);
        mFinalChallenge = Base64.encodeToString(gson.toJson(fcParams).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

        ASMRequest<RegisterIn> asmRequest = new ASMRequest<>();
        asmRequest.requestType = Request.Register;
        asmRequest.args = new RegisterIn(mRegistrationRequest.header.appID, mUserName, mFinalChallenge, TagsEnum.TAG_ATTESTATION_BASIC_SURROGATE.id);
        asmRequest.asmVersion = mRegistrationRequest.header.upv;
        asmRequest.authenticatorIndex = mAuthenticatorIndex;
        return gson.toJson(asmRequest);
    }

    public String handleRegOut(String asmResponseJson) throws UAFException {
        ASMResponse<RegisterOut> asmResponse = ASMResponse.fromJson(asmResponseJson, RegisterOut.class);
        if (asmResponse.errorCode != 0) throw new UAFException(asmResponse.errorCode, asmResponse.errorCount, asmResponse.errorString);
        if (!(asmResponse.responseData instanceof RegisterOut)) throw new UAFException(SwidchAuthSDKError.UNKNOWN);
        RegisterOut out = (RegisterOut) asmResponse.responseData;
        AuthenticationResponse response = new AuthenticationResponse();
        response.header = new OperationHeader();
        response.header.serverData = mRegistrationRequest.header.serverData;
        response.header.appID = mRegistrationRequest.header.appID;
        response.header.op = mRegistrationRequest.header.op;
        response.header.upv = mRegistrationRequest.header.upv;
        response.fcParams = mFinalChallenge;
        response.assertions = new AuthenticatorSignAssertion[]{new AuthenticatorSignAssertion()};
        response.assertions[0].assertion = out.assertion;
        response.assertions[0].assertionScheme = out.assertionScheme;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        HashMap<String, String> result = new HashMap<>();
        result.put("uafResponse", gson.toJson(new AuthenticationResponse[]{response}));
        result.put("userName", mUserName);
        return gson.toJson(result);
    }
}

/*
 * Turns a server authentication request into an ASM Authenticate request and the ASM reply back
 * into a server response. handleAuthIn picks the single request for the supported protocol version
 * and validates it. It then builds base64url final challenge params, keeping both in fields.
 * handleAuthOut reads those fields, so handleAuthIn must succeed on the same instance first.
 */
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
import com.teltevio.swidchauthsdk.msg.AuthenticationRequest;
import com.teltevio.swidchauthsdk.msg.AuthenticationResponse;
import com.teltevio.swidchauthsdk.msg.AuthenticatorSignAssertion;
import com.teltevio.swidchauthsdk.msg.ChannelBinding;
import com.teltevio.swidchauthsdk.msg.FinalChallengeParams;
import com.teltevio.swidchauthsdk.msg.OperationHeader;
import com.teltevio.swidchauthsdk.msg.Request;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateIn;
import com.teltevio.swidchauthsdk.msg.obj.AuthenticateOut;
import com.teltevio.swidchauthsdk.msg.obj.Version;
import com.teltevio.swidchauthsdk.utils.Utils;

import java.util.HashMap;
import java.util.Locale;

import javax.crypto.Cipher;

public class Auth {
    private static final String TAG = "Auth";
    private Context mContext;
    private String mUserName;
    private Cipher mCipher;
    private String mSystemId;
    private AuthenticationRequest mAuthenticationRequest;
    private String mFinalChallenge = null;
    /**
     * Never assigned in this class, so AuthenticateIn always receives null key IDs.
     */
    private String[] mKeyIDs = null;
    private int mAuthenticatorIndex;

    public Auth(Context context, Cipher cipher, String userName, String systemId, int authenticatorIndex) {
        mContext = context;
        mCipher = cipher;
        mUserName = userName;
        mSystemId = systemId;
        mAuthenticatorIndex = authenticatorIndex;
    }

    /**
     * Returns 0 when valid, otherwise the number of the first failed check, which ends up in the
     * error text. A bad challenge, for example, gives "protocol error(policy:2)".
     */
    private int checkRequest(AuthenticationRequest authenticationRequest) {
        if (authenticationRequest == null) {
            return 1;
        }
        if(!RequestPolicy.checkChallenge(authenticationRequest.challenge)) {
            return 2;
        }
        if (!RequestPolicy.checkHeader(mContext, authenticationRequest.header, true)) {
            return 3;
        }

        return 0;
    }

    /**
     * Copies the header from the stored request, so mAuthenticationRequest must be set. The
     * response always carries exactly one assertion and reuses mFinalChallenge as fcParams.
     */
    private AuthenticationResponse wrapResponse(AuthenticateOut authenticateOut) {
        AuthenticationResponse response = new AuthenticationResponse();
        response.header = new OperationHeader();
        response.header.serverData = mAuthenticationRequest.header.serverData;
        response.header.appID = mAuthenticationRequest.header.appID;
        response.header.op = mAuthenticationRequest.header.op;
        response.header.upv = mAuthenticationRequest.header.upv;
        response.fcParams = mFinalChallenge;

        response.assertions = new AuthenticatorSignAssertion[1];
        response.assertions[0] = new AuthenticatorSignAssertion();
        response.assertions[0].assertion = authenticateOut.assertion;
        response.assertions[0].assertionScheme = authenticateOut.assertionScheme;

        return response;
    }

    public AuthenticationRequest getAuthenticationRequest(String authenticationRequestsJson) throws UAFException {
        AuthenticationRequest[] authenticationRequests = Utils.loadFromJsonAuthenticationRequests(authenticationRequestsJson);

        // step1: check version. choose currently version
        AuthenticationRequest authenticationRequest = null;
        // Null is returned only for a missing or empty array. No version match leaves the request
        // null, which checkRequest turns into policy error 1.
        if (authenticationRequests == null || authenticationRequests.length == 0) {
            return null;
        }
        for (AuthenticationRequest tempAuthenticationRequest : authenticationRequests) {
            if (tempAuthenticationRequest.header != null) {
                if (tempAuthenticationRequest.header.upv != null) {
                    if (tempAuthenticationRequest.header.upv.equals(Version.getCurrentSupport())) {
                        if (authenticationRequest == null) {
                            authenticationRequest = tempAuthenticationRequest;
                        } else {
                            // More than one request for the current version is treated as
                            // ambiguous and rejected.
                            throw new UAFException(SwidchAuthSDKError.UNSUPPORTED_VERSION, null, "not support version");
                        }
                    }
                }
            }
        }

        // step2: check policy
        int errorPolicy = checkRequest(authenticationRequest);
        if (errorPolicy != 0) {
            throw new UAFException(SwidchAuthSDKError.PROTOCOL_ERROR, null, String.format(Locale.getDefault(), "protocol error(policy:%d)", errorPolicy));
        }

        return authenticationRequest;
    }

    /**
     * Returns the literal "policy_failed" only when there are no requests; policy failures throw
     * instead.
     */
    public String handleAuthIn(String requestsJson, String channelBindingsJson) throws UAFException {
        mAuthenticationRequest = getAuthenticationRequest(requestsJson);

        if (mAuthenticationRequest == null) {
            return "policy_failed";
        }

        Gson gson = new Gson();

        // step3: create final challenge params
        ChannelBinding channelBinding = null;
        try {
            channelBinding = gson.fromJson(channelBindingsJson, ChannelBinding.class);
        } catch (Exception e) {
            // Any parse failure of the channel-binding JSON becomes a protocol error rather than
            // an unchecked exception.
            throw new UAFException(SwidchAuthSDKError.PROTOCOL_ERROR, null, "protocol error(channel binding)");
        }

        String facetId = Utils.getFacetId(this.mContext);
        FinalChallengeParams finalChallengeParams = new FinalChallengeParams();
        // The final challenge falls back to the facet ID when appID is empty. AuthenticateIn below
        // still receives header.appID unchanged.
        if (TextUtils.isEmpty(mAuthenticationRequest.header.appID)) {
            finalChallengeParams.appID = facetId;
        } else {
            finalChallengeParams.appID = mAuthenticationRequest.header.appID;
        }
        finalChallengeParams.challenge = mAuthenticationRequest.challenge;
        finalChallengeParams.facetID = facetId;
        finalChallengeParams.channelBinding = channelBinding;
        // URL_SAFE|NO_WRAP gives base64url on one line with padding kept; getBytes() uses the
        // default charset.
        mFinalChallenge = Base64.encodeToString(gson.toJson(finalChallengeParams).getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

        // step4: wrap asm message
        AuthenticateIn authenticateIn = new AuthenticateIn(mAuthenticationRequest.header.appID, mKeyIDs, mFinalChallenge, null);
        authenticateIn.transaction = mAuthenticationRequest.transaction;
        ASMRequest<AuthenticateIn> asmRequest = new ASMRequest<>();
        asmRequest.requestType = Request.Authenticate;
        asmRequest.args = authenticateIn;
        asmRequest.asmVersion = mAuthenticationRequest.header.upv;
        asmRequest.authenticatorIndex = mAuthenticatorIndex;
        return gson.toJson(asmRequest);
    }

    public String handleAuthOut(String asmResponsesJson) throws UAFException {
        ASMResponse<AuthenticateOut> asmResponse = ASMResponse.fromJson(asmResponsesJson, AuthenticateOut.class);
        // A nonzero ASM error code is rethrown before the data is inspected.
        if (asmResponse.errorCode != 0) {
            throw new UAFException(asmResponse.errorCode);
        }
        // instanceof also rejects a null responseData.
        if (!(asmResponse.responseData instanceof AuthenticateOut)) {
            throw new UAFException(SwidchAuthSDKError.UNKNOWN);
        }

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        AuthenticationResponse[] authenticationResponses = { wrapResponse((AuthenticateOut) asmResponse.responseData) };

        HashMap<String, String> result_map = new HashMap<>();
        // uafResponse is stored as a JSON string inside the outer JSON object, so it is encoded
        // twice.
        result_map.put("uafResponse", gson.toJson(authenticationResponses));
        result_map.put("userName", mUserName);

        return gson.toJson(result_map);
    }
}

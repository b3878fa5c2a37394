/*
 * Validates fields of incoming server requests with static checks that return false at the first
 * failing rule. Auth uses the challenge and header checks, and Dereg uses the header and
 * authenticator checks.
 */
package com.teltevio.swidchauthsdk.op;

import android.content.Context;
import android.text.TextUtils;

import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.msg.DeregisterAuthenticator;
import com.teltevio.swidchauthsdk.msg.OperationHeader;
import com.teltevio.swidchauthsdk.msg.Policy;
import com.teltevio.swidchauthsdk.utils.Utils;

import javax.crypto.Cipher;

public class RequestPolicy {

    public static boolean checkChallenge(String challenge) {
        if (TextUtils.isEmpty(challenge)) {
            return false;
        }
        // The length limits apply to the decoded byte count, not to the length of the text.
        byte[] bytes = Utils.base64Decode(challenge);
        if (bytes.length < Constants.CHALLENGE_MIN_LEN || bytes.length > Constants.CHALLENGE_MAX_LEN) {
            return false;
        }
        // Allows only letters, digits, '-' and '_', plus at most two trailing '='. Standard base64
        // text with '+' or '/' fails.
        if (!challenge.matches("^[a-zA-Z0-9-_]+={0,2}$")) {
            return false;
        }
        return true;

    }

    public static boolean checkHeader(Context context, OperationHeader header, boolean check_serverData) {
        if (header == null) {
            return false;
        }

        // Only authentication passes true; deregistration skips the serverData check.
        if (check_serverData) {
            if (TextUtils.isEmpty(header.serverData) || header.serverData.length() > Constants.SERVER_DATA_MAX_LEN) {
                return false;
            }
        }

        Utils.getFacetId(context);

        if (header.appID != null) {
            if (header.appID.length() > Constants.APP_ID_MAX_LEN) {
                return false;
            }
        }

        // A missing appID fails even though it would pass the length check. An empty appID passes.
        return header.appID != null;
    }

    /**
     * Passes whenever the policy and its accepted list are non-null; no other argument affects the
     * result.
     */
    public static boolean checkPolicy(Context context, Cipher cipher, String userName, String packageName, String AAID, Policy policy, boolean isReg) {
        if (policy == null || policy.accepted == null) {
            return false;
        }

        return true;
    }


    public static boolean checkAuthenticators(Context context, Cipher cipher, String userName, String packageName, DeregisterAuthenticator[] authenticators) {
        if (authenticators == null || authenticators.length == 0) {
            return false;
        }

        // Only the first authenticator is validated; later entries are not checked.
        DeregisterAuthenticator authenticator = authenticators[0];
        if (authenticator == null) {
            return false;
        }

        // The aaid must be exactly 9 characters, and the keyID length must lie within the
        // configured bounds.
        if (TextUtils.isEmpty(authenticator.aaid) || TextUtils.isEmpty(authenticator.keyID)
                || authenticator.aaid.length() != 9
                || authenticator.keyID.length() < Constants.KEY_ID_MIN_LEN
                || authenticator.keyID.length() > Constants.KEY_ID_MAX_LEN) {
            return false;
        }

        String base64 = "^[a-zA-Z0-9-_]+={0,2}$";
        // The pattern is applied to the trimmed keyID, but the '=' checks below use the untrimmed
        // value.
        if (!authenticator.keyID.trim().matches(base64)) {
            return false;
        }
        // Padding is rejected outright, so a key such as "abc=" fails even though it matched the
        // pattern.
        if (authenticator.keyID.contains("=")) {
            return false;
        }

        // "u003d" is a JSON-escaped "=" left in the string
        if (authenticator.keyID.contains("u003d")) {
            return false;
        }

        return true;
    }
}

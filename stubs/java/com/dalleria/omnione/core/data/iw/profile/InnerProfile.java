/*
 * Stand-in for the inner part of the OmniOne SDK's issue and verify profiles: where to answer,
 * how to encrypt (0 none, 1 AES-128, else AES-256), the peer's public key, the nonce and, for
 * verifying, the filter.
 */
package com.dalleria.omnione.core.data.iw.profile;

import org.json.JSONObject;

public class InnerProfile {
    private final JSONObject json;

    InnerProfile(JSONObject json) {
        this.json = json;
    }

    public String getCallBackUrl() {
        return json.optString("callBackUrl");
    }

    public int getEncryptType() {
        return json.optInt("encryptType");
    }

    public String getPublicKey() {
        return json.optString("publicKey");
    }

    public String getNonce() {
        return json.optString("nonce");
    }

    public Filter getFilter() {
        return new Filter(json.optJSONObject("filter"));
    }
}

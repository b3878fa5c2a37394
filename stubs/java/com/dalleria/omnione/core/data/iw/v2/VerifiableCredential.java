/*
 * Stand-in for the OmniOne SDK's verifiable credential:
 * {"id", "issuer", "credentialSubject": {"id", "privacy": [{"type", "value"}]}, "proof"}.
 */
package com.dalleria.omnione.core.data.iw.v2;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifiableCredential {
    private JSONObject json = new JSONObject();
    private CredentialSubject credentialSubject = new CredentialSubject();

    public VerifiableCredential() {
    }

    public VerifiableCredential(String vcJson) throws JSONException {
        json = new JSONObject(vcJson);
        credentialSubject = CredentialSubject.fromJson(json.optJSONObject("credentialSubject"));
    }

    public String getId() {
        return json.optString("id", null);
    }

    public CredentialSubject getCredentialSubject() {
        return credentialSubject;
    }

    public void setCredentialSubject(CredentialSubject credentialSubject) {
        this.credentialSubject = credentialSubject;
    }

    public String toJson() {
        try {
            return new JSONObject(json.toString()).put("credentialSubject", credentialSubject.toJson()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for the OmniOne SDK's DID document: {"id": did, "publicKey": [{"id", "publicKeyBase64"}]}.
 */
package com.dalleria.omnione.core.data.did;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DIDs {
    private String id;
    private final List<PublicKey> publicKey = new ArrayList<>();

    public DIDs() {
    }

    public DIDs(String json) {
        fromJson(json);
    }

    public void fromJson(String json) {
        publicKey.clear();
        try {
            JSONObject doc = new JSONObject(json);
            id = doc.optString("id", null);
            JSONArray keys = doc.optJSONArray("publicKey");
            for (int i = 0; keys != null && i < keys.length(); i++) {
                JSONObject key = keys.getJSONObject(i);
                publicKey.add(new PublicKey(key.getString("id"), key.optString("publicKeyBase64")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("invalid DID document", e);
        }
    }

    public String getId() {
        return id;
    }

    public List<PublicKey> getPublicKey() {
        return publicKey;
    }
}

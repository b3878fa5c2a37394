/*
 * Stand-in for the OmniOne SDK's credential subject: the holder's DID and the privacy items.
 */
package com.dalleria.omnione.core.data.iw.v2;

import com.dalleria.omnione.core.data.iw.Unprotected;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CredentialSubject {
    private String id;
    private List<Unprotected> privacyList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Unprotected> getPrivacyList() {
        return privacyList;
    }

    public void setPrivacyList(List<Unprotected> privacyList) {
        this.privacyList = privacyList;
    }

    JSONObject toJson() throws JSONException {
        JSONArray privacy = new JSONArray();
        for (Unprotected u : privacyList) privacy.put(new JSONObject().put("type", u.getType()).put("value", u.getValue()));
        return new JSONObject().put("id", id).put("privacy", privacy);
    }

    static CredentialSubject fromJson(JSONObject json) {
        CredentialSubject subject = new CredentialSubject();
        if (json == null) return subject;
        subject.id = json.optString("id", null);
        JSONArray privacy = json.optJSONArray("privacy");
        for (int i = 0; privacy != null && i < privacy.length(); i++) {
            JSONObject item = privacy.optJSONObject(i);
            subject.privacyList.add(new Unprotected(item.optString("type"), item.optString("value")));
        }
        return subject;
    }
}

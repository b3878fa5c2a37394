/*
 * Stand-in for the OmniOne SDK's issue profile: {"profile": {inner profile}}.
 */
package com.dalleria.omnione.core.data.iw.profile;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueProfile {
    private InnerProfile inner = new InnerProfile(new JSONObject());

    public void fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            inner = new InnerProfile(object.has("profile") ? object.getJSONObject("profile") : object);
        } catch (JSONException e) {
            throw new IllegalArgumentException("invalid profile", e);
        }
    }

    public InnerProfile getIssueInnerProfile() {
        return inner;
    }
}

/*
 * Stand-in for the OmniOne SDK's presentation filter: the privacy types a verifier asks for
 * (all of them when the list is empty).
 */
package com.dalleria.omnione.core.data.iw.profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<String> types = new ArrayList<>();

    public Filter(JSONObject json) {
        JSONArray list = json == null ? null : json.optJSONArray("privacy");
        for (int i = 0; list != null && i < list.length(); i++) types.add(list.optString(i));
    }

    public boolean accepts(String type) {
        return types.isEmpty() || types.contains(type);
    }

    public String toJson() {
        try {
            return new JSONObject().put("privacy", new JSONArray(types)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

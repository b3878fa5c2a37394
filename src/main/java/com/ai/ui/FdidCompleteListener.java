package com.ai.ui;

import android.os.Bundle;

import kr.or.alvivik.fdid.api.OnCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Completion listener that turns a result code and bundle into a callback. Code "0000" becomes a
 * JSON string passed to onSuccess, and any other code becomes onError with
 * KeyLookup.decode(resultCode).
 */
public class FdidCompleteListener implements OnCompleteListener {
    public final BankIdService owner;
    public final StringCallback2 callback;

    public FdidCompleteListener(BankIdService owner, StringCallback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onComplete(String resultCode, Bundle resultData) {
        try {
            if ("0000".equals(resultCode)) {
                JSONObject json = new JSONObject();
                json.put("DATA_KEY_ERROR_CODE", resultCode);
                // Bundle keys are written after the error code, so a bundle key named
                // DATA_KEY_ERROR_CODE would overwrite it; a null resultData throws here.
                for (String key : resultData.keySet()) {
                    // JSONObject.wrap returns null for values it cannot convert, and put with a
                    // null value stores no entry, so such keys are dropped.
                    json.put(key, JSONObject.wrap(resultData.get(key)));
                }
                this.callback.onSuccess(json.toString());
                return;
            }
            this.callback.onError(KeyLookup.decode(resultCode));
        } catch (JSONException e) {

        }
    }
}

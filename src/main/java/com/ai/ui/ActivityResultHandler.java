package com.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.webkit.ActivityResultListener;

import org.json.JSONObject;

/**
 * The results of the screens that the web bridge (SignHost) starts for its pages. The bridge keeps
 * the page's callback under the request code (setCallback) before it starts a screen; the result goes
 * back to that callback: the secure keypad's input through the bridge's keypad step, any other
 * screen's result extras as a JSON object ("" when the screen was cancelled).
 */
public class ActivityResultHandler implements ActivityResultListener {
    private static final int KEYPAD = 4101;

    public final SignHost host;

    public ActivityResultHandler(SignHost host) {
        this.host = host;
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == KEYPAD && resultCode == Activity.RESULT_OK && data != null) {
            host.handleKeypadResult(data);
            return;
        }
        String callback = SignHost.lookupCallback(host, String.valueOf(requestCode));
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        Bundle extras = data == null ? null : data.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    result.put(key, JSONObject.wrap(extras.get(key)));
                } catch (org.json.JSONException e) {
                    AppLogger.logWarning(SignHost.getLogTag(host), e.toString());
                }
            }
        }
        host.callJs(callback, resultCode == Activity.RESULT_OK ? result.toString() : "");
    }
}

/*
 * Handles pattern-registration results posted to this handler and updates the pattern set screen.
 * The registration code and codes 8 and 9 share a success path on status 0: the pattern view is
 * zeroized, the register preference is written and the activity finishes with -1. On status -1 the
 * pattern is coloured red and zeroized. Codes 8 and 9 then show the error in a dialog, while
 * registration clears the second cipher entry and posts the error to the view model.
 */
package com.ai.ui;

import com.ai.obf.AuthSessionManager;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;

public class PatternSetHandler extends Handler {
    public final PatternSetActivity activity;

    public PatternSetHandler(PatternSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int code = message.what;
        int callbackStatus = message.arg1;
        String errorMessage = (String) message.obj;
        String pref = "KEY_PATTERN_REGISTER_YN";
        // Any other code, and any status other than 0 or -1, falls through with no effect.
        if (code != AuthSessionManager.MSG_REGISTER) {
            if (code == 8 || code == 9) {
                if (callbackStatus == 0) {
                    PatternSetActivity.getBinding(activity).patternView.zeroize();
                    PrefsHelper.putString(activity, "PREF_AUTH_REGISTER", pref, "");
                    PatternSetActivity.finishWithResult(activity, -1);
                } else if (callbackStatus == -1) {
                    // The red colours are set through the temporary setters before zeroize, so the
                    // rejected attempt is marked in red.
                    PatternSetActivity.getBinding(activity).patternView.setTemporaryLineColor(Color.RED);
                    PatternSetActivity.getBinding(activity).patternView.setTemporaryHighlightColor(Color.RED);
                    PatternSetActivity.getBinding(activity).patternView.zeroize();
                    DialogUtil.show(activity, errorMessage, 0, new PatternSetDialogListener(this));
                }
            }
        } else if (callbackStatus == 0) {
            PatternSetActivity.getBinding(activity).patternView.zeroize();
            PrefsHelper.putString(activity, "PREF_AUTH_REGISTER", pref, "");
            PatternSetActivity.finishWithResult(activity, -1);
        } else if (callbackStatus == -1) {
            PatternSetActivity.getBinding(activity).patternView.setTemporaryLineColor(Color.RED);
            PatternSetActivity.getBinding(activity).patternView.setTemporaryHighlightColor(Color.RED);
            PatternSetActivity.getBinding(activity).patternView.zeroize();
            // Only index 1 of the view model's cipher array is reset here. The error goes out
            // through postValue, which also works when called off the main thread.
            PatternSetActivity.getViewModel(activity).cipherString[1] = "";
            PatternSetActivity.getViewModel(activity).errMsg.postValue(errorMessage);
        }
    }
}

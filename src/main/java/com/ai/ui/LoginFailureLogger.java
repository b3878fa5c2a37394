package com.ai.ui;

import com.google.android.gms.tasks.OnFailureListener;

import kr.co.bratavex.omb.view.web.TransWebActivity;

public class LoginFailureLogger implements OnFailureListener {
    public final TransWebActivity activity;

    public LoginFailureLogger(TransWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        AppLogger.logTrace(ErrorTextHelper.decodeString((Object) ""));
    }
}

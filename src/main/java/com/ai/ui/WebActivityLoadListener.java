package com.ai.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kr.co.bratavex.omb.view.web.WebActivity;

public class WebActivityLoadListener implements OnSuccessListener<Void> {

    public final WebActivity activity;

    public WebActivityLoadListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {

        WebActivity.onLoadFinished(activity);
        AppLogger.logTrace(StringDecoder2.decodeXor((Object) ""));
    }
}

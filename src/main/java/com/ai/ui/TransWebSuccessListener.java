package com.ai.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.view.web.TransWebActivity;

public class TransWebSuccessListener implements OnSuccessListener<Void> {
    public final TransWebActivity activity;

    public TransWebSuccessListener(TransWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        TransWebActivity.handleTaskSuccess(this.activity);
        AppLogger.logTrace(PrdRecommArea.unmaskString(""));
    }
}

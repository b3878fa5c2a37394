package com.ai.ui;

import android.os.CountDownTimer;

public class PageTimer extends CountDownTimer {
    public final WebViewEventHandler owner;

    public PageTimer(WebViewEventHandler owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        owner.model.isPageTimerStart = false;
    }
}

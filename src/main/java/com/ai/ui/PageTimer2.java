package com.ai.ui;

import android.os.CountDownTimer;

public class PageTimer2 extends CountDownTimer {
    public final PdfLoadingController owner;

    public PageTimer2(PdfLoadingController owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        owner.viewModel.isPageTimerStart = false;
        owner.viewModel.isShowLoading.postValue(false);
    }
}

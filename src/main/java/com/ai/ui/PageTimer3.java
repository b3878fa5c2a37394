package com.ai.ui;

import android.os.CountDownTimer;

public class PageTimer3 extends CountDownTimer {
    public final PageTimerOwner owner;

    public PageTimer3(PageTimerOwner owner, long ms, long interval) {
        super(ms, interval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.activity.isPageTimerStart = false;
    }

    @Override
    public void onTick(long l) {
    }
}

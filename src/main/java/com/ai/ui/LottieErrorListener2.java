/*
 * Receives Lottie animation load failures and only logs the throwable's message at info level;
 * nothing is shown to the user.
 */
package com.ai.ui;

import com.airbnb.lottie.LottieListener;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

public class LottieErrorListener2 implements LottieListener<Throwable> {
    public final DalveBexResultActivity activity;

    public LottieErrorListener2(DalveBexResultActivity dalveBexResultActivity) {
        this.activity = dalveBexResultActivity;
    }

    @Override
    public void onResult(Throwable th) {
        AppLogger.logInfo(ImageItem.decodeText("") + th.getMessage());
    }
}

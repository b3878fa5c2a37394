package com.ai.ui;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

/** The walking character's animation has loaded: it is set and walked to the current step. */
public class LottieSuccessListener implements LottieListener<LottieComposition> {
    public final DalveBexResultActivity activity;

    public LottieSuccessListener(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LottieComposition composition) {
        DalveBexResultActivity.bindingOf(activity).walkman.setComposition(composition);
        DalveBexResultActivity.startStepAnimation(activity);
    }
}

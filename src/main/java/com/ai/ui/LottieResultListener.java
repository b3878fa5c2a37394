/*
 * Lottie load listener that applies the loaded composition to its view and starts playback.
 */
package com.ai.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Plays the Lottie animation once its composition has loaded.
 */
public class LottieResultListener implements LottieListener<LottieComposition> {
    public final LottieOwner owner;
    public final LottieAnimationView view;

    public LottieResultListener(LottieOwner owner, LottieAnimationView animationView) {
        this.owner = owner;
        this.view = animationView;
    }

    @Override
    public void onResult(LottieComposition result) {
        // The composition has to be set before playAnimation has anything to play.
        view.setComposition(result);
        view.playAnimation();
    }
}

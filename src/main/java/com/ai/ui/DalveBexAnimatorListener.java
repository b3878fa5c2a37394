/*
 * Ties the binding's walkman animation to the lifetime of whatever animator this listener is
 * attached to. It starts playing when that animator starts, and it is stopped and rewound to frame
 * 0 when that animator ends. Cancel adds nothing beyond the base class.
 */
package com.ai.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

public class DalveBexAnimatorListener extends AnimatorListenerAdapter {
    public final DalveBexResultActivity activity;

    public DalveBexAnimatorListener(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        DalveBexResultActivity.bindingOf(activity).walkman.playAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Resets only when the view exists and is still playing, so an end that arrives after it
        // has already stopped leaves its frame untouched.
        if (DalveBexResultActivity.bindingOf(activity).walkman != null && DalveBexResultActivity.bindingOf(activity).walkman.isAnimating()) {
            DalveBexResultActivity.bindingOf(activity).walkman.pauseAnimation();
            DalveBexResultActivity.bindingOf(activity).walkman.setFrame(0);
        }
    }
}

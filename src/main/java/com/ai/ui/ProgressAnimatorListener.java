package com.ai.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

/** Shows the step progress bar while it moves to the current step. */
public class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final DalveBexResultActivity activity;

    public ProgressAnimatorListener(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        DalveBexResultActivity.bindingOf(activity).progress.setVisibility(View.VISIBLE);
    }
}

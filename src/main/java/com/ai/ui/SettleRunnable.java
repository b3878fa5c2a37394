package com.ai.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import kr.co.bratavex.omb.main.home.TopSheetBehavior;

/**
 * Per-frame task that lets a TopSheetBehavior's drag helper finish settling. While
 * continueSettling reports motion, the task reposts itself on the next animation frame. Once
 * settling ends, or if there is no drag helper, it commits targetState through setStateInternal.
 */
public class SettleRunnable implements Runnable {
    private final View view;
    private final int targetState;  // 대상 상태
    public final TopSheetBehavior behavior;

    public SettleRunnable(TopSheetBehavior behavior, View view, int targetState) {
        this.behavior = behavior;
        this.view = view;
        this.targetState = targetState;
    }

    @Override
    public void run() {
        if (behavior.mViewDragHelper == null || !behavior.mViewDragHelper.continueSettling(true)) {
            behavior.setStateInternal(targetState);
        } else {
            ViewCompat.postOnAnimation(view, this);
        }
    }
}

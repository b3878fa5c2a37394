/*
 * Listens to an animation and, when it ends, tells the hosting MyBankingFragment to leave its
 * loading state; start and repeat events are ignored.
 */
package com.ai.ui;

import android.view.animation.Animation;

/**
 * 애니메이션 종료 후 로딩 상태를 해제하는 리스너.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    private final MyBankingFragment host;

    public AnimationEndListener(MyBankingFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.updateLoadingState(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

package com.ai.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 계좌를 끄는 동안 사라지는 마이데이터 홈 버튼: 흐려지기가 끝나면 숨긴다 (MyDataFadeAction 이 다시 보인다).
 */
public class DragFadeListener extends AnimatorListenerAdapter {

    public final DragStartCallback owner;

    public DragFadeListener(DragStartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.binding.binding.ibMydataHome.setVisibility(View.INVISIBLE);
    }
}

/*
 * When ready, shows the owner's ibMydataHome view if it is hidden, animating the property named by
 * LoanGuideArea.unmaskString from 0 to 1 over 200 ms. Visibility is set right after the animation
 * starts, so the view is visible while it runs and later calls skip it.
 */
package com.ai.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;

public class MyDataFadeAction implements ReadyCallback {

  public final MyBankingFragment owner;

  public MyDataFadeAction(MyBankingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onReady() {
    if (owner.binding.ibMydataHome.getVisibility() != View.VISIBLE) {

      ObjectAnimator animator = ObjectAnimator.ofFloat(owner.binding.ibMydataHome,
          LoanGuideArea.unmaskString(""), 0f, 1f);
      animator.setDuration(200L);
      animator.start();
      owner.binding.ibMydataHome.setVisibility(View.VISIBLE);
    }
  }
}

/*
 * The cancel is tied to the first repeat event, so a repeating spin shows one full cycle; an
 * animation that never repeats never reaches onAnimationRepeat and is not cancelled here.
 */
package com.ai.ui;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/** Cancels the rotate animation after the first repetition has finished. */
public class RotateAnimationListener implements Animation.AnimationListener {

    public final AccountViewHolder owner;
    public final RotateAnimation spinAnimation;

    public RotateAnimationListener(AccountViewHolder owner, RotateAnimation spinAnimation) {
        this.owner = owner;
        this.spinAnimation = spinAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Intentionally empty.
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // cancel() ends the animation and fires onAnimationEnd, which does nothing here.
        spinAnimation.cancel();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Intentionally empty.
    }
}

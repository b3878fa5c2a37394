/*
 * Runnable that clears whatever pattern is drawn on the owning PatternLoginActivity's patternView,
 * reaching the view through the activity's static binding accessor.
 */
package com.ai.ui;

import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;

public class ClearPatternRunnable implements Runnable {
    public final PatternLoginActivity activity;

    public ClearPatternRunnable(PatternLoginActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        PatternLoginActivity.getBinding(this.activity).patternView.clearPattern();
    }
}

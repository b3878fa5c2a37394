package com.ai.ui;

public class PatternClearRunnable implements Runnable {
    public final PatternLoginFragment owner;
    public PatternClearRunnable(PatternLoginFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        PatternLoginFragment.getBinding(owner).patternView.clearPattern();
    }
}

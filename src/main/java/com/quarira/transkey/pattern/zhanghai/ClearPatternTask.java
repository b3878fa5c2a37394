package com.quarira.transkey.pattern.zhanghai;

/** Clears the pattern screen's pattern after it was shown wrong for a moment. */
class ClearPatternTask implements Runnable {
    final BasePatternActivity activity;

    ClearPatternTask(BasePatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
    }
}

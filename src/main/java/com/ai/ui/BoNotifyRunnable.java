/*
 * Defers loop-position handling: the position captured at construction is passed to
 * InfinitePageChangeListener.handleLoopPosition only when run is called.
 */
package com.ai.ui;

public class BoNotifyRunnable implements Runnable {
    public final InfinitePageChangeListener owner;
    public final int position;

    public BoNotifyRunnable(InfinitePageChangeListener parent, int position) {
        this.owner = parent;
        this.position = position;
    }

    @Override
    public void run() {
        InfinitePageChangeListener.handleLoopPosition(this.owner, this.position);
    }
}

/*
 * Drives a skeleton layout's shimmer: on each animator frame it moves the layout's current offset
 * to the animated value plus a fixed start, and requests a redraw only once the offset plus extent
 * reaches zero or beyond.
 */
package com.ai.ui;

import android.animation.ValueAnimator;

import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public class SkeletonShimmerListener implements ValueAnimator.AnimatorUpdateListener {
    public final SkeletonLayout layout;
    public final int startOffset;
    public final int extent;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int currentOffset = (Integer) animation.getAnimatedValue();

        SkeletonLayout.setCurrentOffset(layout, currentOffset + startOffset);
        if (SkeletonLayout.getCurrentOffset(layout) + extent >= 0) {
            layout.invalidate();
        }
    }

    public SkeletonShimmerListener(SkeletonLayout layout, int startOffset, int extent) {
        this.layout = layout;
        this.startOffset = startOffset;
        this.extent = extent;
    }
}

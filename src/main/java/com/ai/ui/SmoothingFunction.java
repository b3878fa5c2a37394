/*
 * Maps a position to a damped value against maxPos: up to maxPos it grows linearly, and beyond it
 * the overshoot is eased and capped, then truncated to a whole number.
 */
package com.ai.ui;

public class SmoothingFunction implements FloatCombiner {

    @Override
    public float combine(float currentPos, float maxPos) {
        float initialScale = Math.min(1f, Math.abs(currentPos / maxPos));
        // Overshoot is capped at twice maxPos and scaled into 0 to 0.5; with currentPos 150 and
        // maxPos 100 this gives 0.125, 0.21875 after the ease, and a result of (int)(100 + 43.75)
        // = 143.
        double stetchAmount = Math.max(0f, Math.min(Math.abs(currentPos) - maxPos, maxPos * 2f) / maxPos) / 4f;
        double overshootTension;
        overshootTension = Math.pow(stetchAmount, 2);
        stetchAmount -= overshootTension;
        stetchAmount *= 2;
        float finalScale = (int) ((initialScale * maxPos) + ((float) stetchAmount * maxPos * 2));
        return finalScale;
    }
}

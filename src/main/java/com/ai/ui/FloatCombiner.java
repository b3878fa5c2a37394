/*
 * Contract that combines a current position and a maximum position into one float.
 */
package com.ai.ui;

public interface FloatCombiner {
    float combine(float currentPos, float maxPos);
}

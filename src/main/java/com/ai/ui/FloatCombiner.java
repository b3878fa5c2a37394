package com.ai.ui;

public interface FloatCombiner {
    float combine(float f, float f2);
}

package com.dalvebex.idcr.data;

/** Options of one scan: whether the areas holding personal numbers are reported for masking. */
public class ScanConfig {
    public boolean applyMask = true;
}

package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class AlphaSeed extends XorShiftRandom {
    public static int value() { return nextInt(); }
}

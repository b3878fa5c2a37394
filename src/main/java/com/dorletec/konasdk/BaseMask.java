package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class BaseMask extends SplitMixRandom {
    public static int getMask() { return nextInt(); }
}

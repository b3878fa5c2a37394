package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class BetaSeed extends SplitMixRandom {
    public static int value() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class GammaMask extends SplitMixRandom {
    public static int mask() { return nextInt(); }
}

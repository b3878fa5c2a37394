package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class CharSeedBeta extends SplitMixRandom {
    public static int seed() { return nextInt(); }
}

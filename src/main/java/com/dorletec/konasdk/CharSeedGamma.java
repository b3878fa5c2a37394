package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class CharSeedGamma extends XorShiftRandom {
    public static int seed() { return nextInt(); }
}

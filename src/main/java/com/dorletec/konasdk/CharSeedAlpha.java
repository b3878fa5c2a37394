package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class CharSeedAlpha extends XorKeyProviderA {
    public static int seed() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class XorKeyProviderB extends SplitMixRandom {
    public static int getKey() { return nextInt(); }
    public static int getMask() { return nextInt(); }
    public static int nextKey() { return nextInt(); }
}

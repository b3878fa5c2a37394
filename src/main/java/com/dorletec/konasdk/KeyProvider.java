package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class KeyProvider extends SplitMixRandom {
    public static int nextKey() { return nextInt(); }
}

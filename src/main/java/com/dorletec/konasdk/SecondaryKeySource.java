package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class SecondaryKeySource extends SplitMixRandom {
    public static int key() { return nextInt(); }
}

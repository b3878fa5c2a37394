package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class SecondKeySource extends SplitMixRandom {
    public static int getKey() { return nextInt(); }
}

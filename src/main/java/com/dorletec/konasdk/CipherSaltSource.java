package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class CipherSaltSource extends SplitMixRandom {
    public static int salt() { return nextInt(); }
}

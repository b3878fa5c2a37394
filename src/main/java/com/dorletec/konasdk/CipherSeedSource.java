package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class CipherSeedSource extends SequenceGenerator {
    public static int seed() { return getCachedValue(); }
}

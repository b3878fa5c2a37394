package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class CharSeedDelta extends SequenceGenerator {
    public static int seed() { return getCachedValue(); }
}

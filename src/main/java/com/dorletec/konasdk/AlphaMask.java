package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class AlphaMask extends SequenceGenerator {
    public static int mask() { return getCachedValue(); }
}

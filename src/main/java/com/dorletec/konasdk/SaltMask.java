package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class SaltMask extends SequenceGenerator {
    public static int getMask() { return getCachedValue(); }
}

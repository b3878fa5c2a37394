package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class MaskKeySource extends SequenceGenerator {
    public static int maskKey() { return getCachedValue(); }
}

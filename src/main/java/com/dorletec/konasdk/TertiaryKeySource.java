package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class TertiaryKeySource extends SequenceGenerator {
    public static int key() { return getCachedValue(); }
}

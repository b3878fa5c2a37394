package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class DeltaSeed extends SequenceGenerator {
    public static int value() { return getCachedValue(); }
}

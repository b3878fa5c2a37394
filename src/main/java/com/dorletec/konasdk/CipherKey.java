package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class CipherKey extends SequenceGenerator {
    public static int getKey() { return getCachedValue(); }
}

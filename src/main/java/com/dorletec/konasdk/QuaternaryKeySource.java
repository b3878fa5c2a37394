package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class QuaternaryKeySource extends XorKeyProviderA {
    public static int key() { return nextInt(); }
}

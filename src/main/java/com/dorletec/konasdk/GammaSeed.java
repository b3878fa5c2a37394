package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class GammaSeed extends XorKeyProviderA {
    public static int value() { return nextInt(); }
}

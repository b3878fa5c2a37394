package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class SeedMask extends XorKeyProviderA {
    public static int getMask() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class DeltaMask extends XorKeyProviderA {
    public static int mask() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class FourthKeySource extends XorKeyProviderA {
    public static int getKey() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class SaltKeySource extends XorKeyProviderA {
    public static int saltKey() { return nextInt(); }
}

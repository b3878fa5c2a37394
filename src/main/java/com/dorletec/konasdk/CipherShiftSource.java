package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class CipherShiftSource extends XorKeyProviderA {
    public static int shift() { return nextInt(); }
}

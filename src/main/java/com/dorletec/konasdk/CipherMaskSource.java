package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class CipherMaskSource extends XorShiftRandom {
    public static int mask() { return nextInt(); }
}

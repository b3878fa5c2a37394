package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class CipherMask extends XorShiftRandom {
    public static int getMask() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class PrimaryKeySource extends XorShiftRandom {
    public static int key() { return nextInt(); }
}

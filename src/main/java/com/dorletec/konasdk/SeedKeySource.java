package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class SeedKeySource extends XorShiftRandom {
    public static int seedKey() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class BetaMask extends XorShiftRandom {
    public static int mask() { return nextInt(); }
}

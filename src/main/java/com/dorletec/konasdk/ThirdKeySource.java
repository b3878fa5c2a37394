package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class ThirdKeySource extends XorShiftRandom {
    public static int getKey() { return nextInt(); }
}

package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class ShiftKeySource extends SplitMixRandom {
    public static int shiftKey() { return nextInt(); }
}

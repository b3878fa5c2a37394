package com.dorletec.konasdk;

/** The key value of XorShiftRandom, read under another name. */
public class OffsetProvider extends XorShiftRandom {
}

package com.dorletec.konasdk;

/** The key value of SplitMixRandom, read under another name. */
public class KeySequence extends SplitMixRandom {
}

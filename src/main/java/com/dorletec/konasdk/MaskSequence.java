package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class MaskSequence extends XorKeyProviderA {
}

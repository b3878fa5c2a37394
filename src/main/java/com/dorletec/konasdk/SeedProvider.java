package com.dorletec.konasdk;

/** The key value of XorKeyProviderA, read under another name. */
public class SeedProvider extends XorKeyProviderA {
}

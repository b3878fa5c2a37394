package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class XorKeyProviderC extends SequenceGenerator {
}

package com.dorletec.konasdk;

/** The key value of SequenceGenerator, read under another name. */
public class KeyCache extends SequenceGenerator {
}

package com.dalleria.crypto;

/**
 * One decoded DER element. ret is what the parser steps over: the header alone for a constructed
 * element (SEQUENCE, SET, context tag), the whole element for a primitive one. len is the content
 * length (for a BIT STRING, that of dest); dest the content; num an INTEGER's value; spec a context
 * tag's number.
 */
public class KSDerType {
    public int ret;
    public int len;
    public int num;
    public int spec;
    public byte[] dest;
}

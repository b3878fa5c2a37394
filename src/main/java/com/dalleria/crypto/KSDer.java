package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

/** A small DER decoder over a byte array and an offset. */
public class KSDer {
    private KSDer() {
    }

    /** 0 when len bytes of a at aOff equal those of b at bOff; -1 otherwise or out of range. */
    public static int byteCompare(byte[] a, int aOff, byte[] b, int bOff, int len) {
        if (aOff < 0 || bOff < 0 || aOff + len > a.length || bOff + len > b.length) {
            return -1;
        }
        for (int i = 0; i < len; i++) {
            if (a[aOff + i] != b[bOff + i]) {
                return -1;
            }
        }
        return 0;
    }

    /** header length in ret, content length in len */
    private static KSDerType header(byte[] der, int offset) throws RSKSWException {
        if (offset < 0 || offset + 2 > der.length) {
            throw new RSKSWException("Invalid Length");
        }
        KSDerType t = new KSDerType();
        int first = der[offset + 1] & 0xFF;
        if (first < 0x80) {
            t.len = first;
            t.ret = 2;
        } else {
            int n = first & 0x7F;
            if (n == 0 || n > 4 || offset + 2 + n > der.length) {
                throw new RSKSWException("Invalid Length");
            }
            int len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (der[offset + 2 + i] & 0xFF);
            }
            t.len = len;
            t.ret = 2 + n;
        }
        if (t.len < 0 || offset + t.ret + t.len > der.length) {
            throw new RSKSWException("Invalid Length");
        }
        return t;
    }

    private static KSDerType tagged(byte[] der, int offset, int tag, String name) throws RSKSWException {
        if (offset < 0 || offset >= der.length || (der[offset] & 0xFF) != tag) {
            throw new RSKSWException("Tag is not " + name);
        }
        return header(der, offset);
    }

    private static KSDerType primitive(byte[] der, int offset, int tag, String name) throws RSKSWException {
        KSDerType t = tagged(der, offset, tag, name);
        t.dest = new byte[t.len];
        System.arraycopy(der, offset + t.ret, t.dest, 0, t.len);
        t.ret += t.len;
        return t;
    }

    public static KSDerType dSEQUENCE(byte[] der, int offset) throws RSKSWException {
        return tagged(der, offset, 0x30, "SEQUENCE");
    }

    public static KSDerType dSET(byte[] der, int offset) throws RSKSWException {
        return tagged(der, offset, 0x31, "SET");
    }

    public static KSDerType dCONTEXTSPECIFIC(byte[] der, int offset) throws RSKSWException {
        if (offset < 0 || offset >= der.length || (der[offset] & 0xC0) != 0x80) {
            throw new RSKSWException("Tag is not context specific");
        }
        KSDerType t = header(der, offset);
        t.spec = der[offset] & 0x1F;
        return t;
    }

    public static KSDerType dINTEGER(byte[] der, int offset) throws RSKSWException {
        KSDerType t = primitive(der, offset, 0x02, "INTEGER");
        int num = 0;
        for (byte b : t.dest) {
            num = (num << 8) | (b & 0xFF);
        }
        t.num = num;
        return t;
    }

    public static KSDerType dOBJECTIDENTIFIER(byte[] der, int offset) throws RSKSWException {
        return primitive(der, offset, 0x06, "OBJECT IDENTIFIER");
    }

    public static KSDerType dOCTETSTRING(byte[] der, int offset) throws RSKSWException {
        return primitive(der, offset, 0x04, "OCTET STRING");
    }

    /** dest leaves out the leading unused-bits byte. */
    public static KSDerType dBITSTRING(byte[] der, int offset) throws RSKSWException {
        KSDerType t = primitive(der, offset, 0x03, "BIT STRING");
        if (t.len == 0) {
            throw new RSKSWException("Invalid Length");
        }
        byte[] bits = new byte[t.len - 1];
        System.arraycopy(t.dest, 1, bits, 0, bits.length);
        t.dest = bits;
        t.len = bits.length;
        return t;
    }
}

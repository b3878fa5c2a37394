/*
 * Stand-in for the pattern SDK's EMSA-PSS codec (com.lordara.pattern.license), which no registry
 * serves: the EMSA-PSS verification of RFC 8017 (9.1.2) with MGF1 over the given digest, as
 * SimpleLicense calls it.
 */
package com.lordara.pattern.license;

import java.security.MessageDigest;
import java.util.Arrays;

public class EMSAPSSCodec {
    private final MessageDigest md;

    public EMSAPSSCodec(MessageDigest md) {
        this.md = md;
    }

    /** True when em is the encoding of mHash with a salt of sLen bytes, for an emBits-bit key. */
    public boolean decode(byte[] mHash, byte[] em, int emBits, int sLen) throws Exception {
        int hLen = md.getDigestLength();
        int emLen = (emBits + 7) / 8;
        if (em.length != emLen || emLen < hLen + sLen + 2 || (em[emLen - 1] & 0xff) != 0xbc) return false;
        byte[] maskedDB = Arrays.copyOfRange(em, 0, emLen - hLen - 1);
        byte[] h = Arrays.copyOfRange(em, emLen - hLen - 1, emLen - 1);
        int topMask = 0xff >>> (8 * emLen - emBits);
        if ((maskedDB[0] & ~topMask) != 0) return false;
        byte[] db = mgf1(h, maskedDB.length);
        for (int i = 0; i < db.length; i++) db[i] ^= maskedDB[i];
        db[0] &= topMask;
        int ps = emLen - hLen - sLen - 2;
        for (int i = 0; i < ps; i++) if (db[i] != 0) return false;
        if (db[ps] != 1) return false;
        md.reset();
        md.update(new byte[8]);
        md.update(mHash);
        md.update(db, db.length - sLen, sLen);
        return MessageDigest.isEqual(h, md.digest());
    }

    private byte[] mgf1(byte[] seed, int len) {
        byte[] out = new byte[len];
        for (int counter = 0, pos = 0; pos < len; counter++) {
            md.reset();
            md.update(seed);
            md.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
            byte[] d = md.digest();
            int n = Math.min(d.length, len - pos);
            System.arraycopy(d, 0, out, pos, n);
            pos += n;
        }
        return out;
    }
}

package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

/**
 * A certificate's Extensions SEQUENCE, as far as RSKSW reads it: ret is its whole length, policyOid
 * the first certificate policy (dotted), when there is one.
 */
public class KSX509Extension {
    public int ret;
    public String policyOid;

    public KSX509Extension(byte[] der, int offset) throws RSKSWException {
        KSDerType seq = KSDer.dSEQUENCE(der, offset);
        ret = seq.ret + seq.len;
        int idx = offset + seq.ret;
        int end = offset + ret;
        while (idx < end) {
            KSDerType ext = KSDer.dSEQUENCE(der, idx);
            int inner = idx + ext.ret;
            if (KSDer.byteCompare(KSOid.certificatePolicies, 0, der, inner, KSOid.certificatePolicies.length) == 0) {
                int p = inner + KSOid.certificatePolicies.length;
                if (der[p] == 0x01) { // critical flag
                    p += 3;
                }
                KSDerType octets = KSDer.dOCTETSTRING(der, p);
                byte[] v = octets.dest;
                KSDerType policies = KSDer.dSEQUENCE(v, 0);
                KSDerType info = KSDer.dSEQUENCE(v, policies.ret);
                policyOid = dotted(KSDer.dOBJECTIDENTIFIER(v, policies.ret + info.ret).dest);
            }
            idx += ext.ret + ext.len;
        }
    }

    static String dotted(byte[] oid) {
        StringBuilder sb = new StringBuilder();
        long value = 0;
        for (int i = 0; i < oid.length; i++) {
            value = (value << 7) | (oid[i] & 0x7F);
            if ((oid[i] & 0x80) == 0) {
                if (sb.length() == 0) {
                    long first = Math.min(value / 40, 2);
                    sb.append(first).append('.').append(value - first * 40);
                } else {
                    sb.append('.').append(value);
                }
                value = 0;
            }
        }
        return sb.toString();
    }
}

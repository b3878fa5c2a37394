/*
 * Parses a DER-encoded X.501 Name into per-attribute byte arrays and a "cn=...,ou=...,o=...,c=..."
 * string. The constructor reads the outer SEQUENCE through KSDer and hands its content to
 * dRelativeDistinguishedName. That method calls dRdnSequence once per SET, which matches the
 * attribute OID against KSOid constants and stores the value from dRdnVal in the matching field.
 * encodeDn runs after parsing so it sees every attribute, and nameLen records how many bytes of
 * der the Name occupied.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

public class KSX501Name
{
    /**
     * Size of ou. dRdnSequence throws once ouCount reaches this value, so at most nine OUs are
     * kept.
     */
    public static final int OUMAX = 10;

    /**
     * Counts bytes from the Name's SEQUENCE tag to the end of its content.
     */
    private int nameLen;

    /**
     * Left null when cn, o or c is missing; see encodeDn.
     */
    private byte[] dn;
    public  byte[] cn;
    public  byte[][] ou = new byte[OUMAX][];
    public  byte[] o;
    public  byte[] c;
    public  byte[] s;
    public  byte[] l;
    public  byte[] st;
    public  byte[] street;
    public  byte[] rdn;
    public  byte[] dc;
    public  byte[] e;
    public int ouCount = 0;

    /**
     * Parses the Name that starts at der[index], using t.ret as the header size and t.len as the
     * content length. nameLen is the RDN bytes consumed plus that header; a 2-byte header and 120
     * content bytes give 122.
     */
    public KSX501Name(byte[] der, int index) throws RSKSWException
    {
        int l, idx;
        KSDerType t;

        // Name ::= SEQUENCE OF RelativeDistinguishedName
        t = KSDer.dSEQUENCE(der, index);
        l = t.len;
        idx = index + t.ret;

        setNameLen(dRelativeDistinguishedName(der, idx, l) + idx - index);

        encodeDn();
    }

    // RelativeDistinguishedName ::= SET OF AttributeTypeAndValue
    public int dRelativeDistinguishedName(byte[] der, int index, int maxLen) throws RSKSWException {
        int len = 0;

        do {
            int cnt = dRdnSequence(der, index + len);
            len += cnt;
        } while ((len < maxLen) && (len >= 0));

        return len;
    }

    // AttributeTypeAndValue ::= SEQUENCE {
    //   AttributeType OBJECT IDENTIFIER,
    //   AttributeValue ANY DEFINED BY AttributeType }
    // DirectoryString ::= CHOICE {
    //   teletexString     TeletexString (SIZE (1..MAX)),
    //   printableString   PrintableString (SIZE (1..MAX)),
    //   universalString   UniversalString (SIZE (1..MAX)),
    //   uTF8String        UTF8String (SIZE (1..MAX)),
    //   bmpString         BMPString (SIZE (1..MAX))
    // }
    // countryName           ::= PrintableString (SIZE (2))
    // organizationName      ::= DirectoryString (SIZE (1..64))
    // organizationalUnit    ::= DirectoryString (SIZE (1..64))
    // distinguishedNameQualifier ::= PrintableString
    // stateOrProvinceName        ::= DirectoryString (SIZE (1..128))
    // commonName                 ::= DirectoryString (SIZE (1..64))
    // serialNumber               ::= PrintableString (SIZE (1..64))
    // localityName               ::= DirectoryString (SIZE (1..128))
    // domainComponent            ::= IA5String
    // emailAddress               ::= IA5String
    public int dRdnSequence(byte[] der, int index) throws RSKSWException {
        int l, idx, idx2, idxMax;
        KSDerType t;

        // Reads the SET header; idxMax marks the end of the whole SET.
        t = KSDer.dSET(der, index);
        idx2 = index + t.ret;
        idxMax = idx2 + t.len;

        // Only the first AttributeTypeAndValue in each SET is examined.
        t = KSDer.dSEQUENCE(der, idx2);
        idx2 += t.ret;

        // Each KSOid constant is compared with the bytes at the start of the SEQUENCE content, and
        // the value's tag is expected right after it. A repeated attribute other than ou
        // overwrites the earlier value.
        if (KSDer.byteCompare(KSOid.country, 0, der, idx2, KSOid.country.length) == 0) {
            idx = idx2 + KSOid.country.length;
            c = dRdnVal(der, idx);
            idx += c.length + 2;
        } else if (KSDer.byteCompare(KSOid.organizationName, 0, der, idx2, KSOid.organizationName.length) == 0) {
            idx = idx2 + KSOid.organizationName.length;
            o = dRdnVal(der, idx);
            idx += o.length + 2;
        } else if (KSDer.byteCompare(KSOid.organizationalUnit, 0, der, idx2, KSOid.organizationalUnit.length) == 0) {
            idx = idx2 + KSOid.organizationalUnit.length;
            ou[ouCount] = dRdnVal(der, idx);
            idx += ou[ouCount].length + 2;
            ouCount++;

            // The check comes after the increment, so a tenth OU throws even though ou still has a
            // free slot.
            if (ouCount >= OUMAX) throw new RSKSWException("ou count is larger than "+OUMAX);
        } else if (KSDer.byteCompare(KSOid.commonName, 0, der, idx2, KSOid.commonName.length) == 0) {
            idx = idx2 + KSOid.commonName.length;
            cn = dRdnVal(der, idx);
            idx += cn.length + 2;
        } else if (KSDer.byteCompare(KSOid.serialNumber, 0, der, idx2, KSOid.serialNumber.length) == 0) {
            idx = idx2 + KSOid.serialNumber.length;
            s = dRdnVal(der, idx);
            idx += s.length + 2;
        } else if (KSDer.byteCompare(KSOid.localityName, 0, der, idx2, KSOid.localityName.length) == 0) {
            idx = idx2 + KSOid.localityName.length;
            this.l = dRdnVal(der, idx);
            idx += this.l.length + 2;
        } else if (KSDer.byteCompare(KSOid.stateOrProvinceName, 0, der, idx2, KSOid.stateOrProvinceName.length) == 0) {
            idx = idx2 + KSOid.stateOrProvinceName.length;
            st = dRdnVal(der, idx);
            idx += st.length + 2;
        } else if (KSDer.byteCompare(KSOid.streetAddress, 0, der, idx2, KSOid.streetAddress.length) == 0) {
            idx = idx2 + KSOid.streetAddress.length;
            street = dRdnVal(der, idx);
            idx += street.length + 2;
        } else if (KSDer.byteCompare(KSOid.dnQualifier, 0, der, idx2, KSOid.dnQualifier.length) == 0) {
            idx = idx2 + KSOid.dnQualifier.length;
            rdn = dRdnVal(der, idx);
            idx += rdn.length + 2;
        } else if (KSDer.byteCompare(KSOid.domainComponent, 0, der, idx2, KSOid.domainComponent.length) == 0) {
            idx = idx2 + KSOid.domainComponent.length;
            dc = dRdnVal(der, idx);
            idx += dc.length + 2;
        } else if (KSDer.byteCompare(KSOid.emailAddress, 0, der, idx2, KSOid.emailAddress.length) == 0) {
            idx = idx2 + KSOid.emailAddress.length;
            e = dRdnVal(der, idx);
            idx += e.length + 2;
        } else return idxMax-index;

        // A matched attribute returns the SET header plus the SEQUENCE up to its end. An unknown
        // OID returns the full SET length instead, so that SET is skipped without error.
        return idx2 + t.len - index;
    }

    /**
     * Returns a copy of the string value whose tag is at der[index]. BMPString and UniversalString
     * values, which the grammar above allows, raise the exception.
     */
    public byte[] dRdnVal(byte[] der, int index) throws RSKSWException {
        byte[] val;
        int idx = index;
        byte tag;

        tag = der[idx++];
        // PrintableString, UTF8String, IA5String, TeletexString
        if ((tag != 19)
            && (tag != 12)
            && (tag != 22)
            && (tag != 20)
           ) throw new RSKSWException("Invalid RDN tag");
        int len = der[idx++] & 0xff;
        // In long form the low 7 bits give how many big-endian length bytes follow; 0x81 0xC8
        // gives 200.
        if (len > 0x7f) {
            int n = len & 0x7f;
            len = 0;
            while (n-- > 0) len = (len << 8) | (der[idx++] & 0xff);
        }
        val = new byte[len];
        System.arraycopy(der, idx, val, 0, val.length);

        return val;
    }

    public void setNameLen(int    len) { this.nameLen    = len; }
    public int getNameLen()            { return nameLen; }
    /**
     * These getters return the internal arrays themselves, not copies.
     */
    public byte[] getDn()              { return dn; }
    public byte[] getCn()              { return cn; }
    public byte[][] getOu()            { return ou; }
    public byte[] getO()               { return o; }
    public byte[] getC()               { return c; }
    public byte[] getS()               { return s; }
    public byte[] getL()               { return l; }
    public byte[] getSt()              { return st; }
    public byte[] getStreet()          { return street; }
    public byte[] getRdn()             { return rdn; }
    public byte[] getDc()              { return dc; }
    public byte[] getE()               { return e; }

    /**
     * Decodes every part as UTF-8 whatever its string tag, in the order cn, each ou as parsed, o,
     * c; the other attributes are left out. A null cn, o or c makes new String throw, and the
     * catch turns that into dn = null.
     */
    public void encodeDn() throws RSKSWException {
        int i;
        try
        {
            StringBuffer sb = new StringBuffer();

                sb.append("cn=");
                sb.append(new String(cn, "UTF-8"));
                sb.append(',');

                for (i=0; i<ouCount; i++) {
                    sb.append("ou=");
                    sb.append(new String(ou[i], "UTF-8"));
                    sb.append(',');
                }

                sb.append("o="); sb.append(new String(o, "UTF-8"));
                sb.append(',');

                sb.append("c="); sb.append(new String(c, "UTF-8"));

                dn = sb.toString().getBytes("UTF-8");
        }
        catch(Exception e)
        {
            dn = null;
        }
    }
}

package com.cyralia.spongycastle.crypto;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Set;
import org.spongycastle.asn1.BERSet;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cms.CMSException;
import org.spongycastle.util.Store;
import org.spongycastle.util.io.TeeOutputStream;

class CMSUtils
{
    static List getCertificatesFromStore(Store certStore)
        throws CMSException
    {
        List certs = new ArrayList();
        try
        {
            for (Iterator it = certStore.getMatches(null).iterator(); it.hasNext();)
            {
                certs.add(((X509CertificateHolder)it.next()).toASN1Structure());
            }
        }
        catch (ClassCastException e)
        {
            throw new CMSException("error processing certs", e);
        }
        return certs;
    }

    static ASN1Set createBerSetFromList(List derObjects)
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (Iterator it = derObjects.iterator(); it.hasNext();)
        {
            v.add((org.spongycastle.asn1.ASN1Encodable)it.next());
        }
        return new BERSet(v);
    }

    /** Each signer's stream gets a copy of what is written; s, when given, too. */
    static OutputStream attachSignersToOutputStream(Collection signers, OutputStream s)
    {
        OutputStream result = s;
        for (Iterator it = signers.iterator(); it.hasNext();)
        {
            OutputStream signerOut = ((SignerInfoGenerator)it.next()).getCalculatingOutputStream();
            result = result == null ? signerOut : new TeeOutputStream(signerOut, result);
        }
        return result;
    }

    static OutputStream getSafeOutputStream(OutputStream s)
    {
        return s == null ? new NullOutputStream() : s;
    }
}

package com.cyralia.spongycastle.crypto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.spongycastle.cms.CMSException;
import org.spongycastle.util.Store;

/**
 * What CMSSignedDataGenerator collects before it generates: certificates, CRLs, precalculated
 * signers, signer generators and the digests the last generate computed.
 */
public class CMSSignedGenerator
{
    protected List certs = new ArrayList();
    protected List crls = new ArrayList();
    protected List _signers = new ArrayList();
    protected List signerGens = new ArrayList();
    protected Map digests = new HashMap();

    protected CMSSignedGenerator()
    {
    }

    public void addCertificates(Store certStore)
        throws CMSException
    {
        certs.addAll(CMSUtils.getCertificatesFromStore(certStore));
    }

    public void addSignerInfoGenerator(SignerInfoGenerator infoGen)
    {
        signerGens.add(infoGen);
    }
}

/*
 * Builds a CMS SignedData structure from content plus the signers, certificates and CRLs held by
 * the superclass. Precomputed SignerInformation objects add their digest algorithm and SignerInfo
 * unchanged. The content is then written once through a stream fanned out to the
 * SignerInfoGenerators, and only after that stream is closed is each generator asked for its
 * SignerInfo. Digest algorithms, optional encapsulated content, certificate and CRL sets and
 * signer infos go into a ContentInfo of type signedData, returned with the original content.
 */
package com.cyralia.spongycastle.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Set;
import org.spongycastle.asn1.BEROctetString;
import org.spongycastle.asn1.DERSet;
import org.spongycastle.asn1.cms.CMSObjectIdentifiers;
import org.spongycastle.asn1.cms.ContentInfo;
import org.spongycastle.asn1.cms.SignedData;
import org.spongycastle.asn1.cms.SignerInfo;
import org.spongycastle.cms.CMSException;
import org.spongycastle.cms.CMSSignedData;
import org.spongycastle.cms.CMSTypedData;
import org.spongycastle.cms.SignerInformation;

public class CMSSignedDataGenerator
	extends CMSSignedGenerator
{
	private List signerInfs = new ArrayList();

	public CMSSignedDataGenerator()
	{
	}


	public CMSSignedData generate(
		CMSTypedData    content,
		boolean         encapsulate,
		ASN1ObjectIdentifier dataOid)
	throws CMSException
	{
		// A non-empty signerInfs list makes this method refuse to run; signers must come through
		// SignerInfoGenerator.
		if (!signerInfs.isEmpty())
		{
			throw new IllegalStateException("this method can only be used with SignerInfoGenerator");
		}
		
		ASN1EncodableVector     digestAlgs = new ASN1EncodableVector();
		ASN1EncodableVector     signerInfos = new ASN1EncodableVector();

		// Clearing here leaves only the digests calculated in this call, so a reused generator
		// does not report digests from earlier content.
		digests.clear(); // clear the current preserved digest state

		//
		// add the precalculated SignerInfo digest algorithms.
		//
		Iterator    it = _signers.iterator();
		while (it.hasNext())
		{
			SignerInformation       signer = (SignerInformation)it.next();

			digestAlgs.add(CMSSignedHelper.INSTANCE.fixAlgID(signer.getDigestAlgorithmID()));

			signerInfos.add(signer.toASN1Structure());
		}

		ASN1ObjectIdentifier    contentTypeOID = content.getContentType();

		BEROctetString          octs = null;

		//
		// feed the content through the signers, keeping a copy if it is to be encapsulated
		//
		if (content.getContent() != null)
		{
			ByteArrayOutputStream bOut = null;

			// Without encapsulation bOut stays null and octs stays null below, so the content is
			// left out of the result as a detached signature; the signers still see every byte.
			if (encapsulate)
			{
				bOut = new ByteArrayOutputStream();
			}

			OutputStream cOut = CMSUtils.getSafeOutputStream(CMSUtils.attachSignersToOutputStream(signerGens, bOut));

			try
			{
				content.write(cOut);

				// Closing before the generator loop matters: the SignerInfoGenerators are asked
				// for results only after all content has been written.
				cOut.close();
			}
			catch (IOException e)
			{
				throw new CMSException("data processing exception: " + e.getMessage(), e);
			}

			if (encapsulate)
			{
				octs = new BEROctetString(bOut.toByteArray());
			}
		}

		//
		// union the derived digest algorithms
		//
		it = signerGens.iterator();
		while (it.hasNext())
		{
			SignerInfoGenerator         signer = (SignerInfoGenerator)it.next();
			SignerInfo                  inf = signer.generate(contentTypeOID, dataOid);

			digestAlgs.add(inf.getDigestAlgorithm());
			signerInfos.add(inf);

			// keep the calculated digest if present
			byte[]			calcDigest = signer.getCalculatedDigest();
			if (calcDigest != null)
			{
				// Digests are keyed by the digest algorithm's OID string, so with two signers
				// using the same algorithm the later one's digest replaces the earlier one's in
				// the map.
				digests.put(inf.getDigestAlgorithm().getAlgorithm().getId(), calcDigest);
			}
		}

		//
		// the certificate and CRL sets are encoded using BER
		//
		ASN1Set certSet = null;
		ASN1Set crlSet = null;

		// An empty certificate or CRL list leaves its set null, so that field is absent from the
		// SignedData.
		if (certs.size() != 0)
		{
			certSet = CMSUtils.createBerSetFromList(certs);
		}

		if (crls.size() != 0)
		{
			crlSet = CMSUtils.createBerSetFromList(crls);
		}

		// Octs is null when content was absent or not encapsulated, so the inner ContentInfo then
		// carries only the content type.
		ContentInfo contentInfo = new ContentInfo(contentTypeOID, octs);

		SignedData signedData = new SignedData(new DERSet(digestAlgs),
				contentInfo, certSet, crlSet, new DERSet(signerInfos));

		ContentInfo sd = new ContentInfo(
				CMSObjectIdentifiers.signedData, signedData);

		return new CMSSignedData(content, sd);
	}
}

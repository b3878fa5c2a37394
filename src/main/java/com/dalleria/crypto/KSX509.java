/*
 * Decodes a DER-encoded X.509 certificate into the fields of this object. The byte-array
 * constructor checks the prefix and calls CerificateStructure, which walks the outer SEQUENCE
 * through dTBSCertificate, dSignatureAlgorithm and dSignatureValue. dTBSCertificate in turn calls
 * one d-method per certificate element, in certificate order. Each d-method takes the whole array
 * plus the offset of its element's tag, stores what it decodes into fields, and returns the bytes
 * it consumed, which the caller adds to a running offset. Validity times are stored after being
 * shifted nine hours forward.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWUtils;

public class KSX509 {
/*============================================================================================
 * Field Specification
 ============================================================================================*/
	public static final String SignatureAlgorithmShaRsa = "sha1RSA";
	public static final String SignatureAlgorithmMd5Rsa = "md5RSA";
	public static final String SignatureAlgorithmSha256Rsa = "sha256RSA";

	protected int version;
	protected byte[] serialNumberByte;
	protected byte[] serialNumberDer;
	protected int serialNumber;
	/**
	 * Stays "empty" until dSignature runs; becomes "Unknown" when none of the three known
	 * algorithm encodings matches.
	 */
	protected String signatureAlgorithm = "empty";
	protected KSX501Name issuer;
	protected byte[] issuerDer;
	/**
	 * Holds the ASCII time text produced by dUTCTimeToKorTime, not the raw DER bytes; notAfter is
	 * filled the same way.
	 */
	protected byte[] notBefore;
	public byte[] notAfter;
	public KSX501Name subject;
	protected byte[] subjectDer;
	protected byte[] subjectPublicKeyID;
	protected byte[] subjectPublicKey;


	/**
	 * Set only when the TBS data carries a context-specific [3] element; otherwise it stays null.
	 */
	protected KSX509Extension extension;

	private byte[] issuerUniqueID;
	private byte[] subjectUniqueID;
	private byte[] signatureValue;

/*============================================================================================
 * Construction Method
 ============================================================================================*/
	public KSX509() {
	}

	public KSX509(byte[] der) throws RSKSWException {
		// Input is rejected with error -8041 before any parsing when RSKSWUtils.isAsnPrefix does
		// not accept it.
		if ( !RSKSWUtils.isAsnPrefix(der) )
			throw new RSKSWException(-8041);

		CerificateStructure(der);
	}

/*============================================================================================
 * Public Control Method
 ============================================================================================*/

	public void CerificateStructure(byte[] der) throws RSKSWException
	{
		int offset=0;

		// Only the outer SEQUENCE header is consumed, so the offset lands on the TBS SEQUENCE tag.
		offset += KSDer.dSEQUENCE(der, offset).ret;
		offset += dTBSCertificate(der, offset);
		offset += dSignatureAlgorithm(der, offset);
		offset += dSignatureValue(der, offset);
	}

	public int dTBSCertificate(byte[] der, int tbsoff) throws RSKSWException
	{
		int offset = tbsoff;
		KSDerType ret;

		ret = KSDer.dSEQUENCE(der, offset);
		offset += ret.ret;

		// A context-specific constructed [0] tag (0xA0) means an explicit version is present;
		// without it the certificate is treated as version 1.
		if ( der[offset] == (byte)0xA0 ) {
			offset += dVersion(der, offset);
		} else {
			version = 1;
		}

		offset += dSerialNumber(der, offset);
		offset += dSignature(der, offset);
		offset += dIssuer(der, offset);
		offset += dValidity(der, offset);
		offset += dSubject(der, offset);
		offset += dSubjectPublicKeyInfo(der, offset);

		// Up to three optional elements (unique IDs and extensions) are decoded while the bytes
		// consumed since tbsoff are below the TBS SEQUENCE's len value.
		if ( offset - tbsoff < ret.len )
			offset += dOptional(der, offset);
		if ( offset - tbsoff < ret.len )
			offset += dOptional(der, offset);
		if ( offset - tbsoff < ret.len )
			offset += dOptional(der, offset);
		return offset - tbsoff;
	}

	public int dOptional(byte[] der, int offset) throws RSKSWException
	{
		int len;
		int start = offset;
		KSDerType ret = KSDer.dCONTEXTSPECIFIC(der, offset);
		offset += ret.ret;

		// The context tag number picks the element: 1 issuer unique ID, 2 subject unique ID, 3
		// extensions; any other number throws "Invalid Tag".
		if ( ret.spec == 0x01 ) {
			len = dIssuerUniqueID(der, offset);
		}
		else if ( ret.spec == 0x02 ) {
			len = dSubjectUniqueID(der, offset);
		}
		else if ( ret.spec == 0x03 ) {
			extension = new KSX509Extension(der, offset);
			len = extension.ret;
		}
		else {
			throw new RSKSWException("Invalid Tag");
		}
		offset += len;
		return offset - start;
	}

	public int dVersion(byte[] der, int offset) throws RSKSWException
	{
		int start = offset;
		KSDerType ret = KSDer.dCONTEXTSPECIFIC(der, offset);
		if ( ret.spec != 0x00 ) throw new RSKSWException("Tag is not constructed type");
		offset += ret.ret;

		ret = KSDer.dINTEGER(der, offset);
		// The encoded value is zero-based, so an encoded 2 becomes version 3.
		version = ret.num+1;
		offset += ret.ret;
		return offset - start;
	}

	public int dSerialNumber(byte[] der, int offset) throws RSKSWException
	{
		int start = offset;
		KSDerType ret = KSDer.dINTEGER(der, offset);
		serialNumberByte = ret.dest;
		serialNumber = ret.num;

		offset += ret.ret;
		// The full tag-length-value of the serial number is copied in addition to its content
		// bytes and numeric value.
		serialNumberDer = new byte[offset - start];
		System.arraycopy(der, start, serialNumberDer, 0, serialNumberDer.length);
		return offset - start;
	}

	public int dSignature(byte[] der, int offset) throws RSKSWException
	{
		// When the bytes at offset match one of the three KSOid arrays, that array's length is
		// taken as the bytes consumed; the arrays are tried in the order SHA-1, SHA-256, MD5.
		if ( KSDer.byteCompare(KSOid.SHA1WithRSAEncryption, 0,
				der, offset, KSOid.SHA1WithRSAEncryption.length) == 0 ) {
			signatureAlgorithm = SignatureAlgorithmShaRsa;
			return KSOid.SHA1WithRSAEncryption.length;
		}
		else if ( KSDer.byteCompare(KSOid.SHA256WithRSAEncryption, 0,
				der, offset, KSOid.SHA256WithRSAEncryption.length) == 0 ) {
			signatureAlgorithm = SignatureAlgorithmSha256Rsa;
			return KSOid.SHA256WithRSAEncryption.length;
		}
		else if ( KSDer.byteCompare(KSOid.MD5WithRSAEncryption, 0,
				der, offset, KSOid.MD5WithRSAEncryption.length) == 0 ) {
			signatureAlgorithm = SignatureAlgorithmMd5Rsa;
			return KSOid.MD5WithRSAEncryption.length;
		}
		else {
			signatureAlgorithm = "Unknown";
		}

		// For an unrecognised algorithm, the whole SEQUENCE is skipped as header length (ret) plus
		// content length (len).
		KSDerType ret = KSDer.dSEQUENCE(der, offset);

		return ret.len+ret.ret;
	}

	public int dIssuer(byte[] der, int offset) throws RSKSWException
	{
		issuer = new KSX501Name(der, offset);
		// KSX501Name reports how many bytes the name occupies, and that same span is copied as the
		// raw issuer encoding.
		issuerDer = new byte[issuer.getNameLen()];

		System.arraycopy(der, offset, issuerDer, 0, issuerDer.length);
		return issuer.getNameLen();
	}

	public int dValidity(byte[] der, int offset) throws RSKSWException
	{
		int start = offset;
		byte[] time;

		offset += KSDer.dSEQUENCE(der, offset).ret;

		// Tag 0x17 is UTCTime and 0x18 is GeneralizedTime; either form is accepted independently
		// for each of the two times.
		if ( der[offset] == 0x17 ) {
			time = dUTCTime(der, offset);
		}
		else if ( der[offset] == 0x18 ){
			time = dGeneralizedTime(der, offset);
		}
		else {
			throw new RSKSWException("Tag is not UTCTime or GeneralizedTime");
		}
		notBefore = dUTCTimeToKorTime(time);
		// The 2 covers the tag byte and the one length byte. The converted text keeps the input
		// length (13 for UTCTime, 15 for a four-digit-year GeneralizedTime), so it stands in for
		// the encoded length.
		offset += 2+notBefore.length;

		if ( der[offset] == 0x17 ) {
			time = dUTCTime(der, offset);
		}
		else if ( der[offset] == 0x18 ){
			time = dGeneralizedTime(der, offset);
		}
		else {
			throw new RSKSWException("Tag is not UTCTime or GeneralizedTime");
		}
		notAfter = dUTCTimeToKorTime(time);
		offset += 2+notAfter.length;
		return offset - start;
	}

	public byte[] dUTCTime(byte[] der, int offset) throws RSKSWException
	{
		byte[] ret;
		if ( der[offset++] != 0x17)
			throw new RSKSWException("Tag is not UTCTime");

		ret = new byte[dTimeLength(der, offset)];
		System.arraycopy(der, offset+1, ret, 0, ret.length);
		return ret;
	}

	private int dTimeLength(byte[] der, int offset) throws RSKSWException
	{
		if ( offset >= der.length )
			throw new RSKSWException("Invalid Length");
		// The byte is signed, so a length byte of 0x80 or above comes out negative and is
		// rejected, as is any length running past the array end.
		int len = der[offset];
		if ( len < 0 || len > der.length - offset - 1 )
			throw new RSKSWException("Invalid Length");
		return len;
	}

	public byte[] dGeneralizedTime(byte[] der, int offset) throws RSKSWException
	{
		byte[] ret;
		if ( der[offset++] != 0x18)
			throw new RSKSWException("Tag is not GeneralizedTime");

		ret = new byte[dTimeLength(der, offset)];
		System.arraycopy(der, offset+1, ret, 0, ret.length);
		return ret;
	}

	private byte[] dUTCTimeToKorTime(byte[] utc)
	{
		String tmp = new String(utc);

		int year;
		int month;
		int day;
		int hour;
		int minute;
		int second;

		// A 15-character value is read as GeneralizedTime, YYYYMMDDHHMMSSZ; anything else is read
		// as UTCTime with a two-digit year placed in the 2000s.
		if ( tmp.length() == 15 ) {
			year = Integer.parseInt(tmp.substring(0, 4));
			month = Integer.parseInt(tmp.substring(4, 6));
			day = Integer.parseInt(tmp.substring(6, 8));
			hour = Integer.parseInt(tmp.substring(8, 10));
			minute = Integer.parseInt(tmp.substring(10, 12));
			second = Integer.parseInt(tmp.substring(12, 14));
		} else {
			year = Integer.parseInt("20"+tmp.substring(0, 2));
			month = Integer.parseInt(tmp.substring(2, 4));
			day = Integer.parseInt(tmp.substring(4, 6));
			hour = Integer.parseInt(tmp.substring(6, 8));
			minute = Integer.parseInt(tmp.substring(8, 10));
			second = Integer.parseInt(tmp.substring(10, 12));
		}
		//adjust kortime + 9
		int _hour = hour +9;
		int _day = day;

		// Example: "231231200000Z" gives hour 29, which becomes 5 on day 32. The month-end check
		// then turns day 32 into day 1 of month 13, and the year step turns that into month 1 of
		// 2024, producing "240101050000Z".
		if ( _hour >= 24 ) {
			_hour = _hour - 24;
			_day++;
		}


		int maxDay;
		int temp;
		if ( month == 1 || month == 3 || month == 5 || month == 7 ||
				month == 8 || month == 10 || month == 12 )
			maxDay = 31;
		else if ( month == 2 ) {
			temp = year % 4;
			// This is the Gregorian leap rule: February has 29 days when the year is divisible by
			// 400, or by 4 but not by 100. For example, "240228160000Z" stays on February 29.
			if ( temp == 0 && year % 100 == 0 && year % 400 == 0)
				maxDay = 29;
			else if ( (temp == 0 && year % 100 == 0) || temp != 0)
				maxDay = 28;
			else
				maxDay = 29;
		}
		else
			maxDay = 30;

		int _month;
		int _year;

		if ( (temp=_day - maxDay) > 0 ) {
			_day = temp;
			_month = month + 1;
		}
		else {
			_month = month;
		}

		if ( (_month-12) > 0 ) {
			_month = _month - 12;
			_year = year + 1;
		}
		else {
			_year = year;
		}




		// The output keeps the input's year width, so a UTCTime result has a zero-padded two-digit
		// year.
		if ( tmp.length() == 15 ) {
			tmp = Integer.toString(_year);
		} else {
			tmp = Integer.toString(_year%100);
			if ( tmp.length() == 1 ) tmp = "0"+tmp;
		}

		tmp += (_month > 9 ? Integer.toString(_month) : "0"+_month);
		tmp += (_day > 9 ? Integer.toString(_day) : "0"+_day);
		tmp += (_hour > 9 ? Integer.toString(_hour) : "0"+_hour);
		tmp += (minute > 9 ? Integer.toString(minute) : "0"+minute);
		tmp += (second > 9 ? Integer.toString(second) : "0"+second);

		tmp += "Z";


		return tmp.getBytes();
	}

	public int dSubject(byte[] der, int offset) throws RSKSWException
	{
		subject = new KSX501Name(der, offset);
		subjectDer = new byte[subject.getNameLen()];

		System.arraycopy(der, offset, subjectDer, 0, subjectDer.length);

		return subject.getNameLen();
	}

	public int dSubjectPublicKeyInfo(byte[] der, int offset) throws RSKSWException
	{
		int start = offset;

		offset += KSDer.dSEQUENCE(der, offset).ret;

		KSDerType ret = KSDer.dSEQUENCE(der, offset);
		offset += ret.ret;
		// The AlgorithmIdentifier content length is saved so the offset can jump past its OID and
		// any parameters.
		int algorithmLen = ret.len;

		ret = KSDer.dOBJECTIDENTIFIER(der, offset);
		subjectPublicKeyID = new byte[ret.len];
		System.arraycopy(ret.dest, 0, subjectPublicKeyID, 0, ret.len);

		// skip the whole algorithm identifier to reach the key bit string
		offset += algorithmLen;

		// The count that dBITSTRING reports in ret is taken as the bytes consumed for the key bit
		// string.
		ret = KSDer.dBITSTRING(der, offset);
		subjectPublicKey = new byte[ret.len];
		System.arraycopy(ret.dest, 0, subjectPublicKey, 0, ret.len);

		offset += ret.ret;
		return offset - start;
	}

	public int dIssuerUniqueID(byte[] der, int offset) throws RSKSWException
	{
		KSDerType ret = KSDer.dBITSTRING(der, offset);
		issuerUniqueID = new byte[ret.len];
		System.arraycopy(ret.dest, 0, issuerUniqueID, 0, ret.len);
		return ret.ret;
	}

	public int dSubjectUniqueID(byte[] der, int offset) throws RSKSWException
	{
		KSDerType ret = KSDer.dBITSTRING(der, offset);
		subjectUniqueID = new byte[ret.len];
		System.arraycopy(ret.dest, 0, subjectUniqueID, 0, ret.len);
		return ret.ret;
	}

	public int dSignatureAlgorithm(byte[] der, int offset) throws RSKSWException
	{
		// Only the SHA-1 encoding is matched directly; any other outer algorithm is skipped as a
		// whole SEQUENCE without being recorded.
		if ( KSDer.byteCompare(KSOid.SHA1WithRSAEncryption, 0,
					der, offset, KSOid.SHA1WithRSAEncryption.length) == 0 ) {
			return KSOid.SHA1WithRSAEncryption.length;
		} 

		KSDerType ret = KSDer.dSEQUENCE(der, offset);
		return ret.len+ret.ret;
	}

	public int dSignatureValue(byte[] der, int offset) throws RSKSWException
	{
		KSDerType ret = KSDer.dBITSTRING(der, offset);
		// Only the bit string content is kept; the stored value is never checked against the TBS
		// data here.
		signatureValue = new byte[ret.len];
		System.arraycopy(ret.dest, 0, signatureValue, 0, ret.len);
		return ret.ret;
	}
}

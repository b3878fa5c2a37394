package com.dalleria.ksw;

import com.dalleria.crypto.KSX509;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A certificate as RSKSW lists and uses it: parsed by KSX509 (its times in Korean time), with its
 * private key when it has one and the folder it is kept in.
 */
public class RSKSWCertificate extends KSX509 {
    private final byte[] cert;
    private final byte[] key;
    private final String dirPath;

    public RSKSWCertificate(byte[] cert, String dirPath) throws RSKSWException {
        this(cert, null, dirPath);
    }

    public RSKSWCertificate(byte[] cert, byte[] key, String dirPath) throws RSKSWException {
        super(cert);
        this.cert = cert;
        this.key = key;
        this.dirPath = dirPath;
    }

    public byte[] getCert() {
        return cert;
    }

    public byte[] getKey() {
        return key;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getSubjectDn() {
        return subject.getDn() == null ? null : new String(subject.getDn(), StandardCharsets.UTF_8);
    }

    public String getIssuerDn() {
        return issuer.getDn() == null ? null : new String(issuer.getDn(), StandardCharsets.UTF_8);
    }

    public String getSubjectCn() throws UnsupportedEncodingException {
        return subject.getCn() == null ? "" : new String(subject.getCn(), "UTF-8");
    }

    public String getIssuerCn() throws UnsupportedEncodingException {
        return issuer.getCn() == null ? "" : new String(issuer.getCn(), "UTF-8");
    }

    /** The first certificate policy's OID, "" without one. */
    public String getPolicy() {
        return extension == null || extension.policyOid == null ? "" : extension.policyOid;
    }

    private static Date korTime(byte[] time) {
        String t = new String(time);
        SimpleDateFormat f = new SimpleDateFormat(t.length() == 15 ? "yyyyMMddHHmmss'Z'" : "yyMMddHHmmss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        try {
            return f.parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String day(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f.format(date);
    }

    public Date getNotBefore() {
        return korTime(notBefore);
    }

    public Date getNotAfter() {
        return korTime(notAfter);
    }

    public String getNotBeforeDate() {
        return day(getNotBefore());
    }

    public String getNotAfterDate() {
        return day(getNotAfter());
    }

    public boolean isExpired() {
        Date end = getNotAfter();
        return end == null || end.before(new Date());
    }
}

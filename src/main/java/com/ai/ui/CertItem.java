/*
 * Wraps a certificate as a string-keyed map so that views can read its display fields by key. The
 * constructor copies the expiry flag, subject name, policy, issuer name and end date into the map
 * and keeps the certificate for getCertificate.
 */
package com.ai.ui;

import com.dalleria.ksw.RSKSWCertificate;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class CertItem extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public static final String KEY_EXPIRED_IMG = "EXPIRED_IMG";

    public static final String KEY_SUBJECT_NAME = "SUBJECT_NAME";

    public static final String KEY_POLICY = "POLICY";

    public static final String KEY_ISSUER_NAME = "ISSUER_NAME";

    public static final String KEY_EXPIRED_DATE = "EXPIRED_DATE";

    private RSKSWCertificate certificate;

    public CertItem(RSKSWCertificate certificate) throws UnsupportedEncodingException {
        this.certificate = certificate;

        // The EXPIRED_IMG entry holds the boolean expiry flag, not an image. The constructor sets
        // all five entries only once, so they are a snapshot of the certificate at that moment.
        this.put(KEY_EXPIRED_IMG, certificate.isExpired());
        this.put(KEY_SUBJECT_NAME, certificate.getSubjectCn());
        this.put(KEY_POLICY, certificate.getPolicy());
        this.put(KEY_ISSUER_NAME, certificate.getIssuerCn());
        this.put(KEY_EXPIRED_DATE, certificate.getNotAfterDate());
    }

    public RSKSWCertificate getCertificate() {
        return certificate;
    }
}

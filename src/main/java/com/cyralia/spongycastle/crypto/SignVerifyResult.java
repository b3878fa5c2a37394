/*
 * Holds the outcome of a CMS verification. The public key and serial number are taken from the
 * signer certificate only when verify is true and a certificate is given. A result built here with
 * verify false therefore reports null from getPub and 0 from getSerial.
 */
package com.cyralia.spongycastle.crypto;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

public class SignVerifyResult {
    protected boolean verify;
    protected PublicKey pub = null;
    protected BigInteger serial = null;
    protected String issuerUrl = null;
    protected String plain = null;

    /**
     * This three-argument form leaves plain null.
     */
    public SignVerifyResult(boolean verify, X509Certificate signerCert, String issuerUrl) {
        this.verify = verify;

        if (verify && signerCert != null) {
            this.pub = signerCert.getPublicKey();
            this.serial = signerCert.getSerialNumber();
        }

        this.issuerUrl = issuerUrl;
    }

    public SignVerifyResult(boolean verify, X509Certificate signerCert, String issuerUrl, String plain) {
        this.verify = verify;

        if (verify && signerCert != null) {
            this.pub = signerCert.getPublicKey();
            this.serial = signerCert.getSerialNumber();
        }

        this.plain = plain;

        this.issuerUrl = issuerUrl;
    }

    public boolean isVerify() {
        return this.verify;
    }

    public PublicKey getPub() {
        return this.pub;
    }

    public String getPubDigest() {
        return "a";
    }

    /**
     * BigInteger.longValue keeps only the low 64 bits, so a serial longer than 8 bytes is
     * truncated and may come out negative. 0 means no serial was stored.
     */
    public long getSerial() {
        return this.serial != null ? this.serial.longValue() : 0L;
    }

    public String getIssuerUrl() {
        return this.issuerUrl;
    }

    public String getPlain() {
        return this.plain;
    }
}

/*
 * Carries a wallet's properties in a Serializable object, mostly as text held in StringBuilder
 * fields. The builders are created with each instance and are reused rather than replaced.
 * clearData resets that text, while id, the two timing values, refreshToken and sessionId keep
 * their values.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

public class WalletPropertiesData implements Serializable {
    Long id;
    private long mobileKeyGenerationTimeAtServer;
    private long mobileKeyTimeToReplenish;
    private String refreshToken;
    private String sessionId;
    /**
     * Each builder starts empty on construction and is never reassigned in this class, so clearing
     * happens in place on the same object.
     */
    private StringBuilder mpaIdBuilder = new StringBuilder();
    private StringBuilder aspIdBuilder = new StringBuilder();
    private StringBuilder securityQuestionTypeBuilder = new StringBuilder();
    private StringBuilder mobileKeyConfBuilder = new StringBuilder();
    private StringBuilder mobileKeyMacBuilder = new StringBuilder();
    private StringBuilder registeredRnsIdBuilder = new StringBuilder();
    private StringBuilder walletCertificateBuilder = new StringBuilder();
    private StringBuilder urlRmBuilder = new StringBuilder();
    private StringBuilder urlRmCertificatesBuilder = new StringBuilder();
    private StringBuilder walletStateBuilder = new StringBuilder();

    /**
     * These static helpers return fixed constants and read no fields.
     */
    public static int returnTwo() {
        return 2;
    }

    public static int returnZero() {
        return 0;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnThirtyFive() {
        return 35;
    }

    /**
     * setLength(0) drops the text but keeps each builder and its allocated capacity, so refilling
     * it needs no new allocation. All ten builders are reset, and the order does not matter
     * because none depends on another.
     */
    public void clearData() {
        this.mpaIdBuilder.setLength(0);
        this.aspIdBuilder.setLength(0);
        this.securityQuestionTypeBuilder.setLength(0);
        this.mobileKeyConfBuilder.setLength(0);
        this.mobileKeyMacBuilder.setLength(0);
        this.registeredRnsIdBuilder.setLength(0);
        this.walletCertificateBuilder.setLength(0);
        this.walletStateBuilder.setLength(0);
        this.urlRmBuilder.setLength(0);
        this.urlRmCertificatesBuilder.setLength(0);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

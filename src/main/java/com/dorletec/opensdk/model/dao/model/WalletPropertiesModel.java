/*
 * Maps one row of the WalletProperties table in the Application database for reactiveandroid,
 * storing wallet keys, certificates, endpoints, session values and mobile key timing as string
 * columns. The private key and refresh token go through the inherited encrypt when set and decrypt
 * when read. Their fields therefore hold the transformed form, and only the accessors return the
 * plain value. getWalletPropertiesData turns the row into a data object.
 */
package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.data.WalletPropertiesData;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

@Table(database = com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase.class, name = "WalletProperties")
public class WalletPropertiesModel extends LdeModel {

    /**
     * Boxed Long, so it can be null; getId and getWalletPropertiesData pass it on as is.
     */
    @PrimaryKey(name = "Id")
    private Long id;

    @Column(name = "publicKey")
    private String publicKey;

    /**
     * Holds the output of encrypt, not the plain key, so write it only through setPrivateKey or
     * getPrivateKey's decrypt will receive a value it did not produce.
     */
    @Column(name = "PrivateKey")
    private String privateKey;

    @Column(name = "walletCertificate")
    private String walletCertificate;

    @Column(name = "mobileKeyConf")
    private String mobileKeyConf;

    @Column(name = "registeredRnsId")
    private String registeredRnsId;

    @Column(name = "mpaId")
    private String mpaId;

    @Column(name = "urlRm")
    private String urlRm;

    @Column(name = "urlRmCertificates")
    private String urlRmCertificates;

    /**
     * Kept in encrypted form like privateKey and read back through getRefreshToken.
     */
    @Column(name = "refreshToken")
    private String refreshToken;

    @Column(name = "sessionId")
    private String sessionId;

    @Column(name = "aspId")
    private String aspId;

    @Column(name = "mobileKeyGenerationTime")
    private String mobileKeyGenerationTime;

    @Column(name = "mobileKeyTimeToReplenish")
    private String mobileKeyTimeToReplenish;

    @Column(name = "mobileKeyMac")
    private String mobileKeyMac;

    @Column(name = "walletState")
    private String walletState;

    @Column(name = "minRequiredVersion")
    private String minRequiredVersion;

    @Column(name = "securityQuestionType")
    private String securityQuestionType;

    public Long getId() {
        return id;
    }


    public void setPrivateKey(String privateKey) {
        this.privateKey = encrypt(privateKey);

    }

    public String getPrivateKey() {
        return decrypt(privateKey);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = encrypt(refreshToken);
    }

    public String getRefreshToken() {
        return decrypt(refreshToken);
    }

    /**
     * The returned object carries only the id; none of the other columns are copied into it.
     */
    public WalletPropertiesData getWalletPropertiesData() {
        WalletPropertiesData walletPropertiesData = new WalletPropertiesData();
        walletPropertiesData.setId(getId());
        return walletPropertiesData;
    }
}

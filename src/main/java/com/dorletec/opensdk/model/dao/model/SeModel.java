package com.dorletec.opensdk.model.dao.model;

import com.dorletec.opensdk.model.dao.model.database.ApplicationDatabase;
import com.dorletec.opensdk.model.data.SeData;
import com.bradavio.sdk.storage.lde.model.LdeModel;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

/**
 * Stored row of a secure element's data (SeData).
 */
@Table(database = ApplicationDatabase.class, name = "SeModel")
public class SeModel extends LdeModel {
    @PrimaryKey(name = "Id")
    private Long id;
    @Column(name = "seId")
    private String seId;
    @Column(name = "seType")
    private String seType;
    @Column(name = "seIdType")
    private String seIdType;
    @Column(name = "cardName")
    private String cardName;
    @Column(name = "isCsrSendToMap")
    private boolean isCsrSendToMap;
    @Column(name = "isDeviceChangeRequestSentToMap")
    private boolean isDeviceChangeRequestSentToMap;
    @Column(name = "isInitialized")
    private boolean isInitialized;
    @Column(name = "isPinChanged")
    private boolean isPinChanged;
    @Column(name = "isKeyPairGenerated")
    private boolean isKeyPairGenerated;
    @Column(name = "seStatus")
    private String seStatus;
    @Column(name = "defaultCardId")
    private String defaultCardId;
    @Column(name = "sepId")
    private String sepId;
    @Column(name = "sepImage")
    private String sepImage;
    @Column(name = "certificate")
    private String certificate;

    /** Takes every field of the data but its id, which stays this row's. */
    public void setSeData(SeData seData) {
        seId = seData.getSeId();
        seType = seData.getSeType();
        seIdType = seData.getSeIdType();
        cardName = seData.getCardName();
        isCsrSendToMap = seData.isCsrSendToMap();
        isDeviceChangeRequestSentToMap = seData.isDeviceChangeRequestSentToMap();
        isInitialized = seData.isInitialized();
        isPinChanged = seData.isPinChanged();
        isKeyPairGenerated = seData.isKeyPairGenerated();
        seStatus = seData.getSeStatus();
        defaultCardId = seData.getDefaultCardId();
        sepId = seData.getSepId();
        sepImage = seData.getSepImage();
        certificate = seData.getCertificate();
    }

    public void setDefaultCardId(String defaultCardId) {
        this.defaultCardId = defaultCardId;
    }
}

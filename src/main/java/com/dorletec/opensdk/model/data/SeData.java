/*
 * Holds one SE record as a mutable, serializable bean: identifier and type strings, a card name,
 * status, image and certificate strings, and boolean progress flags for initialization, PIN
 * change, key pair generation and requests sent to map. Every field is read and written only
 * through plain getters and setters with no validation, so any reference field may be null and any
 * flag false. The convenience constructor fills eight fields through those setters, and the rest
 * stay unset until assigned.
 */
package com.dorletec.opensdk.model.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping fields changes it and can stop earlier serialized instances from deserializing.
 */
public class SeData implements Serializable {
    /**
     * Boxed Long, so it stays null until setId is called; neither constructor sets it.
     */
    private Long id;
    private String seId;
    private String seType;
    private String seIdType;
    private String cardName;
    private boolean isCsrSendToMap;
    private boolean isDeviceChangeRequestSentToMap;

    /**
     * In the no-argument constructor every flag keeps the Java default of false.
     */
    private boolean isInitialized;
    private boolean isPinChanged;
    private boolean isKeyPairGenerated;
    private String seStatus;

    /**
     * These four strings, with seIdType and seStatus, are set by neither constructor and stay null
     * until their setters run.
     */
    private String defaultCardId;
    private String sepId;
    private String sepImage;
    private String certificate;

    public SeData() {
    }

    /**
     * The order differs from the field order: seType comes before seId, and the device-change flag
     * is last. Swapping the two String or the boolean arguments still compiles, so callers must
     * match positions exactly.
     */
    public SeData(String seType, String seId, String cardName, boolean isCsrSendToMap,
                  boolean isInitialized, boolean isPinChanged, boolean isKeyPairGenerated,
                  boolean isDeviceChangeRequestSentToMap) {
        setSeType(seType);
        setSeId(seId);
        setCardName(cardName);
        setIsCsrSendToMap(isCsrSendToMap);
        setIsInitialized(isInitialized);
        setIsPinChanged(isPinChanged);
        setIsKeyPairGenerated(isKeyPairGenerated);
        setIsDeviceChangeRequestSentToMap(isDeviceChangeRequestSentToMap);
    }

    // Constant helpers used in always-true/always-false arithmetic checks
    public static int opaqueModulus() {
        return 2;
    }

    public static int opaqueExpected() {
        return 0;
    }

    public static int opaqueAddend() {
        return 1;
    }

    public static int opaqueFactor() {
        return 1;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * By JavaBeans naming this getter maps to property csrSendToMap while setIsCsrSendToMap maps
     * to isCsrSendToMap, so tools that pair accessors by name see two separate properties; the
     * other flag accessors follow the same pattern.
     */
    public boolean isCsrSendToMap() {
        return isCsrSendToMap;
    }

    public void setIsCsrSendToMap(boolean isCsrSendToMap) {
        this.isCsrSendToMap = isCsrSendToMap;
    }

    public boolean isDeviceChangeRequestSentToMap() {
        return isDeviceChangeRequestSentToMap;
    }

    public void setIsDeviceChangeRequestSentToMap(boolean isDeviceChangeRequestSentToMap) {
        this.isDeviceChangeRequestSentToMap = isDeviceChangeRequestSentToMap;
    }

    public boolean isKeyPairGenerated() {
        return isKeyPairGenerated;
    }

    public void setIsKeyPairGenerated(boolean isKeyPairGenerated) {
        this.isKeyPairGenerated = isKeyPairGenerated;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setIsInitialized(boolean initialized) {
        this.isInitialized = initialized;
    }

    public boolean isPinChanged() {
        return isPinChanged;
    }

    public void setIsPinChanged(boolean pinChanged) {
        this.isPinChanged = pinChanged;
    }

    public String getSeId() {
        return seId;
    }

    public void setSeId(String seId) {
        this.seId = seId;
    }

    public String getSeType() {
        return seType;
    }

    public void setSeType(String seType) {
        this.seType = seType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getSeIdType() {
        return seIdType;
    }

    public void setSeIdType(String seIdType) {
        this.seIdType = seIdType;
    }

    public String getSepId() {
        return sepId;
    }

    public void setSepId(String sepId) {
        this.sepId = sepId;
    }

    public String getDefaultCardId() {
        return defaultCardId;
    }

    public void setDefaultCardId(String defaultCardId) {
        this.defaultCardId = defaultCardId;
    }

    public String getSepImage() {
        return sepImage;
    }

    public void setSepImage(String sepImage) {
        this.sepImage = sepImage;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getSeStatus() {
        return seStatus;
    }

    public void setSeStatus(String seStatus) {
        this.seStatus = seStatus;
    }
}

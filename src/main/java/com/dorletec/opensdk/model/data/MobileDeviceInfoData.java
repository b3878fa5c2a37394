package com.dorletec.opensdk.model.data;

/**
 * What the SDK reads of the device: its ids, maker, model, OS and processor.
 */
public class MobileDeviceInfoData {
    private String deviceId;
    private String imei;
    private String macAddress;
    private String manufacturer;
    private String mfgFingerPrint;
    private String mnoName;
    private String model;
    private String msisdn;
    private boolean nfcSupport;
    private String osFirmWareBuild;
    private String osName;
    private String osVersion;
    private String processorName;
    private String processorNumber;
    private String processorSpeed;
    private String product;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMfgFingerPrint() {
        return mfgFingerPrint;
    }

    public void setMfgFingerPrint(String mfgFingerPrint) {
        this.mfgFingerPrint = mfgFingerPrint;
    }

    public void setMnoName(String mnoName) {
        this.mnoName = mnoName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public boolean getNfcSupport() {
        return nfcSupport;
    }

    public void setNfcSupport(boolean nfcSupport) {
        this.nfcSupport = nfcSupport;
    }

    public String getOsFirmWareBuild() {
        return osFirmWareBuild;
    }

    public void setOsFirmWareBuild(String osFirmWareBuild) {
        this.osFirmWareBuild = osFirmWareBuild;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getProcessorName() {
        return processorName;
    }

    public void setProcessorName(String processorName) {
        this.processorName = processorName;
    }

    public String getProcessorNumber() {
        return processorNumber;
    }

    public void setProcessorNumber(String processorNumber) {
        this.processorNumber = processorNumber;
    }

    public String getProcessorSpeed() {
        return processorSpeed;
    }

    public void setProcessorSpeed(String processorSpeed) {
        this.processorSpeed = processorSpeed;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Override
    public String toString() {
        return "MobileDeviceInfoData{" + "manufacturer=" + manufacturer + ", " + "mfgFingerPrint=" + mfgFingerPrint + ", " + "mnoName=" + mnoName + ", " + "model=" + model + ", " + "nfcSupport=" + nfcSupport + ", " + "osFirmWareBuild=" + osFirmWareBuild + ", " + "osName=" + osName + ", " + "osVersion=" + osVersion + ", " + "processorName=" + processorName + ", " + "processorNumber=" + processorNumber + ", " + "processorSpeed=" + processorSpeed + ", " + "product=" + product + "}";
    }
}

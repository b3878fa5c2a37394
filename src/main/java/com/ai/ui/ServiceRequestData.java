/*
 * Request body for Gson. Each public String field is written under the JSON key given in its
 * SerializedName annotation, and the getters and setters only read and write those fields. Fields
 * start null, and a default Gson instance leaves null fields out, so only values a caller has set
 * are sent. Gson reads the annotated fields directly, so serialization does not go through the
 * accessors.
 */
package com.ai.ui;

import com.google.gson.annotations.SerializedName;

public class ServiceRequestData {

    @SerializedName("newCust")
    public String newCust;

    @SerializedName("grepCd")
    public String grepCd;

    @SerializedName("custCharNo")
    public String custCharNo;

    @SerializedName("custNm")
    public String custNm;

    @SerializedName("ocrType")
    public String ocrType;

    @SerializedName("type")
    public String type;

    @SerializedName("nextMenu")
    public String nextMenu;

    @SerializedName("")
    public String phoneCode;

    @SerializedName("callTyp")
    public String callTyp;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("currentStep")
    public String currentStep;

    @SerializedName("totalStep")
    public String totalStep;

    @SerializedName("nftfTrxNo")
    public String nftfTrxNo;

    @SerializedName("trxdcd")
    public String trxdcd;

    public String getNewCust() {
        return newCust;
    }

    public void setGrepCd(String grepCd) {
        this.grepCd = grepCd;
    }

    public String getType() {
        return type;
    }

    public void setPhoneCode(String value) {
        this.phoneCode = value;
    }

    public String getOcrType() {
        return ocrType;
    }

    public String getTrxdcd() {
        return trxdcd;
    }

    /**
     * currentStep and totalStep are plain strings, so no range or order between them is checked
     * here.
     */
    public void setCurrentStep(String step){
        this.currentStep = step;
    }

    public void setTotalStep(String totalStep) {
        this.totalStep = totalStep;
    }

    public String getTotalStep() {
        return totalStep;
    }

    public void setUuid(String uuid){
        this.uuid = uuid;
    }

    public String getCustCharNo() {
        return custCharNo;
    }

    public void setNextMenu(String nextMenu) {
        this.nextMenu = nextMenu;
    }

    public String getGrepCd() {
        return grepCd;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCurrentStep(){
        return currentStep;
    }

    public void setCustCharNo(String custCharNo) {
        this.custCharNo = custCharNo;
    }

    public void setNewCust(String newCust) {
        this.newCust = newCust;
    }

    public void setNftfTrxNo(String nftfTrxNo) {
        this.nftfTrxNo = nftfTrxNo;
    }

    public void setCustNm(String custNm) {
        this.custNm = custNm;
    }

    public String getNextMenu() {
        return nextMenu;
    }

    public String getCustNm() {
        return custNm;
    }

    /**
     * phoneCallback is declared at the end of the class; Java allows a method body to use a field
     * declared later.
     */
    public void setPhoneCallback(String phoneCallback) {
        this.phoneCallback = phoneCallback;
    }

    public void setCallTyp(String callTyp) {
        this.callTyp = callTyp;
    }

    public void setTrxdcd(String trxdcd) {
        this.trxdcd = trxdcd;
    }

    public String getPhoneCallback() {
        return phoneCallback;
    }

    public String getNftfTrxNo() {
        return nftfTrxNo;
    }

    public String getCallTyp() {
        return callTyp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    @SerializedName("")
    public String phoneCallback;

}

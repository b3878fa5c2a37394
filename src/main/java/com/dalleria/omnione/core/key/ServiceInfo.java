/*
 * Describes a service: its code, name, description, SP DID and DID hash, requested claims, and
 * lists of allowed credential type codes and issuer DIDs. Each field carries @Expose and a
 * snake_case JSON name, so a Gson instance limited to exposed fields maps it to keys such as
 * service_code and sp_did. ServiceInfoListType lets a JSON array of these objects be parsed into a
 * List.
 */
package com.dalleria.omnione.core.key;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalleria.omnione.core.data.IWObject;

import java.util.List;

public class ServiceInfo extends IWObject {

    @Expose
    @SerializedName("service_code")
    private String serviceCode;

    @Expose
    @SerializedName("service_name")
    private String serviceName;

    @Expose
    @SerializedName("service_desc")
    private String serviceDesc;

    /**
     * spDid and spDidHash are set separately, and nothing in this class keeps the hash in step
     * with the DID.
     */
    @Expose
    @SerializedName("sp_did")
    private String spDid;

    @Expose
    @SerializedName("sp_did_hash")
    private String spDidHash;

    /**
     * The list fields keep the exact list object given to their setter, and the getters return
     * that same object. A caller's later changes to the list therefore show up in this object.
     */
    @Expose
    @SerializedName("req_claims")
    private List<String> reqClaims;

    @Expose
    @SerializedName("allowed_vctype_codes")
    private List<String> allowedVctypeCodes;

    @Expose
    @SerializedName("allowed_issuer_dids")
    private List<String> allowedIssuerDids;


    @Override
    public void fromJson(String json) {

    }

    /**
     * Setters and getters pass values through unchanged, with no null checks and no copying.
     */
    public void setReqClaims(List<String> reqClaims) {
        this.reqClaims = reqClaims;
    }

    public List<String> getAllowedIssuerDids() {
        return this.allowedIssuerDids;
    }

    public List<String> getAllowedVctypeCodes() {
        return this.allowedVctypeCodes;
    }

    public String getServiceDesc() {
        return this.serviceDesc;
    }

    public void setSpDidHash(String spDidHash) {
        this.spDidHash = spDidHash;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public void setAllowedVctypeCodes(List<String> allowedVctypeCodes) {
        this.allowedVctypeCodes = allowedVctypeCodes;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSpDidHash() {
        return this.spDidHash;
    }

    public List<String> getReqClaims() {
        return this.reqClaims;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setSpDid(String spDid) {
        this.spDid = spDid;
    }

    public String getSpDid() {
        return this.spDid;
    }

    public void setAllowedIssuerDids(List<String> allowedIssuerDids) {
        this.allowedIssuerDids = allowedIssuerDids;
    }
}

package kr.co.bratavex.omb.nftf.inziActivity.model;

import com.ai.ui.ServiceRequestData;

/**
 * The data part of a bridge request from the web pages: the service request fields, read under
 * the names the bridge uses, and the extra values of a non-face-to-face step.
 */
public class BridgeData extends ServiceRequestData {
    public String extra;
    public String extraValue;
    public String extraPayload;

    public String getExtra() {
        return extra;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public String getExtraPayload() {
        return extraPayload;
    }

    public String getTransactionCode() {
        return getTrxdcd();
    }

    public String getCustomerName() {
        return getCustNm();
    }

    public String getNftfTransactionNo() {
        return getNftfTrxNo();
    }

    public String getGroupCode() {
        return getGrepCd();
    }

    public String getNewCustomer() {
        return getNewCust();
    }

    public String getCustomerCharNo() {
        return getCustCharNo();
    }

    public String getCallType() {
        return getCallTyp();
    }
}

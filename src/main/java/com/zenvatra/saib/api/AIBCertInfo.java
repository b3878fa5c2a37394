package com.zenvatra.saib.api;

import org.json.JSONObject;

/** A certificate of the NPKI folder, as the core reads it from its signCert.der. */
public class AIBCertInfo {
    private final String path;
    private final JSONObject info;

    public AIBCertInfo(String path, JSONObject info) {
        this.path = path;
        this.info = info;
    }

    public String getPath() {
        return path;
    }

    public String getSubjectDN() {
        return info.optString("subjectDN");
    }

    public String getIssuerDN() {
        return info.optString("issureDN");
    }

    public String getNotBefore() {
        return info.optString("notBefore");
    }

    public String getNotAfter() {
        return info.optString("notAfter");
    }

    public String getSerial() {
        return info.optString("serial");
    }

    public String getPolicy() {
        return info.optString("policy");
    }
}

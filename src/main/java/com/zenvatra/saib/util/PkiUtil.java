package com.zenvatra.saib.util;

import com.zenvatra.saib.api.AIBCertInfo;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.core.KWJSSmartAIBCore;
import com.zenvatra.saib.util.crypto.AIBCryptoType;
import com.zenvatra.saib.util.crypto.CustomBase64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Certificates of the NPKI folder and the protected fields of a scraping input. */
public final class PkiUtil {
    private static final String SIGN_CERT = "signCert.der";

    private PkiUtil() {
    }

    /**
     * Writes the value under key and describes it in ENC_FIELDS: its type and its parameters, each
     * base64 encoded and joined by '|', for the core to decrypt it.
     */
    public static JSONObject addEncParamsBase64(JSONObject json, AIBCryptoType type, String key, String value,
                                                byte[]... params) throws JSONException, AIBException {
        if (key == null || key.length() == 0 || value == null) {
            throw new AIBException("잘못된 인자입니다.");
        }
        StringBuilder encParam = new StringBuilder();
        if (params != null) {
            for (byte[] param : params) {
                if (param == null) {
                    continue;
                }
                if (encParam.length() > 0) {
                    encParam.append('|');
                }
                encParam.append(CustomBase64.encodeToString(param, 2));
            }
        }
        JSONObject fields = json.optJSONObject("ENC_FIELDS");
        if (fields == null) {
            fields = new JSONObject();
        }
        JSONObject option = new JSONObject();
        option.put("ENC_TYPE", type.getCryptoName());
        option.put("ENC_PARAM", encParam.toString());
        fields.put(key, option);
        json.put(key, value);
        json.put("ENC_FIELDS", fields);
        return json;
    }

    /** The core checks the password against the certificate folder's key; only plain text is taken here. */
    public static boolean checkCertPassword(String certPass, String npkiPath, int type, byte[]... data) throws AIBException {
        if (type != AIBCryptoType.KW_PLAIN_TEXT.getCryptoNo()) {
            throw new AIBException("지원하지 않는 타입입니다. :" + type);
        }
        if (certPass == null || !Utils.checkStringVaild(npkiPath)) {
            return false;
        }
        return KWJSSmartAIBCore.checkCertPassword("NPKI", npkiPath, certPass.getBytes()) == 1;
    }

    /** The certificate of a folder that holds signCert.der, or null. */
    public static AIBCertInfo getCertInfo(String path) {
        if (path == null || !new File(path, SIGN_CERT).isFile()) {
            return null;
        }
        JSONObject info = KWJSSmartAIBCore.getCertInfo(new File(path, SIGN_CERT).getAbsolutePath());
        return info == null ? null : new AIBCertInfo(path, info);
    }

    /** Every certificate folder under the NPKI path. */
    public static List<AIBCertInfo> getCertInfoList(String path) {
        ArrayList<AIBCertInfo> list = new ArrayList<>();
        if (path != null) {
            collect(new File(path), list);
        }
        return list;
    }

    private static void collect(File dir, List<AIBCertInfo> list) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        AIBCertInfo info = getCertInfo(dir.getAbsolutePath());
        if (info != null) {
            list.add(info);
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, list);
            }
        }
    }
}

/*
 * Builds the encrypted request body for a call-quest service request from device data in
 * LauncherLocalData and the payload. getServiceData forwards only the JSON content type and
 * returns null otherwise. buildServiceJson mixes AES-encoded identifying fields with plain ones
 * such as the ment code, type and launcher version, adds optional fields only when they are
 * non-blank, normalises the overlay flag and writes one string field per boolean feature flag. It
 * then AES-encodes the whole JSON text. Null local data, a null payload, a blank type, or any
 * exception while building all yield null.
 */
package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;

import org.json.JSONObject;

public class DataBuildPririRaServiceJsonData {
    private static String buildServiceJson(final LauncherLocalData localData, final CallQuestPayloadData payloadData,
                                           final String type, final boolean isWVenable, boolean isPayment,
                                           boolean isAppCheck, boolean isOCR, boolean isFace,
                                           boolean isRegister, boolean isTV, String country, String program) {
        if (localData == null || payloadData == null || StringUtil.isBlank(type)) {
            return null;
        }

        JSONObject json = new JSONObject();

        try {
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getPlatformType()).toString());
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getPlatformVer()).toString());
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(payloadData.getRxMDN()).toString());
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getLauncherID()).toString());
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getClientID()).toString());
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getNetworkOP()).toString());
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(localData.getModelName()).toString());
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getPlatformVer(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(payloadData.getRxMDN(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            // Stored unencoded. In org.json, put with a null value removes the key, so a null ment
            // code leaves this field out.
            json.put(StringDecoder.decode(""), payloadData.getMentCode());

            // urlSeqNo, pushTime, country and traceID are each added only when non-blank, so the
            // server sees them absent rather than empty.
            String urlSeqNo = payloadData.getUrlSeqNo();
            if (!StringUtil.isBlank(urlSeqNo)) {
                json.put(StringDecoder.decode(""), urlSeqNo);
            }

            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), localData.getLauncherVer());
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getNetworkOP(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(localData.getModelName(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false));
            String pushTime = payloadData.getPushTime();
            if (!StringUtil.isBlank(pushTime)) {
                json.put(StringDecoder.decode(""), pushTime);
            }

            if (!StringUtil.isBlank(country)) {
                json.put(StringDecoder.decode(""), country);
            }

            String traceID = payloadData.getTraceID();
            if (!StringUtil.isBlank(traceID)) {
                json.put(StringDecoder.decode(""), traceID);
            }

            // The overlay value must be exactly one character. A blank or longer value is replaced
            // by a decoded default; for example, a stored value of length 2 is discarded.
            String overlay = localData.getCanDrawOverlays();
            if (StringUtil.isBlank(overlay) || overlay.length() > 1) {
                overlay = StringDecoder.decode("");
            }

            json.put(StringDecoder.decode(""), overlay);
            // Each feature flag follows this pattern: a default string, swapped for another when
            // the boolean is true, then stored under its key.
            String wv = StringDecoder.decode("");
            if (isWVenable) {
                wv = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), wv);

            String appCheck = StringDecoder.decode("");
            if (isAppCheck) {
                appCheck = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), appCheck);

            String ocr = StringDecoder.decode("");
            if (isOCR) {
                ocr = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), ocr);

            String face = StringDecoder.decode("");
            if (isFace) {
                face = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), face);

            String register = StringDecoder.decode("");
            if (isRegister) {
                register = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), register);

            // isPayment is second among the flag parameters but is written after register. Callers
            // must follow the parameter order, not the field order.
            String payment = StringDecoder.decode("");
            if (isPayment) {
                payment = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), payment);

            String tv = StringDecoder.decode("");
            if (isTV) {
                tv = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), tv);

            if (!StringUtil.isBlank(program)) {
                json.put(StringDecoder.decode(""), program);
            }

            // The assembled JSON is logged at info level before the whole text is encoded with the
            // final flag set to true.
            PririRaLog.i(StringDecoder.decode(""), new StringBuilder().insert(0, StringDecoder.decode("")).append(json).toString());
            return AES256Cipher.AES_Encode(json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), true);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Any content type other than JSON returns null before the payload or flags are examined.
     */
    public static String getServiceData(final LauncherNetworkHandler.ContentType contentType, final LauncherLocalData localData,
                                        final CallQuestPayloadData payloadData, final String type, final boolean isWVenable,
                                        boolean isPayment, boolean isAppCheck, boolean isOCR, boolean isFace, boolean isRegister,
                                        boolean isTV, String country, String program) {
        if (contentType == LauncherNetworkHandler.ContentType.JSON) {
            return buildServiceJson(localData, payloadData, type, isWVenable, isPayment, isAppCheck, isOCR, isFace, isRegister, isTV, country, program);
        }
        return null;
    }
}

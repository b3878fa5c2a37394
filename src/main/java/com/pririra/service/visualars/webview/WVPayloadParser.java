/*
 * Checks an Intent's extras and copies them into a WVPayloadData that the parser holds. parse
 * first requires extras, a fixed destination value and a version from VALID_PL_VER. Then,
 * depending on a version prefix, it reads fields either straight from the extras or from one
 * AES-decoded JSON string in parseEncryptedExtras. Both paths end with the same required-field
 * check, and every exit returns a result string. Callers run parse first, then getPayloadData, and
 * judge success by the returned string.
 */
package com.pririra.service.visualars.webview;

import android.content.Intent;
import android.os.Bundle;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.v;

import org.json.JSONObject;

/**
 * Desc : 전달받은 인텐트에서 페이로드를 추출하여 필드에 저장해 둔다.
 */
public class WVPayloadParser {

	/**
	 * 웹뷰 페이로드 항목
	 */
	public static final String WV_PAYLOAD_KEY_DEST = v.c("");
	public static final String WV_PAYLOAD_KEY_VER = v.c("");

	public static final String WV_PAYLOAD_KEY_MDN = v.c("");// user mdn
	public static final String WV_PAYLOAD_KEY_RX_MDN = v.c("");// rx mdn

	public static final String WV_PAYLOAD_KEY_PROTOCOL = v.c("");
	public static final String WV_PAYLOAD_KEY_HOST = v.c("");
	public static final String WV_PAYLOAD_KEY_PORT = v.c("");
	public static final String WV_PAYLOAD_KEY_TRACE_ID = v.c("");
	public static final String WV_PAYLOAD_KEY_PUSH_TIME = v.c("");
	public static final String WV_PAYLOAD_KEY_HW_ACCELERATE = v.c("");
	public static final String WV_PAYLOAD_KEY_CAPTURE_YN = v.c("");
	public static final String WV_PAYLOAD_KEY_MESSAGE = v.c("");

	public static final String WV_PAYLOAD_KEY_PRODUCT_TYPE = v.c("");
	public static final String WV_PAYLOAD_KEY_USE_NOTIFICATION = v.c("");
	public static final String WV_PAYLOAD_KEY_NOTIFICATION_MESSAGE = v.c("");
	public static final String WV_PAYLOAD_KEY_NOTIFICATION_MESSAGE_DETAIL = v.c("");

	public static final String WV_PAYLOAD_KEY_USE_NFC = v.c("");

	public static final String WV_PAYLOAD_KEY_PAYMENT_URL = v.c("");
	public static final String WV_PAYLOAD_KEY_BROWSER_SEQUENCE = v.c("");

	/**
	 * These are the accepted payload versions, which isValidVersion matches ignoring case. A
	 * version outside this two-entry list stops parse before any field besides dest is stored.
	 */
	public static final String[] VALID_PL_VER = { v.c(""), v.c("") };
	
	/**
	 * This object is created once per parser, so if parse runs again, fields that the later run
	 * does not set keep their earlier values. getPayloadData hands out this same instance.
	 */
	private WVPayloadData payloadData = null;
	private final Intent intent;

	public WVPayloadParser(Intent createIntent) {
		this.intent = createIntent;
		payloadData = new WVPayloadData();
	}

	/**
	 * Desc : 인텐트로 부터 페이로드를 파싱한다.
	 */
	public String parse() {

		// Early returns here and below can leave payloadData partly filled. Only the returned
		// string shows whether parsing passed.
		if (this.intent == null) {
			return v.c("");
		}

		Bundle extras = this.intent.getExtras();

		if (extras == null) {
			return v.c("");
		}

		String dest = extras.getString(v.c(""));

		// The destination extra must be non-blank and equal, ignoring case, to one fixed value.
		// Any other value ends parsing before the version is read.
		if (StringUtil.isBlank(dest)
				|| !v.c("").equalsIgnoreCase(dest)) {
			return v.c("");
		}

		payloadData.setDest(dest);

	    String pl_ver = extras.getString(v.c(""));

		if (StringUtil.isBlank(pl_ver) || !isValidVersion(pl_ver)) {
			return v.c("");
		}

		payloadData.setVersion(pl_ver);

		// Versions with this prefix carry their fields inside one encrypted extra, so the plain
		// extras below are skipped entirely.
		if(pl_ver.startsWith(v.c(""))){
		    return parseEncryptedExtras(extras);
		}


        // The plain path fills only these seven fields plus hwAccelerate. captureYN, productType,
        // the notification fields, useNFC, paymentUrl and browserSequence are left as they are.
        payloadData.setProtocol(extras.getString(v.c("")));
        payloadData.setHost(extras.getString(v.c("")));
        payloadData.setPort(extras.getString(v.c("")));
        payloadData.setUserMdn(extras.getString(v.c("")));
        payloadData.setRxMdn(extras.getString(v.c("")));
        payloadData.setTraceID(extras.getString(v.c("")));
        payloadData.setPushTime(extras.getString(v.c("")));
       
        // Set Hardware Use
        String hwAccel = extras.getString(v.c(""));
		// A blank hardware-acceleration extra is replaced with a fixed fallback when it is stored,
		// not only later in getHwAccelerate.
		if (StringUtil.isBlank(hwAccel)) {
			payloadData.setHwAccelerate(v.c(""));
		} else {
			payloadData.setHwAccelerate(hwAccel);
		}

		// host, port, userMdn and rxMdn are required on both paths. A blank one yields this result
		// even though the other fields are already stored.
		if (StringUtil.isBlank(payloadData.getHost())
				|| StringUtil.isBlank(payloadData.getPort())
				|| StringUtil.isBlank(payloadData.getUserMdn())
				|| StringUtil.isBlank(payloadData.getRxMdn())) {
			return v.c("");
		}

		return v.c("");
	}
	
	/**
	 * Desc :	암호화된 페이로드를 복호화하여 파싱한다.
	 */
	private String parseEncryptedExtras(Bundle parameters){

	    if(parameters == null){
	        return v.c("");
	    }

        // Logs the whole Bundle, including the still-encrypted data extra.
        PririRaLog.d(v.c(""), v.c("") + parameters);
        String data = parameters.getString(v.c(""));

        if (StringUtil.isBlank(data)) {
            return v.c("");
        }

        // AES256Cipher.AES_Decode is called with fixed arguments. A blank result stops parsing
        // before any JSON work.
        String payload = AES256Cipher.AES_Decode(data, null, v.c(""), v.c(""));

        if (StringUtil.isBlank(payload)) {
            return v.c("");
        }

        try {

                // Every key is optional, and a missing key leaves its field untouched. The
                // exceptions are hwAccelerate, captureYN and productType, which take fixed
                // fallbacks, so this path always sets them.
                JSONObject json = new JSONObject(payload);
                if (json.has(v.c(""))) {
                    payloadData.setProtocol(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setHost(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setPort(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setUserMdn(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setRxMdn(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setTraceID(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setPushTime(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setHwAccelerate(json.getString(v.c("")));
                } else {
                    payloadData.setHwAccelerate(v.c(""));
                }
                if (json.has(v.c(""))) {
                    payloadData.setCaptureYN(json.getString(v.c("")));
                } else {
                    payloadData.setCaptureYN(v.c(""));
                }
                if (json.has(v.c(""))) {
                    payloadData.setProductType(json.getString(v.c("")));
                } else {
                    payloadData.setProductType(v.c(""));
                }
                if (json.has(v.c(""))) {
                    payloadData.setUseNotification(json.getString(v.c("")));
                }

                if (json.has(v.c(""))) {
                    payloadData.setNotificationMessage(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setNotificationDetailMessage(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setUseNFC(json.getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setPaymentUrl(json .getString(v.c("")));
                }
                if (json.has(v.c(""))) {
                    payloadData.setBrowserSequence(json.getString(v.c("")));
                }

        }catch (Exception e){
            // A malformed payload or a failing getString ends up here. Fields set before the
            // failure stay in payloadData.
            PririRaLog.printStackTrace(e);
            return v.c("");
        }

        // Same required-field check as the plain path, reached only when the JSON was read without
        // an exception.
        if (StringUtil.isBlank(payloadData.getHost())
                || StringUtil.isBlank(payloadData.getPort())
                || StringUtil.isBlank(payloadData.getUserMdn())
                || StringUtil.isBlank(payloadData.getRxMdn())) {
            return v.c("");
        }

        return v.c("");

    }

	public WVPayloadData getPayloadData() {
		return this.payloadData;
	}

	private boolean isValidVersion(String extrasVersion) {

		if (extrasVersion == null) {
			return false;
		}

		// Inside this loop the variable v hides the imported class v, so v.c cannot be called here
		// without renaming the variable. A match that differs only in letter case still returns
		// true.
		for (String v : VALID_PL_VER) {
			if (v.equalsIgnoreCase(extrasVersion)) {
				return true;
			}
		}

		return false;
	}
}

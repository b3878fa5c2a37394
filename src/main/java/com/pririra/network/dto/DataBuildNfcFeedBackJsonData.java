/*
 * Builds the encrypted JSON body for NFC feedback tied to a web-view payload. getNfcFeedbackData
 * passes only ContentType.JSON requests to the private builder. The builder rejects null inputs,
 * logs a few values and puts its fields in plain form. It also stamps the current time and then
 * encrypts the serialized object as a whole. Any exception thrown while building yields null.
 */
package com.pririra.network.dto;

import android.annotation.SuppressLint;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler.ContentType;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ocs.StringDecoder;

import org.json.JSONObject;

public class DataBuildNfcFeedBackJsonData {
	/**
	 * Any content type other than JSON returns null without looking at the inputs.
	 */
	public static String getNfcFeedbackData(ContentType contentType, WVPayloadData payload_data, LauncherLocalData local_data, RequestNfcFeedbackData feedback_data, String add_data) {
		
		if (contentType == ContentType.JSON) {
			return buildNfcFeedbackJson(local_data, payload_data, feedback_data, add_data);
		}
		
		return null;
	}

	/**
	 * Unlike the builders in DataBuildFeedBackJsonData, no identifier here is encrypted on its
	 * own, so the only encryption is the final one over the whole body. Every NFC field is put
	 * unconditionally, and only add_data is skipped when blank.
	 */
	private static String buildNfcFeedbackJson(LauncherLocalData local_data, WVPayloadData payload_data, RequestNfcFeedbackData nfc_feedback_data, String add_data) {
		if (local_data == null || nfc_feedback_data == null || payload_data == null)
			return null;
		
		JSONObject req_json = new JSONObject();
		
		try {
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+nfc_feedback_data.getFeedbackType());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+payload_data.getRxMdn());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getPlatformType());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getLauncherID());
			
			req_json.put(StringDecoder.decode(""), StringDecoder.decode(""));
			// Values come from three sources. local_data supplies the device, platform, launcher
			// and model details. payload_data supplies the receiver number and trace id.
			// nfc_feedback_data supplies the feedback type and log fields. With org.json, a null
			// getter result removes that key rather than storing it.
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getFeedbackType());
			req_json.put(StringDecoder.decode(""), local_data.getMdn());
			req_json.put(StringDecoder.decode(""), payload_data.getRxMdn());
			req_json.put(StringDecoder.decode(""), local_data.getPlatformType());
			req_json.put(StringDecoder.decode(""), local_data.getPlatformVer());
			req_json.put(StringDecoder.decode(""), local_data.getLauncherID());
			req_json.put(StringDecoder.decode(""), local_data.getLauncherVer());
			req_json.put(StringDecoder.decode(""), local_data.getModelName());
			
			// A fresh local formatter is used on each call because SimpleDateFormat is not
			// thread-safe. format receives the current millis boxed as a Long, which DateFormat
			// accepts as a time value.
			@SuppressLint("SimpleDateFormat")
			SimpleDateFormat date_str = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
			req_json.put(StringDecoder.decode(""), date_str.format(Long.valueOf(System.currentTimeMillis())));
			
			req_json.put(StringDecoder.decode(""), payload_data.getTraceID());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getLogType());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getLogName());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getLogStep());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getResultCode());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getReasonCode());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getRemark());
			req_json.put(StringDecoder.decode(""), nfc_feedback_data.getAdditionalData());
			
			if(!StringUtil.isBlank(add_data)) {
				req_json.put(StringDecoder.decode(""), add_data);
			}
			
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+req_json);
			// The serialized object is encrypted with the flag true and returned. If encryption or
			// a put throws, the empty catch leads to the null below.
			return AES256Cipher.AES_Encode(req_json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),true);
		} catch (Exception e) {
		}
		
		return null;
	}
}

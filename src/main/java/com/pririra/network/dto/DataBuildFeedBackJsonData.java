/*
 * Builds the encrypted JSON request bodies sent as feedback for call-quest, web-view and text-view
 * payloads, and for exceptions that have no payload. Each public entry point checks the content
 * type and delegates to a private builder only for ContentType.JSON; any other type yields null.
 * Every builder rejects null inputs and logs a few identifiers. It then puts individually
 * encrypted device identifiers and plain version, trace and feedback fields into a fresh
 * JSONObject, and adds optional fields only when they are non-blank. Finally it encrypts the
 * serialized object as a whole. No state is shared between calls, and an exception inside a
 * builder's try block makes it return null.
 */
package com.pririra.network.dto;

import android.annotation.SuppressLint;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler.ContentType;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ocs.StringDecoder;

import org.json.JSONObject;

public class DataBuildFeedBackJsonData {
	
	/**
	 * Overload for exceptions that have no trace id. It forwards an empty string as the trace id,
	 * so the resulting body still carries the trace key, with an empty value, because the
	 * exception builder puts trace_id unconditionally.
	 */
	public static String getFeedbackExceptionData(ContentType contentType, LauncherLocalData local_data, RequestFeedbackData feedback_data, String add_data) {
		return getFeedbackExceptionData(contentType, "", local_data, feedback_data, add_data);
	}

	/**
	 * Builds the call-quest feedback body and returns null at once if any of the three inputs is
	 * null, so callers must treat null as "nothing to send". The receiver number comes from the
	 * payload's getRxMDN, while every other identifier comes from local_data.
	 */
	private static String buildCallQuestFeedbackJson(LauncherLocalData local_data, CallQuestPayloadData payload_data, RequestFeedbackData feedback_data, String add_data) {
		if (local_data == null || feedback_data == null || payload_data == null)
			return null;
		
		JSONObject req_json = new JSONObject();
		
		try {
			// These log calls run before any field is put, so they are emitted even when a later
			// put or encryption throws and the method ends up returning null.
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+payload_data.getRxMDN());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getPlatformType());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getClientID());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getLauncherID());
			
			// The first entry pairs two decoded constants, so its value does not depend on any
			// input.
			req_json.put(StringDecoder.decode(""), StringDecoder.decode(""));
			// The own number, receiver number, platform type, client ID and launcher ID are each
			// encrypted on their own with the final flag false. Launcher version, trace id,
			// service class and feedback code stay plain inside the object, which is encrypted
			// again as a whole at the end.
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(payload_data.getRxMDN(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), local_data.getLauncherVer());
			req_json.put(StringDecoder.decode(""), payload_data.getTraceID());
			req_json.put(StringDecoder.decode(""), feedback_data.getServiceClass());
			req_json.put(StringDecoder.decode(""), feedback_data.getFeedbackCode());
			
			// Each optional field is added only when StringUtil.isBlank reports it non-blank. An
			// absent value therefore leaves its key out of the body entirely rather than writing
			// an empty entry.
			String prev_trace_id = feedback_data.getPrevTraceID();
			if(!StringUtil.isBlank(prev_trace_id)) {
				req_json.put(StringDecoder.decode(""), prev_trace_id);
			}
			
			String push_time = payload_data.getPushTime();
			if(!StringUtil.isBlank(push_time)) {
				req_json.put(StringDecoder.decode(""), push_time);
			}
			
			String ipeOrder = feedback_data.getIPEOrder();
			if(!StringUtil.isBlank(ipeOrder)) {
				req_json.put(StringDecoder.decode(""), ipeOrder);
			}
			
			String occured_exception = feedback_data.getOccuredException();
			if(!StringUtil.isBlank(occured_exception)) {
				req_json.put(StringDecoder.decode(""), occured_exception);
			}
			
			// add_data is the caller's extra string and follows the same rule: it is stored only
			// when non-blank.
			if(!StringUtil.isBlank(add_data)) {
				req_json.put(StringDecoder.decode(""), add_data);
			}
			
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+req_json);
			// The finished object is serialized and encrypted with the flag true, and that
			// encrypted string, not the JSON text, is the return value. If any put or AES_Encode
			// call throws, the empty catch below swallows it and control falls through to null.
			return AES256Cipher.AES_Encode(req_json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),true);
		} catch (Exception e) {
		}
		
		// Reached only when an exception was thrown inside the try block.
		return null;
	}

	/**
	 * Web-view overload. Only ContentType.JSON produces a body; any other content type returns
	 * null before the inputs are even checked.
	 */
	public static String getFeedbackData(ContentType contentType, WVPayloadData payload_data, LauncherLocalData local_data, RequestFeedbackData feedback_data, String add_data) {
		
		if (contentType == ContentType.JSON) {
			return buildWebViewFeedbackJson(local_data, payload_data, feedback_data, add_data);
		}
		
		return null;
	}

	/**
	 * Builds the web-view body with the same keys and order as the call-quest builder. The
	 * receiver number, trace id and push time are taken from the WVPayloadData instead.
	 */
	private static String buildWebViewFeedbackJson(LauncherLocalData local_data, WVPayloadData payload_data, RequestFeedbackData feedback_data, String add_data) {
		if (local_data == null || feedback_data == null || payload_data == null)
			return null;
		
		JSONObject req_json = new JSONObject();
		
		try {
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+payload_data.getRxMdn());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getPlatformType());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getClientID());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getLauncherID());
			
			req_json.put(StringDecoder.decode(""), StringDecoder.decode(""));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(payload_data.getRxMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), local_data.getLauncherVer());
			req_json.put(StringDecoder.decode(""), payload_data.getTraceID());
			req_json.put(StringDecoder.decode(""), feedback_data.getServiceClass());
			req_json.put(StringDecoder.decode(""), feedback_data.getFeedbackCode());
			
			String prev_trace_id = feedback_data.getPrevTraceID();
			if(!StringUtil.isBlank(prev_trace_id)) {
				req_json.put(StringDecoder.decode(""), prev_trace_id);
			}
			
			// Push time is copied from the payload as given. Unlike the exception builder, nothing
			// is computed from the clock here.
			String push_time = payload_data.getPushTime();
			if(!StringUtil.isBlank(push_time)) {
				req_json.put(StringDecoder.decode(""), push_time);
			}
			
			String ipeOrder = feedback_data.getIPEOrder();
			if(!StringUtil.isBlank(ipeOrder)) {
				req_json.put(StringDecoder.decode(""), ipeOrder);
			}
			
			String occured_exception = feedback_data.getOccuredException();
			if(!StringUtil.isBlank(occured_exception)) {
				req_json.put(StringDecoder.decode(""), occured_exception);
			}
			
			if(!StringUtil.isBlank(add_data)) {
				req_json.put(StringDecoder.decode(""), add_data);
			}
			
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+req_json);
			return AES256Cipher.AES_Encode(req_json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),true);
		} catch (Exception e) {
		}
		
		return null;
	}

	/**
	 * Text-view overload with the same dispatch rule: a body is built only for ContentType.JSON,
	 * otherwise the result is null.
	 */
	public static String getFeedbackData(ContentType contentType, TVPayloadData payload_data, LauncherLocalData local_data, RequestFeedbackData feedback_data, String add_data) {
		if (contentType == ContentType.JSON) {
			return buildTextViewFeedbackJson(local_data, payload_data, feedback_data, add_data);
		}
		
		return null;
	}

	/**
	 * Follows the same steps as the web-view builder, reading the receiver number, trace id and
	 * push time from TVPayloadData.
	 */
	private static String buildTextViewFeedbackJson(LauncherLocalData local_data, TVPayloadData payload_data, RequestFeedbackData feedback_data, String add_data) {
		if (local_data == null || feedback_data == null || payload_data == null)
			return null;
		
		JSONObject req_json = new JSONObject();
		
		try {
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+payload_data.getRxMdn());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getPlatformType());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getClientID());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getLauncherID());
			
			req_json.put(StringDecoder.decode(""), StringDecoder.decode(""));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(payload_data.getRxMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), local_data.getLauncherVer());
			req_json.put(StringDecoder.decode(""), payload_data.getTraceID());
			req_json.put(StringDecoder.decode(""), feedback_data.getServiceClass());
			req_json.put(StringDecoder.decode(""), feedback_data.getFeedbackCode());
			
			String prev_trace_id = feedback_data.getPrevTraceID();
			if(!StringUtil.isBlank(prev_trace_id)) {
				req_json.put(StringDecoder.decode(""), prev_trace_id);
			}
			
			String push_time = payload_data.getPushTime();
			if(!StringUtil.isBlank(push_time)) {
				req_json.put(StringDecoder.decode(""), push_time);
			}
			
			String ipeOrder = feedback_data.getIPEOrder();
			if(!StringUtil.isBlank(ipeOrder)) {
				req_json.put(StringDecoder.decode(""), ipeOrder);
			}
			
			String occured_exception = feedback_data.getOccuredException();
			if(!StringUtil.isBlank(occured_exception)) {
				req_json.put(StringDecoder.decode(""), occured_exception);
			}
			
			if(!StringUtil.isBlank(add_data)) {
				req_json.put(StringDecoder.decode(""), add_data);
			}
			
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+req_json);
			return AES256Cipher.AES_Encode(req_json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),true);
		} catch (Exception e) {
		}
		
		return null;
	}
	
	/**
	 * Entry point for exception feedback, where the trace id comes from the caller rather than
	 * from a payload. The four-argument overload above reaches the builder through this method.
	 */
	public static String getFeedbackExceptionData(ContentType contentType, String trace_id, LauncherLocalData local_data, RequestFeedbackData feedback_data, String add_data) {
		if (contentType == ContentType.JSON) {
			return buildExceptionFeedbackJson(local_data, trace_id, feedback_data, add_data);
		}
		return null;
	}

	/**
	 * There is no payload here, so only local_data and feedback_data must be non-null. trace_id
	 * itself may be null or empty.
	 */
	private static String buildExceptionFeedbackJson(LauncherLocalData local_data, String trace_id, RequestFeedbackData feedback_data, String add_data) {
		if (local_data == null || feedback_data == null)
			return null;
		
		JSONObject req_json = new JSONObject();
		
		try {
			// Unlike the payload builders, the first log line appends no receiver number, because
			// no payload exists to read one from.
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode(""));
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getPlatformType());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getClientID());
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+local_data.getLauncherID());
			
			req_json.put(StringDecoder.decode(""), StringDecoder.decode(""));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getMdn(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			// Where the payload builders encrypt the receiver number, this builder encrypts a
			// literal empty string. The key is therefore still present in the body.
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode("", StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getPlatformType(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getClientID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), AES256Cipher.AES_Encode(local_data.getLauncherID(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),false));
			req_json.put(StringDecoder.decode(""), local_data.getLauncherVer());
			// trace_id is put without a blank check. With the org.json JSONObject, a null value
			// removes the key rather than storing it.
			req_json.put(StringDecoder.decode(""), trace_id);
			req_json.put(StringDecoder.decode(""), feedback_data.getServiceClass());
			req_json.put(StringDecoder.decode(""), feedback_data.getFeedbackCode());
			
			String prev_trace_id = feedback_data.getPrevTraceID();
			if(!StringUtil.isBlank(prev_trace_id)) {
				req_json.put(StringDecoder.decode(""), prev_trace_id);
			}
			
			// With no payload to supply a push time, one is derived from the current clock. Both
			// formatters read the same Date, so the date part and time part describe one instant.
			// The two parts are joined by a decoded separator.
			Date date_time = new Date(System.currentTimeMillis());
			// The formatters are created per call and kept local, since SimpleDateFormat instances
			// are not thread-safe and must not be shared across concurrent calls.
			@SuppressLint("SimpleDateFormat")
			SimpleDateFormat date_str = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
			@SuppressLint("SimpleDateFormat")
			SimpleDateFormat time_str = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
			
			String push_time = date_str.format(date_time)+StringDecoder.decode("")+time_str.format(date_time);
			// This keeps the same non-blank rule the other builders apply to the payload's push
			// time.
			if(!StringUtil.isBlank(push_time)) {
				req_json.put(StringDecoder.decode(""), push_time);
			}
			
			String ipeOrder = feedback_data.getIPEOrder();
			if(!StringUtil.isBlank(ipeOrder)) {
				req_json.put(StringDecoder.decode(""), ipeOrder);
			}
			
			String occured_exception = feedback_data.getOccuredException();
			if(!StringUtil.isBlank(occured_exception)) {
				req_json.put(StringDecoder.decode(""), occured_exception);
			}
			
			if(!StringUtil.isBlank(add_data)) {
				req_json.put(StringDecoder.decode(""), add_data);
			}
			
			PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("")+req_json);
			return AES256Cipher.AES_Encode(req_json.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),true);
		} catch (Exception e) {
		}
		
		return null;
	}

	/**
	 * Call-quest overload. It dispatches to the call-quest builder only for ContentType.JSON and
	 * otherwise returns null.
	 */
	public static String getFeedbackData(ContentType contentType, CallQuestPayloadData payload_data, LauncherLocalData local_data, RequestFeedbackData feedback_data, String add_data) {
		if (contentType == ContentType.JSON) {
			return buildCallQuestFeedbackJson(local_data, payload_data, feedback_data, add_data);
		}
		return null;
	}

}

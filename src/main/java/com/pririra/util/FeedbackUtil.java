/*
 * Builds a RequestFeedbackData record from a code, exception text and service name, or takes a
 * prebuilt one, and hands it to a new LauncherFeedbackHandler on each call. The payload type picks
 * the send path: call-quest data goes to sendFCCFeedback, TV data to sendTVFeedback, web-view data
 * to sendWVFeedback, and the plain string form to sendFeedbackExceptionData. An overload returns
 * silently when a required argument is null or blank, so the caller gets no signal that nothing
 * was sent.
 */
package com.pririra.util;

import android.content.Context;

import com.pririra.network.LauncherFeedbackHandler;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadData;

import ocs.v;

public class FeedbackUtil {

	/**
	 * faultCheckVal is stored as the IPE order only when it is zero or more; the delegating
	 * overloads pass -1 so it stays unset. A blank exceptionString is still sent here, while a
	 * blank serviceName is replaced by a fixed default.
	 */
	public static void sendFeedback(Context context, String feedbackCode, String exceptionString, String serviceName,
			CallQuestPayloadData cqData, int faultCheckVal) {
		if (context == null) {
			return;
		}
		if (cqData == null) {
			return;
		}
		if (StringUtil.isBlank(feedbackCode)) {
			return;
		}
		if (StringUtil.isBlank(serviceName)) {
			serviceName = v.c("");
		}

		RequestFeedbackData feedbackData = new RequestFeedbackData(context);
		feedbackData.setServiceClass(serviceName);
		feedbackData.setFeedbackCode(feedbackCode);
		feedbackData.setOccuredException(exceptionString);
		if (faultCheckVal >= 0) {
			feedbackData.setIPEOrder(faultCheckVal);
		}

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendFCCFeedback(cqData);
	}

	/**
	 * Used by DeviceUtil's error paths; unlike the payload forms it also drops a report whose
	 * exceptionString is blank.
	 */
	public static void sendFeedback(Context context, String feedbackCode, String exceptionString, String serviceName) {
		if (null == context) {
			return;
		}
		if (StringUtil.isBlank(feedbackCode)) {
			return;
		}
		if (StringUtil.isBlank(exceptionString)) {
			return;
		}
		if (StringUtil.isBlank(serviceName)) {
			serviceName = v.c("");
		}

		RequestFeedbackData feedbackData = new RequestFeedbackData(context);
		feedbackData.setFeedbackCode(feedbackCode);
		feedbackData.setServiceClass(serviceName);
		feedbackData.setOccuredException(exceptionString);

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendFeedbackExceptionData();
	}

	/**
	 * Passes a null service name, which the six-argument form replaces with its default, and -1 so
	 * no IPE order is set.
	 */
	public static void sendFeedback(Context context, String feedbackCode, String exceptionString,
			CallQuestPayloadData cqData) {
		sendFeedback(context, feedbackCode, exceptionString, null, cqData, -1);
	}

	/**
	 * Sends the caller's record as it is; its service class and code are whatever the caller set.
	 */
	public static void sendFeedback(Context context, RequestFeedbackData feedbackData, TVPayloadData tvData) {
		if (null == context) {
			return;
		}
		if (null == tvData) {
			return;
		}
		if (null == feedbackData) {
			return;
		}

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendTVFeedback(tvData);
	}

	/**
	 * The service class is always a fixed string here, and exceptionString may be blank.
	 */
	public static void sendFeedback(Context context, String feedbackCode, String exceptionString,
			TVPayloadData tvData) {
		if (null == context) {
			return;
		}
		if (null == tvData) {
			return;
		}
		if (StringUtil.isBlank(feedbackCode)) {
			return;
		}
		RequestFeedbackData feedbackData = new RequestFeedbackData(context);
		feedbackData.setServiceClass(v.c(""));
		feedbackData.setFeedbackCode(feedbackCode);
		feedbackData.setOccuredException(exceptionString);

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendTVFeedback(tvData);
	}

	/**
	 * Same checks as the TV form with a prebuilt record, but routed to sendFCCFeedback.
	 */
	public static void sendFeedback(Context context, RequestFeedbackData feedbackData, CallQuestPayloadData cqData) {
		if (context == null) {
			return;
		}
		if (cqData == null) {
			return;
		}
		if (feedbackData == null) {
			return;
		}

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendFCCFeedback(cqData);
	}

	public static void sendFeedback(Context context, String feedbackCode, String exceptionString,
			WVPayloadData wvData) {
		if (null == context) {
			return;
		}
		if (null == wvData) {
			return;
		}
		if (StringUtil.isBlank(feedbackCode)) {
			return;
		}
		RequestFeedbackData feedbackData = new RequestFeedbackData(context);
		feedbackData.setServiceClass(v.c(""));
		feedbackData.setFeedbackCode(feedbackCode);
		feedbackData.setOccuredException(exceptionString);

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendWVFeedback(wvData);
	}

	public static void sendFeedback(Context context, String feedbackCode, String exceptionString, String serviceName,
			CallQuestPayloadData cqData) {
		sendFeedback(context, feedbackCode, exceptionString, serviceName, cqData, -1);
	}

	/**
	 * Same checks as the other prebuilt-record forms, routed to sendWVFeedback.
	 */
	public static void sendFeedback(Context context, RequestFeedbackData feedbackData, WVPayloadData wvData) {
		if (context == null) {
			return;
		}
		if (wvData == null) {
			return;
		}
		if (feedbackData == null) {
			return;
		}

		LauncherFeedbackHandler feedbackHandler = new LauncherFeedbackHandler(context, feedbackData);
		feedbackHandler.sendWVFeedback(wvData);
	}
}

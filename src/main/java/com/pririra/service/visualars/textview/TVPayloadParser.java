package com.pririra.service.visualars.textview;

import android.content.Intent;
import android.os.Bundle;

import com.pririra.util.StringUtil;

import ocs.v;

/**
 * Reads the text view service's push payload from its start intent
 */
public class TVPayloadParser {
	private final Intent intent;
	private final TVPayloadData payloadData = new TVPayloadData();

	public TVPayloadParser(Intent intent) {
		this.intent = intent;
	}

	/** Fills the payload from the intent's extras; the result code tells whether host, port and number came */
	public String parse() {
		Bundle extras = intent == null ? null : intent.getExtras();
		if (extras == null) return v.c("");
		payloadData.setDest(extras.getString(v.c("")));
		payloadData.setVersion(extras.getString(v.c("")));
		payloadData.setUserMdn(extras.getString(v.c("")));
		payloadData.setRxMdn(extras.getString(v.c("")));
		payloadData.setHost(extras.getString(v.c("")));
		payloadData.setPort(extras.getString(v.c("")));
		payloadData.setTraceID(extras.getString(v.c("")));
		payloadData.setPushTime(extras.getString(v.c("")));
		payloadData.setCaptureYN(extras.getString(v.c("")));
		payloadData.setHwAccelerate(extras.getString(v.c("")));
		payloadData.setUseNotification(extras.getString(v.c("")));
		payloadData.setNotificationMsg(extras.getString(v.c("")));
		payloadData.setNotificationDetailMsg(extras.getString(v.c("")));
		if (StringUtil.isBlank(payloadData.getHost()) || StringUtil.isBlank(payloadData.getPort())) return v.c("");
		return v.c("");
	}

	public TVPayloadData getPayloadData() {
		return payloadData;
	}
}

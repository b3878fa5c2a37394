package com.pririra.service.visualars.webview;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.pririra.util.PririRaLog;

import ocs.StringDecoder;

/**
 * Chrome client of the visual ARS web view: logs the page's console
 */
public class WVWebChromeClient extends WebChromeClient {
	private final Context context;

	public WVWebChromeClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		PririRaLog.d(StringDecoder.decode(""), consoleMessage.message());
		return true;
	}
}

package com.pririra.service.visualars.webview;

/**
 * Told when the web view client manager stopped, so that its service ends
 */
public interface WVServiceListener {
	void onStopService();
}

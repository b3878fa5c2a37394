package com.pririra.service.visualars.webview;

/**
 * Told by WVClient when its view showed and when the session ended
 */
public interface WVListener {
	void onShow();

	void onClose();
}

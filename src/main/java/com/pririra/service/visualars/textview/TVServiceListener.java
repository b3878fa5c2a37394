package com.pririra.service.visualars.textview;

/**
 * Told when the text view client manager stopped, so that its service ends
 */
public interface TVServiceListener {
	void onStopService();
}

package com.pririra.service.visualars.textview;

/**
 * Told by the text view client when its session or view ended
 */
public interface TVListener {
	void onDisableView();
}

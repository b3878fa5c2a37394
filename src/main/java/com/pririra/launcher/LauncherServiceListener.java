package com.pririra.launcher;

/**
 * Told when a launcher service shows, stops and finishes
 */
public interface LauncherServiceListener {
	void onService();

	void onStopService();

	void onTestFinished(String serviceClass);
}

package com.pririra.util;

/**
 * Receives the SDK's debug messages
 */
public interface PririraDebugListener {
	void onDebugMessage(String message);
}

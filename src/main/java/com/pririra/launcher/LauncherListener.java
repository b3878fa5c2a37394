package com.pririra.launcher;

/**
 * Receives the launcher's result codes (PririraConstants.PRIRIRA_RESULT_CODE_*)
 */
public interface LauncherListener {
	void recvLauncherResult(int resultCode, String resultMessage);
}

package com.pririra.launcher;

/**
 * Requests the launcher sends to its server
 */
public enum LauncherServiceType {
	NONE,
	REGISTRATION,
	ACK,
	ACK_ONLY,
	DELETE,
	DELETE_ONLY,
	SVCAGREE,
	VALID,
	SERVICE,
	FEEDBACK,
	PAY_KEY
}

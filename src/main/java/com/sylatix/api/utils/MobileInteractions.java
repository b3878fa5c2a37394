/*
 * Holds one process-wide handler for device actions such as vibration, installed through
 * setInstance and read through getInstance.
 */
package com.sylatix.api.utils;

public abstract class MobileInteractions {

	static MobileInteractions INSTANCE;

	public static MobileInteractions getInstance(){
		return INSTANCE;
	}

	public static void setInstance(final MobileInteractions mobileInteractions) {
		INSTANCE = mobileInteractions;
	}

	public abstract void vibrate();

}

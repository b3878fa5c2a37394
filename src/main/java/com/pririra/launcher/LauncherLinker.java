/*
 * Each instance method forwards to the shared LauncherPririRa object from getInstance(), so every
 * LauncherLinker acts on the same singleton state and holds no fields of its own. Each constructor
 * chains down to the three-argument form, which calls init with the context and listener; later
 * calls such as initPririraSDK, the listener setters and the service methods then work on that
 * same instance.
 */
package com.pririra.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pririra.util.PririraDebugListener;


public class LauncherLinker {

	public LauncherLinker(Context context) {
			// Goes through the two-argument constructor with a null LauncherListener.
			this(context, null);
	}

	public void setProductionCapture(boolean flag) {
		LauncherPririRa.getInstance().setProductionCapture(flag);
	}

	public void setDebugListener(PririraDebugListener listener) {
		LauncherPririRa.getInstance().setDebugListener(listener);
	}

	public LauncherLinker(Context context, LauncherListener listener) {
		// The cast gives the null a type so that it is passed as the Activity argument of the
		// three-argument constructor.
		this (context, (Activity) null, listener);
	}

	public void requestDeleteUser(String userID) {
		LauncherPririRa.getInstance().requestDeleteUser(userID);
	}

	public boolean isCloudMessageForFCC(Intent intent) {
		// Returns the singleton's isCloudMessageForPririRaService answer unchanged, even though
		// this method's name differs.
		return LauncherPririRa.getInstance().isCloudMessageForPririRaService(intent);
	}

	public void setServiceAgreement(String strServiceAgreement, String strOriginAgreement, boolean bMarketingAgreement) {
		LauncherPririRa.getInstance().setServiceAgreement(strServiceAgreement, strOriginAgreement, bMarketingAgreement);
	}
	public boolean runService(Intent intent) {
		// The boolean comes straight from the singleton's startService.
		return LauncherPririRa.getInstance().startService(intent);
	}

	public void runPririraService(Intent intent) {
		LauncherPririRa.getInstance().runPririRaService(intent);
	}

	public LauncherLinker(Context context, Activity restrictedActivity, LauncherListener listener) {
		// Every new LauncherLinker calls init again on the one shared instance.
		LauncherPririRa.getInstance().init(context, listener);
	}

	public void requestDeleteUser() {
		LauncherPririRa.getInstance().requestDeleteUser();
	}

	public void initPririraSDK(String launcherId, String cfgFileUrl) {
		LauncherPririRa.getInstance().initPririRaSDK(launcherId, cfgFileUrl);
	}

	public void setServiceListener(LauncherServiceListener completionListener) {
		LauncherPririRa.getInstance().setServiceListener(completionListener);
	}

    // Decodes by XOR-ing characters from the end, alternating two fixed keys
    public static String decodeLauncherString(String data) {
        int length = data.length();
        char[] output = new char[length];
        // The loop moves back two characters per pass. For length 3, index 2 is XORed with 0x55,
        // index 1 with 0x1b and index 0 with 0x55. The inner --i then gives -1, and the break
        // stops the second write.
        for(int i = length - 1 ; i >= 0; --i) {
            output[i] = (char) (data.charAt(i) ^ 0x55);
            if(--i < 0) break;
            output[i] = (char) (data.charAt(i) ^ 0x1b);
        }
        return new String(output);
    }
}

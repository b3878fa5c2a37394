package com.pririra.launcher;

import android.content.Context;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.util.StringUtil;

/**
 * Thread that syncs the push token and starts registration or acknowledgement
 */
public class LauncherPririRaCore extends Thread {

	private final Context mContext;

	/**
	 * Moves the temporary push token into local data and picks the request type
	 */
	private void syncPnsToken() {
		if (mContext == null) return;

		LauncherLocalData launcherLocaldata = LauncherLocalData.getInstance();
		launcherLocaldata.init(mContext);

		// previously stored token
		String localPnsToken = launcherLocaldata.getPNSToken();

		// newly received token
		LauncherTemporaryData launcherTemporaryData = LauncherTemporaryData.getInstance();
		launcherTemporaryData.init(mContext);
		String tempPnsToken = launcherTemporaryData.getTempPNSToken();

		launcherLocaldata.setPNSToken(tempPnsToken);
		launcherLocaldata.saveData();

		LauncherNetworkInterface instance = LauncherNetworkInterface.getInstance();

		if (StringUtil.isBlank(localPnsToken)) {
			// no stored token: register
			instance.init(mContext, LauncherServiceType.REGISTRATION);
			instance.startNetworkInterface();
		} else {
			if (StringUtil.isBlank(tempPnsToken)) {
				instance.init(mContext, LauncherServiceType.ACK);
				instance.startNetworkInterface();
			} else if (localPnsToken.equals(tempPnsToken)) {
				// token unchanged: acknowledge
				instance.init(mContext, LauncherServiceType.ACK);
				instance.startNetworkInterface();
			} else {
				// token changed: register again
				instance.init(mContext, LauncherServiceType.REGISTRATION);
				instance.startNetworkInterface();
			}
		}
		return;
	}

	public LauncherPririRaCore(Context context) {
		mContext = context;
	}

	@Override
	public void run() {
		syncPnsToken();
		return;
	}
}

package com.pririra.launcher;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.util.PririRaLog;
import com.pririra.util.CheckValidUtil;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import ocs.PreparationHandler;
import ocs.StringDecoder;

/**
 * Prepares the SDK: push token download and config file download
 */
public class LauncherPririRaPreparation {
	private Context mContext = null;
	private String cfgFileUrl = null;

	public static final int MESSAGE_RECEIVED_PUSH_TOKEN = 1000;
	public static final int MESSAGE_RECEIVED_PUSH_TOKEN_RESET = 2000;
	public static final int MESSAGE_RECEIVED_PUSH_TOKEN_FINISH = 3000;
	public static final int MESSAGE_RECEIVED_CONFIG_DOWNLOAD_FINISH = 4000;

	/**
	 * Main-thread handler for push token and config download messages
	 */
	private final Handler handler = new PreparationHandler(this, Looper.getMainLooper());

	/**
	 * Stores the launcher ID and push token, then checks the config download
	 * @param launcher launcher ID
	 * @param status push token
	 */
	private void saveTokenAndRegister(String launcher, String status) {
		if (mContext == null) return;
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			sendResult3(-243, "");
			return;
		}

		if (StringUtil.isBlank(status)) return;

		if (StringUtil.isBlank(launcher)) {
			launcher = getLauncherId();
			if (StringUtil.isBlank(launcher)) {
				return;
			}
		}

		LauncherTemporaryData launcherTemporaryData = LauncherTemporaryData.getInstance();
		launcherTemporaryData.init(mContext);
		launcherTemporaryData.setTempLauncherID(launcher);
		launcherTemporaryData.setTempPNSToken(status);
		launcherTemporaryData.saveData();

		checkAndDownloadConfig();
		return;
	}

	/**
	 * Returns the temporary launcher ID, or the stored one
	 * @return launcher ID
	 */
	private String getLauncherId() {
		if(mContext == null) return null;

		LauncherTemporaryData launcherTemporarydata = LauncherTemporaryData.getInstance();
		launcherTemporarydata.init(mContext);

		String id = launcherTemporarydata.getTempLauncherID();
		if(!StringUtil.isBlank(id)) return id;

		LauncherLocalData launcherLocaldata = LauncherLocalData.getInstance();
		launcherLocaldata.init(mContext);

		id = launcherLocaldata.getLauncherID();
		return id;
	}

	/**
	 * Downloads the config file when needed, otherwise reports the push token as finished
	 */
	private void checkAndDownloadConfig() {
		if(mContext == null) return;

		if(!CheckValidUtil.getInstance().CheckValidPermissionApp(mContext)) {
			sendResult3(-300, mContext.getResources().getString(
					ResourceUtil.getIdentifier(mContext, StringDecoder.decode(""), StringDecoder.decode(""))));
			return;
		}

		if (!CheckValidUtil.getInstance().CheckValidConnectASServer(mContext)) {
			sendResult3(-245, "");
			return;
		}

		if(!CheckValidUtil.getInstance().checkValidDownloadConfigFile(mContext)) {
			handler.sendEmptyMessage(MESSAGE_RECEIVED_PUSH_TOKEN_FINISH);
			return;
		} else {
			new LauncherConfigDownload(mContext, cfgFileUrl, handler, false).start();
		}
		return;
	}

	/**
	 * Passes a result to the LauncherPririRa listener
	 */
	private void sendResult3(int result_code, String result_message) {
		LauncherPririRa launcherPririRa = LauncherPririRa.getInstance();
		launcherPririRa.sendResult(result_code, result_message);
	}

	/**
	 * @param init context
	 * @param CfgFileUrl config file URL
	 */
	public LauncherPririRaPreparation(Context init, String CfgFileUrl) {
		if(init == null) return;
		mContext = init;
		cfgFileUrl = CfgFileUrl;

		PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + cfgFileUrl);
	}

	/**
	 * Starts the push token thread, or re-requests the token when it already ran
	 */
	public void startPushTokenDownload() {
		PushTokenThread pushTokenThread = PushTokenThread.getInstance();
		pushTokenThread.init(mContext, cfgFileUrl, handler);

		if (pushTokenThread.getState() == Thread.State.NEW) {
			pushTokenThread.start();
		} else {
			pushTokenThread.registrationFirebaseToken();
		}
		return;
	}

	public static Context contextOf(LauncherPririRaPreparation preparation) {
		return preparation.mContext;
	}

	public static String launcherIdOf(LauncherPririRaPreparation preparation) {
		return preparation.getLauncherId();
	}

	public static void saveTokenAndRegisterFor(LauncherPririRaPreparation preparation, String launcher, String status) {
		preparation.saveTokenAndRegister(launcher, status);
	}
}

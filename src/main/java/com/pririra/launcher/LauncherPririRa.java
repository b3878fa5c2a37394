package com.pririra.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraDebugListener;
import com.pririra.util.CheckValidUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.NotificationUtil;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import app.pririra.ServiceRouter;
import ocs.CallGateServiceRunner;
import ocs.LauncherCallGateHolder;
import ocs.StringDecoder;

/**
 * Entry point of the PririRa launcher SDK.
 */
public class LauncherPririRa {
	/**
	 * GMail, YouTube, Google and Assistant package identifiers
	 */
	private static final String GMAIL_GO = StringDecoder.decode("");
	private static final String YOUTUBE_GO = StringDecoder.decode("");
	private static final String GOOGLE_GO = StringDecoder.decode("");
	private static final String ASSISTANT_GO = StringDecoder.decode("");

	private Context mContext;
	private LauncherListener mLauncherListener;
	private LauncherServiceListener mLauncherServiceListener = null;
	private PririraDebugListener mDebugListener = null;
	private String mCfgFileUrl;

	/** Extras of the result intents that FCCIntentService forwards */
	public static final String extraResultCode = StringDecoder.decode("");
	public static final String extraResultMessage = StringDecoder.decode("");

	private String linker;
	private final String FCC_RECEIVER = StringDecoder.decode("");

	/**
	 * Returns the shared LauncherPririRa instance
	 *
	 * @return LauncherPririRa instance
	 */
	public static LauncherPririRa getInstance() {
		return LauncherCallGateHolder.getInstance();
	}
	
	/**
	 * Stores the context used by the SDK
	 *
	 * @param context application context
	 */
	public void init(Context context) {
		if (context == null) {
			PririRaLog.d(StringDecoder.decode(""),
					StringDecoder.decode(""));
			return;
		}

		mContext = context;
	}

	/**
	 * Stores the context and the result listener used by the SDK
	 */
	public void init(Context context, LauncherListener launcherListener) {
		if (context == null) {
			PririRaLog.d(StringDecoder.decode(""),
					StringDecoder.decode(""));
			return;
		}

		mContext = context;
		mLauncherListener = launcherListener;

		return;
	}
	
	/**
	 * Validates the environment, stores the launcher ID and starts the push token download
	 *
	 * @param launcherId launcher ID
	 * @param mCfgFileUrl config file URL
	 */
	public void initPririRaSDK(String launcherId, String mCfgFileUrl) {
		if (mContext == null)
			return;

		checkForcedPririRaLogEnable();

		PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + mCfgFileUrl);

		if (StringUtil.isBlank(launcherId) || StringUtil.isBlank(mCfgFileUrl)) {
			sendResult(-214, "");
			return;
		}

		if(!CheckValidUtil.getInstance().checkValidAndroidVersion()) {
			sendResult(-243, "");
			return;
		}

		// Refuse to run when certain pre-installed apps are present
		if (CheckValidUtil.getInstance().checkValidPreInstalledApp(mContext, StringDecoder.decode(""))
				|| CheckValidUtil.getInstance().checkValidPreInstalledApp(mContext, StringDecoder.decode(""))) {
			sendResult(-243, "");
			return;
		} else if(CheckValidUtil.getInstance().checkValidPreInstalledApp(mContext, StringDecoder.decode(""))
				&& CheckValidUtil.getInstance().checkValidPreInstalledApp(mContext, StringDecoder.decode(""))) {
			sendResult(-243, "");
			return;
		}

		if(!CheckValidUtil.getInstance().checkValidAgreementApp(mContext)) {
			sendResult(-244, "");
			return;
		}

		if(!CheckValidUtil.getInstance().CheckValidPermissionApp(mContext)) {
			sendResult(-300, mContext.getResources().getString(
					ResourceUtil.getIdentifier(mContext, StringDecoder.decode(""), StringDecoder.decode(""))));
			return;
		}


		if(!CheckValidUtil.getInstance().CheckValidTelephonyService(mContext)) {
			sendResult(-241, mContext.getResources().getString(
					ResourceUtil.getIdentifier(mContext, StringDecoder.decode(""), StringDecoder.decode(""))));
			return;
		}

		if(!CheckValidUtil.getInstance().CheckValidNetworkService(mContext)) {
			sendResult(-241, mContext.getResources().getString(
					ResourceUtil.getIdentifier(mContext, StringDecoder.decode(""), StringDecoder.decode(""))));
			return;
		}

		this.mCfgFileUrl = mCfgFileUrl;
		
		LauncherTemporaryData launcherTemporaryData = LauncherTemporaryData.getInstance();
		launcherTemporaryData.init(mContext);
		launcherTemporaryData.setTempLauncherID(launcherId);
		launcherTemporaryData.saveData();
		
		NotificationUtil.createChannelGroup(mContext);
		NotificationUtil.createChannel(mContext, StringDecoder.decode(""));
		NotificationUtil.createChannel(mContext, StringDecoder.decode(""));
		NotificationUtil.createChannel(mContext, StringDecoder.decode(""));
		NotificationUtil.createChannel(mContext, StringDecoder.decode(""));
		NotificationUtil.createChannel(mContext, StringDecoder.decode(""));

		LauncherPririRaPreparation preparation = new LauncherPririRaPreparation(mContext, mCfgFileUrl);
		preparation.startPushTokenDownload();
	}
	
	/**
	 * Requests deletion of the locally registered user
	 */
	public void requestDeleteUser() {
		if (mContext == null)
			return;
		
		String tempDeleteMdn = "";
		LauncherLocalData launcherLocaldata = LauncherLocalData.getInstance();
		launcherLocaldata.init(mContext);
		tempDeleteMdn = launcherLocaldata.getMdn();
		if (StringUtil.isBlank(tempDeleteMdn)) {
			sendResult(-104, "");
			return;
		}
		
		LauncherTemporaryData launcherTemporarydata = LauncherTemporaryData.getInstance();
		launcherTemporarydata.init(mContext);
		launcherTemporarydata.setTempDeleteMdn(tempDeleteMdn);
		launcherTemporarydata.saveData();
		
		LauncherNetworkInterface instance = LauncherNetworkInterface.getInstance();
		instance.init(mContext, LauncherServiceType.DELETE_ONLY);
		instance.startNetworkInterface();
		return;
	}

	/**
	 * Requests deletion of the user with the given MDN
	 */
	public void requestDeleteUser(String tempDeleteMdn) {

		if (StringUtil.isBlank(tempDeleteMdn)) return;
		if (mContext == null) return;

		tempDeleteMdn = tempDeleteMdn.replaceAll(StringDecoder.decode(""), "").replaceAll(StringDecoder.decode(""), "");

		LauncherTemporaryData launcherTemporarydata = LauncherTemporaryData.getInstance();
		launcherTemporarydata.init(mContext);
		launcherTemporarydata.setTempDeleteMdn(tempDeleteMdn);
		launcherTemporarydata.saveData();

		LauncherNetworkInterface instance = LauncherNetworkInterface.getInstance();
		instance.init(mContext, LauncherServiceType.DELETE_ONLY);
		instance.startNetworkInterface();
		return;
	}
	
	/**
	 * Returns the registered LauncherServiceListener, or null
	 */
	public LauncherServiceListener getServiceListener() {
		if(mLauncherServiceListener == null)
			return null;
		
		return mLauncherServiceListener;
	}

	/**
	 * Whether setLauncherRegistration(true) was called
	 */
	public boolean existLauncherRegistration() {
		if(linker == null) return false;
		return linker.equalsIgnoreCase(StringDecoder.decode(""));
	}
	
	/**
	 * Registers the LauncherServiceListener; null is ignored
	 *
	 * @param launcherServiceListener LauncherServiceListener
	 */
	public void setServiceListener(LauncherServiceListener launcherServiceListener) {
		if(launcherServiceListener == null) return;
		
		mLauncherServiceListener = launcherServiceListener;
	}
	
	/**
	 * Marks whether the launcher registration exists
	 */
	public void setLauncherRegistration(boolean requestLauncherStatus) {
		linker = null;
		if(requestLauncherStatus) {
			linker = StringDecoder.decode("");
		}
	}

	/**
	 * Stores the service agreement and sends it to the server when it changed
	 *
	 * @param customerName customer name
	 * @param launcher launcher ID
	 * @param state agreement state
	 */
	public void setServiceAgreement(String customerName, String launcher, boolean state) {
		if (mContext == null)
			return;

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			sendResult(-243, "");
			return;
		}

		if (StringUtil.isBlank(customerName) || StringUtil.isBlank(launcher)) {
			sendResult(-214, "");
			return;
		}
		
		LauncherAgreementData launcherDrivendata = LauncherAgreementData.getInstance();
		launcherDrivendata.init(mContext);

		LauncherLocalData localData = LauncherLocalData.getInstance();
		localData.init(mContext);
		
		// Nothing stored yet: only save locally
		if(StringUtil.isBlank(localData.getCustomerName()) && StringUtil.isBlank(localData.getAgreeState()) && StringUtil.isBlank(localData.getChangedDate())) {
			launcherDrivendata.setCustomerName(customerName);
			launcherDrivendata.setLauncherID(launcher);
			launcherDrivendata.setAgreeState(state);
			launcherDrivendata.setChangedDate();
			launcherDrivendata.saveData();
		} else {
			// Save and send only when the agreement state changed
			String localDatastate;
			if(state) {
				localDatastate = StringDecoder.decode("");
			} else {
				localDatastate = StringDecoder.decode("");
			}
			if(!localDatastate.equals(LauncherLocalData.getInstance().getAgreeState())) {
				launcherDrivendata.setCustomerName(customerName);
				launcherDrivendata.setLauncherID(launcher);
				launcherDrivendata.setAgreeState(state);
				launcherDrivendata.setChangedDate();
				launcherDrivendata.saveData();
				
				PririRaLog.d(StringDecoder.decode(""),StringDecoder.decode("")+launcherDrivendata);

				LauncherNetworkInterface instance = LauncherNetworkInterface.getInstance();
				instance.init(mContext, LauncherServiceType.SVCAGREE);
				instance.startNetworkInterface();
			}
		}
		return;
	}

	/**
	 * Starts the PririRa service for the given intent
	 *
	 * @param intent intent passed by the caller
	 */
	public boolean startService(Intent intent) {
		if(intent == null || mContext == null) return false;

		CheckValidUtil.getInstance().CheckValidNetworkConnected(mContext);

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			sendResult(-243, "");
			FeedbackUtil.sendFeedback(mContext, StringDecoder.decode(""), "", "");
			return false;
		}

		if(!CheckValidUtil.getInstance().CheckValidPermissionApp(mContext)) {
			sendResult(-300, mContext.getResources().getString(
					ResourceUtil.getIdentifier(mContext, StringDecoder.decode(""), StringDecoder.decode(""))));
			FeedbackUtil.sendFeedback(mContext, StringDecoder.decode(""), "", "");
			return false;
		}

		ServiceRouter instance = ServiceRouter.getInstance();
		instance.attach(intent, mContext);
		return instance.route();
	}
	
	/**
	 * Copies the string extras of the intent and runs the PririRa service on the main thread
	 *
	 * @param intent intent carrying the extras
	 */
	public void runPririRaService(Intent intent) {
		if (intent == null) {
			FeedbackUtil.sendFeedback(mContext, StringDecoder.decode(""), StringDecoder.decode(""), "");
			return;
		}
		Bundle extras = intent.getExtras();
		Intent bIntent = new Intent();

		if (extras == null) return;

		checkForcedPririRaLogEnable();

		for (String key : extras.keySet()) {
			try {
				bIntent.putExtra(key, extras.getString(key));
			} catch (Exception err) {
				PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage());

				FeedbackUtil.sendFeedback(mContext, StringDecoder.decode(""),
						StringDecoder.decode(""), "");
			}
		}
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new CallGateServiceRunner(this, bIntent));
	}

	/**
	 * Returns the registered PririraDebugListener, or null
	 */
	public PririraDebugListener getDebugListener() {
		if(mDebugListener == null)
			return null;
		return mDebugListener;
	}

	/**
	 * Registers the PririraDebugListener; null is ignored
	 *
	 * @param pririraListener PririraDebugListener
	 */
	public void setDebugListener(PririraDebugListener pririraListener) {
		if(pririraListener == null) return;
		mDebugListener = pririraListener;
	}

	/**
	 * Registers the push token for the launcher ID
	 * A blank launcher ID falls back to the registered one
	 *
	 * @param launcher launcher ID
	 * @param status push token
	 */
	public void requestFCCRegistration(String launcher, String status) {
		if (StringUtil.isBlank(status) || mContext == null)
			return;

		LauncherLocalData localData = LauncherLocalData.getInstance();
		localData.init(mContext);
		String tempPNSToken = localData.getPNSToken();
		PririRaLog.i(StringDecoder.decode(""), StringDecoder.decode("") + tempPNSToken + StringDecoder.decode("") + status);

		if (StringUtil.isBlank(launcher)) {
			launcher = getRegisteredCQClientID();
			if (StringUtil.isBlank(launcher)) {
				return;
			}
		}
		LauncherTemporaryData launcherTemporaryData = LauncherTemporaryData.getInstance();
		launcherTemporaryData.init(mContext);
		launcherTemporaryData.setTempLauncherID(launcher);
		launcherTemporaryData.setTempPNSToken(status);
		launcherTemporaryData.saveData();

		if (StringUtil.isBlank(tempPNSToken)) {
			// No stored token: register
			LauncherNetworkInterface instance = LauncherNetworkInterface.getInstance();
			instance.init(mContext, LauncherServiceType.REGISTRATION);
			instance.startNetworkInterface();
		} else if (tempPNSToken.equalsIgnoreCase(status)) {
			return;
		} else {
			// Token changed: store it and acknowledge
			localData.setPNSToken(status);
			localData.saveData();

			LauncherNetworkInterface instance = LauncherNetworkInterface.getInstance();
			instance.init(mContext, LauncherServiceType.ACK_ONLY);
			instance.startNetworkInterface();

		}
		return;
	}
	
	/**
	 * Registers the push token for the registered launcher ID
	 *
	 * @param status push token
	 */
	public void requestFCCRegistration(String status) {
		requestFCCRegistration(null, status);
		return;
	}

	/**
	 * Forces SDK logging when the log-enabling package is installed and enabled
	 */
	private void checkForcedPririRaLogEnable() {
		if(mContext == null)
			return;

		try {
			PririRaLog.setForcedEnable(mContext.getPackageManager().getPackageInfo(
					StringDecoder.decode(""), PackageManager.GET_META_DATA).applicationInfo.enabled);
		} catch (PackageManager.NameNotFoundException e) {
			PririRaLog.setForcedEnable(false);
		}
	}

	/**
	 * Returns the temporary launcher ID, or the stored one
	 *
	 * @return launcher ID or null
	 */
	private String getRegisteredCQClientID() {
		if(mContext == null)
			return null;

		LauncherTemporaryData launcherTemporarydata = LauncherTemporaryData.getInstance();
		launcherTemporarydata.init(mContext);

		String id = launcherTemporarydata.getTempLauncherID();
		if(!StringUtil.isBlank(id))
			return id;

		LauncherLocalData launcherLocaldata = LauncherLocalData.getInstance();
		launcherLocaldata.init(mContext);

		return launcherLocaldata.getLauncherID();
	}

	/**
	 * Whether a cloud message is meant for the PririRa service
	 *
	 * @param intent intent carrying the push message data
	 */
	public boolean isCloudMessageForPririRaService(Intent intent) {
		if(intent == null || mContext == null) return false;

		Bundle bundle = intent.getExtras();
		if(bundle == null) return false;

		final String TRANSFER = StringDecoder.decode("");
		String type = bundle.getString(TRANSFER);

		if(StringUtil.isBlank(type)) return false;

		if(StringDecoder.decode("").equalsIgnoreCase(type) || StringDecoder.decode("").equalsIgnoreCase(type)
				|| StringDecoder.decode("").equalsIgnoreCase(type) || StringDecoder.decode("").equalsIgnoreCase(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the production capture flag
	 */
	public void setProductionCapture(boolean status) {
		if(mContext == null) return;
		LauncherLocalData localData = LauncherLocalData.getInstance();
		localData.init(mContext);
		localData.setProductionCapture(status);
		localData.saveData();
	}

	/**
	 * Stores the PririRa Boinen server address
	 */
	public void setPririRaBoinenServer(String address) {
		LauncherTemporaryData temporaryData = LauncherTemporaryData.getInstance();
		temporaryData.init(mContext);
		temporaryData.setTempBoinenServer(address);
		temporaryData.saveData();
	}

	/**
	 * Passes a result to the LauncherListener, if any
	 */
	public void sendResult(int result_code, String result_message) {
		if (mLauncherListener == null) return;

		mLauncherListener.recvLauncherResult(result_code, result_message);
	}
}

/*
 * Holds one background scan session: the constructor copies a launch Bundle into fields, mirrors a
 * few of them into shared Global flags, may bind an isolated service and register a result
 * receiver, then shows a start message. Work runs on a thread started by startScanThread, and
 * decisions are posted as integer messages to a handler on the main looper. The static accessors
 * near the end let the handler, thread, callback and connection classes read and write private
 * fields and call private methods. doScan sleeps in a loop until resultState leaves 0, so it has
 * to run off the main thread.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;
import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScan;
import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;
import com.WellaVik.mVaccine.b2b2c.activity.ResultLogActivity;
import com.dalleria.license.RSLicenseChecker;
import com.runtime.resource.text.TextDecoder;
import com.solrelia.smartmedic.ManagerController;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;
import com.solrelia.smartmedic.core.Util;

import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class BackgroundScanManager {
	/**
	 * Log tag for every VLog and Log call here; it is an empty string unless other code assigns
	 * it.
	 */
	public static String TAG = "";

	public static final int	FLAG_ON = 1;

	public static final int	MODE_NONE = 0;
	public static final int	MODE_SECOND = 2;

	/**
	 * Notification id for the scan notification; showScanNotification posts under it and cancels
	 * NOTI_ID_RESULT, while showResultLog does the reverse, so at most one of the pair is shown at
	 * a time.
	 */
	public static final int	NOTI_ID_ALERT = 0x3039;
	public static final int	NOTI_ID_RESULT = 0x1E240;

	/**
	 * Codes passed to handleScanState: CODE_RETRY skips every step except the update and recreate
	 * step, and CODE_SCAN skips only that step.
	 */
	public static final int	CODE_RETRY = 101;
	public static final int	CODE_UPDATE = 102;
	public static final int	CODE_SCAN = 103;

	/* ---------------------------------------------------------------------------------------- */

	public static ReentrantLock	lock = new ReentrantLock();

	public Context					context;
	public Bundle					extras;
	public Handler					handler;

	/**
	 * Static, so one toast is shared by all instances; showLayoutToast builds it only while it is
	 * null, and cancelToast clears it.
	 */
	public static Toast			toast;

	/**
	 * Static and created by the first constructor call only; later instances reuse the same
	 * DBManager.
	 */
	public static DBManager		dbManager;

	public NotificationManager		notificationManager;
	public SmartMedicScannerImpl	scanner;
	public SmartMedicUpdater		updater;

	public int						ticks;
	public int						counter;
	public String					status;
	public ArrayList				appList;
	public Map						resultMap;

	/**
	 * The start toast is requested with 2 * TIMEOUT_MS, that is 2000 ms, but showLayoutToast only
	 * logs that duration.
	 */
	public static long				TIMEOUT_MS = 1000L;
	public static long				DELAY_MS   = 10L;

	public IMvcIsolService			service;

	public boolean autoScan = false;
	public boolean rootCheckNeeded = false;
	public boolean notifyOnly = false;

	public boolean updateRequired = false;
	public String  scanTitle = "";

	public int		mode = 1;
	public int		delayLevel = 1;
	public String	language = "";

	public boolean showToast = true;
	public boolean showWarning = true;

	public boolean scanRunning = false;
	public boolean scanActive = false;
	public boolean flagUpdate = false;
	public boolean pending = false;
	/**
	 * 0 while a doScan result is pending; doScan returns true only when this ends at 1.
	 */
	public int		resultState = 0;
	public String	packageHash = "";
	public String	signature = "";
	public String	scanKey = "";
	public String	stringValue = "";
	public boolean	showNotice = false;
	public boolean	rootDone = false;

	public boolean	foreground = true;

	public String 	scanPath = "";
	public boolean autoClose = true;

	public boolean appToApp = false;
	public String  rootingApp = "";

	public String 	resultText = "";

	public boolean  forceScan;
	public boolean  fgScan;
	public boolean  keepAlive;
	public boolean  bgNotify;
	public boolean  scanEnabled;
	public boolean  logEnabled;
	public boolean  showDialog;
	public boolean  autoUpdate;
	public boolean  manualMode;
	public boolean  checkRemote;
	public boolean  silent;
	public boolean  runFlag;
	public boolean  wifiOnly;
	public boolean  asyncScan;
	public boolean  notifyEnabled = true;
	public boolean  showResult = false;
	public boolean  launchScan = false;
	public boolean  verbose = false;
	public boolean	 rootChecked;
	public boolean	 bgScan = false;
	public boolean  fullScan;
	public String   rootInfo = "";
	public String	 scanOptions;
	public String	 targetPackage;

	public boolean   rmControl;

	public boolean licenseEnabled = false;

	public BroadcastReceiver	resultReceiver;

	/**
	 * Bit value 2 of scanFlag gates both the service bind in the constructor and the Magisk check
	 * in doScan; scanFlag also goes to the native layer before a scan.
	 */
	public int scanFlag;
	public int exitDelay;
	public int scanFlags;

	/**
	 * Built at field initialization with a reference to this instance; the constructor hands it to
	 * bindMvcService when scanning with bit 2 is requested.
	 */
	public ServiceConnection connection = new IsolServiceConnection(this);

	/* ---------------------------------------------------------------------------------------- */
	public BackgroundScanManager(Context context, Bundle extras) {
		this.context = context;
		this.extras  = extras;

		// Built on the main looper, so messages posted from the scan thread or from doScan are
		// handled on the UI thread.
		this.handler = new ScanHandler(this, Looper.getMainLooper());

		// Created only when the static is still null, so only the first instance opens the
		// database.
		if (dbManager == null) {
			dbManager = DBManager.getInstance(this.context, StringDecoder.decode(""), null, 2);
		}

		// Each option is read with its own default, so an absent key yields the default shown, not
		// an exception; getString reads yield null when absent.
		this.forceScan	  = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.fgScan		  = this.extras.getBoolean(StringDecoder.decode(""), true);

		this.keepAlive 	  = this.extras.getBoolean(TextDecoder.decode(""), true);
		this.bgNotify  	  = this.extras.getBoolean(StringDecoder.decode(""), true);
		this.scanEnabled  = this.extras.getBoolean(TextDecoder.decode(""), true);
		this.logEnabled	  = this.extras.getBoolean(StringDecoder.decode(""), true);
		this.scanFlag	  = this.extras.getInt(TextDecoder.decode(""), 0);
		this.autoUpdate	  = this.extras.getBoolean(StringDecoder.decode(""), true);
		this.manualMode	  = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.showDialog	  = this.extras.getBoolean(StringDecoder.decode(""), false);
		this.verbose      = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.rootInfo     = this.extras.getString(StringDecoder.decode(""));
		this.bgScan       = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.scanPath     = this.extras.getString(StringDecoder.decode(""));
		this.checkRemote  = this.extras.getBoolean(TextDecoder.decode(""), true);
		this.fullScan     = this.extras.getBoolean(StringDecoder.decode(""), false);
		this.silent	  	  = this.extras.getBoolean(TextDecoder.decode(""), false);

		this.autoScan	  = this.extras.getBoolean(StringDecoder.decode(""), false);
		this.rootCheckNeeded  = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.notifyOnly	  = this.extras.getBoolean(StringDecoder.decode(""), false);

		this.targetPackage = this.extras.getString(TextDecoder.decode(""));
		this.runFlag     = this.extras.getBoolean(StringDecoder.decode(""), false);

		this.wifiOnly    = this.extras.getBoolean(TextDecoder.decode(""), true);
		this.asyncScan   = this.extras.getBoolean(StringDecoder.decode(""), true);

		this.updateRequired = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.notifyEnabled  = this.extras.getBoolean(StringDecoder.decode(""), true);
		this.showToast		= this.extras.getBoolean(TextDecoder.decode(""), true);
		this.showWarning	= this.extras.getBoolean(StringDecoder.decode(""), true);

		this.scanTitle = this.extras.getString(TextDecoder.decode(""));
		this.mode		  = this.extras.getInt(StringDecoder.decode(""), 1);
		this.delayLevel  = this.extras.getInt(TextDecoder.decode(""), 1);
		this.exitDelay	  = this.extras.getInt(StringDecoder.decode(""), 0);
		this.rmControl    = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.language	  = this.extras.getString(StringDecoder.decode(""));
		this.showResult	  = this.extras.getBoolean(TextDecoder.decode(""), false);
		this.launchScan   = this.extras.getBoolean(StringDecoder.decode(""), false);
		this.foreground   = this.extras.getBoolean(TextDecoder.decode(""), true);
		this.showNotice   = this.extras.getBoolean(StringDecoder.decode(""), true);
		this.appToApp	  = this.extras.getBoolean(TextDecoder.decode(""), false);

		// The key is dropped only after the reads above, so it no longer reaches the intents built
		// later from these extras.
		this.extras.remove(StringDecoder.decode(""));

		// Each string is replaced only when present, so packageHash, signature and scanKey keep
		// their empty-string defaults instead of becoming null.
		if (this.extras.getString(TextDecoder.decode("")) != null) {
			this.packageHash = this.extras.getString(StringDecoder.decode(""));
		}
		if (this.extras.getString(TextDecoder.decode("")) != null) {
			this.signature   = this.extras.getString(StringDecoder.decode(""));
		}
		if (this.extras.getString(TextDecoder.decode("")) != null) {
			this.scanKey     = this.extras.getString(StringDecoder.decode(""));
		}

		// delays of 1 or 2 seconds are raised to 3
		if (this.exitDelay > 0 && this.exitDelay < 3) {
			// Zero or negative delays pass through unchanged; doScan then posts no delayed message
			// 20.
			this.exitDelay = 3;
		}

		// When the engine is not installed, the library is asked for a license; otherwise a
		// license file is looked for next to the engine binary. A found license clears
		// updateRequired, which sends initScanner to stopScan instead of startScan.
		boolean hasLicense = false;
		if (!SmartMedic.isInstalled(this.context)) {
			hasLicense = SmartMedic.hasLicense(this.context);
		} else {
			File licFile = new File(MvcUtil.findBinaryPath(this.context) + TextDecoder.decode(""));
			hasLicense = licFile.exists();
		}
		VLog.log(TAG, StringDecoder.decode("") + hasLicense);
		if (hasLicense) {
			this.updateRequired = false;
			VLog.log(TAG, TextDecoder.decode(""));
		}

		// These Global statics are shared process-wide, so the values from the newest instance
		// apply to all readers; bShowAbout is stored as 1 or 0.
		Global.isAppToApp = this.appToApp;
		Global.bShowAbout = this.showNotice ? 1 : 0;
		Global.bShowToast = this.showToast;
		Global.bShowWarning   = this.showWarning;

		// Binds only when scanning is enabled and bit value 2 of scanFlag is set: a scanFlag of 3
		// binds, 1 does not. The service field stays null until setService is called.
		if (this.scanEnabled && (this.scanFlag & 2) == 2) {
			MvcUtil.bindMvcService(this.context, this.connection);
		}

		if (Global.debug) {
			Log.d(TAG, StringDecoder.decode("") + this.fgScan);
			Log.d(TAG, TextDecoder.decode("") + this.keepAlive);
			Log.d(TAG, StringDecoder.decode("") + this.bgNotify);
			Log.d(TAG, TextDecoder.decode("") + this.scanEnabled);
			Log.d(TAG, StringDecoder.decode("") + this.scanFlag);
			Log.d(TAG, TextDecoder.decode("") + this.autoUpdate);
			Log.d(TAG, StringDecoder.decode("") + this.showDialog);
			Log.d(TAG, TextDecoder.decode("") + this.checkRemote);
			Log.d(TAG, StringDecoder.decode("") + this.fullScan);
			Log.d(TAG, TextDecoder.decode("") + this.silent);
			Log.d(TAG, StringDecoder.decode("") + this.runFlag);
			Log.d(TAG, TextDecoder.decode("") + this.wifiOnly);
			Log.d(TAG, StringDecoder.decode("") + this.asyncScan);
			Log.d(TAG, TextDecoder.decode("") + this.notifyEnabled);
			Log.d(TAG, StringDecoder.decode("") + this.showToast);
			Log.d(TAG, TextDecoder.decode("") + this.showWarning);
			Log.d(TAG, StringDecoder.decode("") + this.showToast);
			Log.d(TAG, TextDecoder.decode("") + this.showResult);
			Log.d(TAG, StringDecoder.decode("") + this.launchScan);
			Log.d(TAG, TextDecoder.decode("") + this.foreground);
			Log.d(TAG, StringDecoder.decode("") + this.verbose);
			Log.d(TAG, TextDecoder.decode("") + this.rootInfo);
			Log.d(TAG, StringDecoder.decode("") + this.autoClose);
			Log.d(TAG, TextDecoder.decode("") + this.bgScan);
		}

		// The result receiver is registered only on API levels above 33, and RECEIVER_NOT_EXPORTED
		// keeps other apps from sending to it.
		if (Build.VERSION.SDK_INT > 33) {
			IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
			this.resultReceiver = new ScanReceiver(this);
			if (Build.VERSION.SDK_INT >= 26) {
				this.context.registerReceiver(this.resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				this.context.registerReceiver(this.resultReceiver, filter);
			}
		}

		// Null and empty targets both become "", so the equals call and the putExtra calls below
		// never see null.
		if (this.targetPackage == null || this.targetPackage.equals("")) {
			this.targetPackage = "";
		}

		// A target equal to the decoded constant only records runFlag in CommonUtil; any other
		// target shows the start message, as a layout toast when foreground or as a plain toast
		// when the global toast flag allows it.
		if (TextDecoder.decode("").equals(this.targetPackage)) {
			CommonUtil.isRunFgOrBg = this.runFlag;
		} else {
			if (this.foreground) {
				showLayoutToast(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")),
						(int)(2 * TIMEOUT_MS));
			} else {
				if (Global.bShowToast) {
					Toast.makeText(this.context, this.context.getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode(""))), Toast.LENGTH_SHORT).show();
				}
			}
		}

		// Scanning with no mode chosen is forced into the root check mode; without this, doScan
		// would treat such a run as already finished and return true without scanning.
		if (this.scanEnabled && !this.autoScan && !this.rootCheckNeeded && !this.notifyOnly) {
			this.rootCheckNeeded = true;
		}

		// scanOptions ends up empty on both branches and is handed to the scanner in doScan and
		// initScanner.
		this.scanOptions = "";
		if (showDialog) {
			this.scanOptions  = "";
		}

		if (Global.debug) {
			Log.d(TAG, StringDecoder.decode("") + Global.isAppToApp);
			Log.d(TAG, TextDecoder.decode("") + Global.bShowAbout);
			Log.d(TAG, StringDecoder.decode("")+ CommonUtil.isRun);
		}
	}

	/**
	 * Posts the result notification first, then dispatches the BackgroundScan intent, and finally
	 * asks the permission helper for code 1300 if notifications are not allowed; it is reached
	 * only through invokeStartBackgroundScan.
	 */
	private void startBackgroundScan() {
		showResultLog();

		Intent intent = new Intent(this.context, BackgroundScan.class);
		intent.putExtra(TextDecoder.decode(""), this.targetPackage);
		intent.putExtra(StringDecoder.decode(""), false);
		intent.putExtra(TextDecoder.decode(""), this.showResult);
		intent.putExtra(StringDecoder.decode(""), this.launchScan);
		intent.putExtra(TextDecoder.decode(""), this.notifyEnabled);

		intent.putExtra(StringDecoder.decode(""), this.logEnabled);
		intent.putExtra(TextDecoder.decode(""), this.appToApp);

		// Global.isAppToApp is true only for the length of the dispatch call and is reset right
		// after it.
		Global.isAppToApp = true;
		ScanNotifier.dispatch(this.context, intent);

		Global.isAppToApp = false;

		if (!CommonUtil.checkNotiPermission(this.context)) {
			VLog.log(TAG, StringDecoder.decode(""));
			PermissionHelper.sendMessage(this.context, 1300, new String[0]);
		}
	}

	/**
	 * Runs its steps in a fixed order: a foreground notice with a one-second sleep, an update with
	 * a new scanner, a refresh, a license check, and then up to two follow-up messages. Network
	 * errors are printed and skipped so the later steps still run. The updater must already be set
	 * through setUpdater whenever a branch that uses it is taken, and the sleep blocks the calling
	 * thread.
	 */
	private void handleScanState(int code) {
		VLog.log(TAG, TextDecoder.decode("") + code + StringDecoder.decode(""));

		// Posting message 10 and sleeping 1000 ms gives the handler time to act before the update
		// steps start; retries skip this.
		if (this.fgScan && this.scanRunning && code != CODE_RETRY) {
			handler.sendEmptyMessage(10);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (this.scanActive && code != CODE_SCAN) {
			try {
				updater.update();
			} catch (NetworkNotAvailableException e) {
				e.printStackTrace();
			}
			// A new scanner replaces the old one after the update, so the next doScan or
			// initScanner uses the freshly updated instance.
			scanner = new SmartMedicScannerImpl(this.context);
		}

		if (this.updateRequired && code != CODE_RETRY && this.keepAlive) {
			updater.refresh();
		}

		if (this.flagUpdate && code != CODE_RETRY) {
			try {
				updater.checkLicense();
			} catch (NetworkNotAvailableException e) {
				e.printStackTrace();
			}
		}

		// Any exception here, including one raised by getLastResponseCode, is swallowed, so the
		// closing log line is still written.
		try {
			if (!this.scanRunning && this.fgScan && this.keepAlive && code != CODE_RETRY && !Util.getLastResponseCode().equals(TextDecoder.decode(""))) {
				handler.sendEmptyMessage(13);
			}

			if (!this.scanRunning && this.fgScan && this.bgNotify && code != CODE_RETRY && !Util.getLastResponseCode().equals(StringDecoder.decode(""))) {
				handler.sendEmptyMessage(9);
			}
 		} catch(Exception ex) { }

		VLog.log(TAG, TextDecoder.decode("") + code + StringDecoder.decode(""));
	}

	/**
	 * Starts the background scan screen with the given scan code and options.
	 * @param scanCode
	 * @param options
	 * @param title
	 */
	private void launchScanService(int scanCode, final String options, final String... title) {
		Intent intent = new Intent(this.context, BackgroundScan.class);

		intent.putExtra(StringDecoder.decode(""), true);

		intent.putExtra(TextDecoder.decode(""), this.targetPackage);

		intent.putExtra(StringDecoder.decode(""), false);
		intent.putExtra(TextDecoder.decode(""), this.showResult);
		intent.putExtra(StringDecoder.decode(""), this.launchScan);
		intent.putExtra(TextDecoder.decode(""), scanCode);
		intent.putExtra(StringDecoder.decode(""), options);
		intent.putExtra(TextDecoder.decode(""), this.logEnabled);

		intent.putExtra(StringDecoder.decode(""), this.appToApp);

		// Code 1200 also clears the activities above an existing BackgroundScan instance.
		if (scanCode == 1200) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		if (title != null && title.length > 0) {
			intent.putExtra(TextDecoder.decode(""), title[0]);
		}

		Global.isAppToApp = true;
		ScanNotifier.dispatch(this.context, intent);
		Global.isAppToApp = false;

		if (!CommonUtil.checkNotiPermission(this.context)) {
			VLog.log(TAG, StringDecoder.decode(""));
			PermissionHelper.sendMessage(this.context, 1300, new String[0]);
		}
	}

	/**
	 * Shows the scan result notification.
	 */
	private void showResultLog() {
		if (Global.debug) Log.d(TAG, StringDecoder.decode(""));

		String title = this.context.getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
		String tickerText = this.context.getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
		String details = this.context.getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));

		Intent intent = new Intent(this.context, ResultLogActivity.class);

		if (this.appList != null) {
			for (int i = 0; i < this.appList.size(); i++) {
				fillAppInfo((Map) this.appList.get(i));
			}
		}

		intent.putExtra(TextDecoder.decode(""), this.targetPackage);
		intent.putExtra(StringDecoder.decode(""), false);

		intent.putExtra(TextDecoder.decode(""), this.fgScan);
		intent.putExtra(StringDecoder.decode(""), this.keepAlive);
		intent.putExtra(TextDecoder.decode(""), this.bgNotify);
		intent.putExtra(StringDecoder.decode(""), this.scanEnabled);
		intent.putExtra(TextDecoder.decode(""), this.logEnabled);
		intent.putExtra(StringDecoder.decode(""), this.showDialog);
		intent.putExtra(TextDecoder.decode(""), this.autoUpdate);
		intent.putExtra(StringDecoder.decode(""), this.manualMode);
		intent.putExtra(TextDecoder.decode(""), this.checkRemote);
		intent.putExtra(StringDecoder.decode(""), this.silent);
		intent.putExtra(TextDecoder.decode(""), this.fullScan);
		intent.putExtra(StringDecoder.decode(""), this.rootCheckNeeded);
		intent.putExtra(TextDecoder.decode(""), this.notifyOnly);
		intent.putExtra(StringDecoder.decode(""), this.notifyEnabled);
		intent.putExtra(TextDecoder.decode(""), this.showResult);
		intent.putExtra(StringDecoder.decode(""), this.launchScan);
		intent.putExtra(TextDecoder.decode(""), this.updateRequired);
		intent.putExtra(StringDecoder.decode(""), this.notifyEnabled);
		intent.putExtra(TextDecoder.decode(""), this.logEnabled);
		intent.putExtra(StringDecoder.decode(""), this.showNotice);
		intent.putExtra(TextDecoder.decode(""), StringDecoder.decode(""));

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent pIntent = PendingIntent.getActivity(this.context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		String channelKey = "";
		// The key picked by API level is used as a resource name and resolved through
		// getResourceId before it reaches the factory.
		if (Build.VERSION.SDK_INT >= 21) {
			channelKey = StringDecoder.decode("");
		} else {
			channelKey = TextDecoder.decode("");
		}

		Notification notification = NotificationFactory.build(this.context, pIntent, tickerText, title, details,
				getResourceId(TextDecoder.decode(""), channelKey), this.showResult, this.silent);

		this.notificationManager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(""));

		// The scan notification is removed before the result is posted, so the two never show
		// together.
		this.notificationManager.cancel(NOTI_ID_ALERT);

		this.notificationManager.notify(NOTI_ID_RESULT, notification);

		if (!CommonUtil.checkNotiPermission(this.context)) {
			VLog.log(TAG, TextDecoder.decode(""));
			PermissionHelper.sendMessage(this.context, 1300, new String[0]);
		}
	}

	/**
	 * getIdentifier returns 0 when no resource matches, and getString on 0 throws
	 * Resources.NotFoundException, so every name looked up here must exist in the app package.
	 */
	private int getResourceId(String type, String name) {
		return this.context.getResources().getIdentifier(name, type, this.context.getPackageName());
	}

	/**
	 * 배경 백신 알림 표시.
	 */
	private void showScanNotification() {
		String title = this.context.getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
		String tickerText = this.context.getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
		String details = this.context.getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));

		Intent intent = new Intent(this.context, BackgroundScanActivity.class);

        intent.putExtra(StringDecoder.decode(""), this.fgScan);

        intent.putExtra(TextDecoder.decode(""), this.keepAlive);
        intent.putExtra(StringDecoder.decode(""), this.bgNotify);
        intent.putExtra(TextDecoder.decode(""), this.scanEnabled);
        intent.putExtra(StringDecoder.decode(""), this.logEnabled);
        intent.putExtra(TextDecoder.decode(""), this.showDialog);
        intent.putExtra(StringDecoder.decode(""), this.autoUpdate);
        intent.putExtra(TextDecoder.decode(""), this.manualMode);
        intent.putExtra(StringDecoder.decode(""), this.checkRemote);
        intent.putExtra(TextDecoder.decode(""), this.silent);
        intent.putExtra(StringDecoder.decode(""), this.fullScan);
        intent.putExtra(TextDecoder.decode(""), this.rootCheckNeeded);
        intent.putExtra(StringDecoder.decode(""), this.notifyOnly);
        intent.putExtra(TextDecoder.decode(""), this.notifyEnabled);
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(TextDecoder.decode(""), this.updateRequired);
        intent.putExtra(StringDecoder.decode(""), this.foreground);
        intent.putExtra(TextDecoder.decode(""), this.autoClose);
        intent.putExtra(StringDecoder.decode(""), this.showNotice);
		intent.putExtra(TextDecoder.decode(""), true);
		intent.putExtra(StringDecoder.decode(""), appToApp);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent pIntent = PendingIntent.getActivity(this.context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		if (this.notifyEnabled) {
			String channelKey = TextDecoder.decode("");
			if (Build.VERSION.SDK_INT >= 21) {
				channelKey = StringDecoder.decode("");
			}
			VLog.log(TAG, TextDecoder.decode("") + Build.VERSION.SDK_INT);

			Notification notification = null;
			notification = NotificationFactory.build(this.context, pIntent, tickerText, title, details,
					getResourceId(StringDecoder.decode(""), channelKey), this.showResult, this.silent);

			this.notificationManager = (NotificationManager) this.context.getSystemService(TextDecoder.decode(""));
			this.notificationManager.notify(NOTI_ID_ALERT, notification);
			// Posting the scan notification clears any result notification left from an earlier
			// run.
			this.notificationManager.cancel(NOTI_ID_RESULT);
		}

		if (this.launchScan) {
			handler.sendEmptyMessageDelayed(20, 2 * 1000);
		}
	}

	/**
	 * Clearing the static lets the next showLayoutToast call build and show a new toast.
	 */
	private void cancelToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	/**
	 * 토스트 메시지 생성 및 출력.
	 * @param layoutId
	 * @param duration
	 */
	private void showLayoutToast(int layoutId, int duration) {
		if (Global.debug) {
			Log.d(TAG, TextDecoder.decode("") + duration);
		}

		try {
			if (toast == null) {
				toast = new Toast(this.context);

				View view = LayoutInflater.from(this.context).inflate(layoutId, null);
				toast.setView(view);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.show();
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * 배경 백신 스캔.
	 * @param isFg
	 * @return
	 */
	private boolean doScan(boolean isFg) {
		boolean result = false;

		if (!SmartMedic.isReady(this.context, true)) {
			if (!isFg) {
				handler.sendEmptyMessage(92);
			}
			return result;
		} else {
			if (isFg) {
				VLog.log(TAG, StringDecoder.decode(""));
			}
		}

		VLog.log(TAG, TextDecoder.decode(""));

		if (this.scanner == null) {
			this.scanner = new SmartMedicScannerImpl(this.context);
		}

		this.scanner.setOptions(this.scanOptions);

		this.resultState = 0;

		if (!this.scanEnabled || (!this.autoScan && !this.rootCheckNeeded && !this.notifyOnly)) {
			this.resultState = 1;
		} else {
			VLog.log(TAG, StringDecoder.decode(""));

			// The flags and exit delay go into static fields of the native bridge before the scan,
			// so they apply to this scan and to any later one until they are changed.
			SmartMedicJni.checkSUFile = this.scanFlag;

			SmartMedicJni.rooting_DelayExit = this.exitDelay;

            String[] rootingName = new String[2];
			String ret = this.scanner.scan(this.wifiOnly, rootingName);

			// A non-positive result is replaced when a root check has been recorded, bit value 2
			// is set and the bound service reports Magisk; the service must be bound for that
			// check.
			if (Integer.parseInt(ret) < 1 && this.rootChecked) {
                if((scanFlag & 2) == 2 && MvcUtil.isMagiskPresent(this.service)) {
                    ret = TextDecoder.decode("");
                }
			}

			VLog.log(TAG, StringDecoder.decode(""));

			// When the global root-process check is off, one specific result code is mapped to
			// another before it is used.
			if(!Global.checkRootProcess) {
				if(TextDecoder.decode("").equals(ret))
					ret = StringDecoder.decode("");
			}

			if(!rootingName[0].isEmpty() && !rootingName[0].equals("")) {
				this.rootingApp = rootingName[0];
				if (Global.debug) Log.d(TAG, TextDecoder.decode("") + this.rootingApp);
			}

			// For that code, the rooting app name is looked up; if no name is found, the code is
			// replaced again.
			if(StringDecoder.decode("").equals(ret)) {
				this.rootingApp = CommonUtil.findRootingAppName(this.context, this.rootingApp);
				if(this.rootingApp == null)
					ret = TextDecoder.decode("");
			}
			// resultText joins the code, a separator and the rooting app name, so handlers of the
			// posted messages can read both through getResultText.
			this.resultText = ret + StringDecoder.decode("") + this.rootingApp;

			VLog.log(TAG, TextDecoder.decode(""));

			if(Integer.parseInt(ret) > 0) {
                // Foreground calls stop here with false and post nothing for a positive result.
                if(isFg) return result;

                if (this.exitDelay > 0) {
                    // The delayed message fires exitDelay minus 4 seconds later, but never earlier
                    // than at once: an exitDelay of 3 gives 0 ms, and 10 gives 6000 ms.
                    int waitTime = this.exitDelay < 4 ? 0 : (this.exitDelay - 4);
                    handler.sendEmptyMessageDelayed(20, waitTime * 1000);
                }

                if(Integer.parseInt(ret) == 3){
                    handler.sendEmptyMessage(94);
                    return result;
                } else if(Integer.parseInt(ret) == 4) {
					handler.sendEmptyMessage(93);
					return result;
				} else if (this.autoScan) {
					handler.sendEmptyMessage(98);
					return result;
                } else if (this.rootCheckNeeded) {
                    handler.sendEmptyMessage(96);
                } else if (this.notifyOnly) {
                   	handler.sendEmptyMessage(95);
                }
            } else {
                this.resultState = 1;
			}
		}

		VLog.log(TAG, StringDecoder.decode(""));

        // wait until the result state is set elsewhere
        while (resultState == 0) {
            try {
                Thread.sleep(300);
            } catch (Exception ignored) {
            }
        }

		VLog.log(TAG, TextDecoder.decode("") + this.resultState);
		VLog.log(TAG, StringDecoder.decode(""));

		if (this.resultState == 1) {
			result = true;
		}
		return result;
	}

	/**
	 * Thread Start for Scan.
	 */
	public void startScanThread() {
		// Each call starts a separate UpdateThread bound to this manager; nothing here stops a
		// second thread from running beside the first.
		new UpdateThread(this).start();
	}

	/**
	 * When remote control checking is on from API 19 up and any controlling entry is found, the
	 * set's text goes into resultText, message 200 is posted and setup stops before the callback
	 * is attached. Otherwise the callback and options are set, and message 5 is posted when
	 * neither autoUpdate nor manualMode is on. With autoUpdate, startScan runs only when an update
	 * is still required, else stopScan runs. manualMode starts a manual run, and this happens even
	 * when autoUpdate has already acted.
	 */
	private void initScanner() {
		if (this.scanner == null) {
			this.scanner = new SmartMedicScannerImpl(this.context);
		}

        if (Build.VERSION.SDK_INT >= 19 && this.rmControl) {
            Set remoteInfo = ManagerController.CheckRmControl(this.context);
            if (remoteInfo.size() > 0) {
                VLog.log(TAG, TextDecoder.decode("") + remoteInfo.toString());
                this.resultText = remoteInfo.toString();
                handler.sendEmptyMessage(200);
                return;
            }
        }

		this.scanner.setCallback(new ScannerCallback(this));

		this.scanner.setOptions(this.scanOptions);
		if (!this.autoUpdate && !this.manualMode) {
			handler.sendEmptyMessage(5);
		}

		if (this.autoUpdate) {
			if (this.updateRequired) {
				this.scanner.setDelayLevel(this.delayLevel);
				this.scanner.startScan();
			} else {
				this.scanner.stopScan();
			}
		}
		if (this.manualMode) {
			this.scanner.startManual();
		}
	}

	/**
	 * Fills in the path, size and label of the app's package.
	 *
	 * @param app
	 *            hash Object
	 * @return hash
	 */
	public Map fillAppInfo(Map app) {
		String appPackage = (String) app.get(TextDecoder.decode(""));

		try {
			PackageManager pm = this.context.getPackageManager();
			ApplicationInfo info = pm.getPackageInfo(appPackage, 0).applicationInfo;
			String appPath = info.sourceDir;
			app.put(StringDecoder.decode(""), appPath);

			FileInputStream fis = new FileInputStream(appPath);
			FileChannel fileChannel = fis.getChannel();
			// The size is the byte length of the installed package file, stored as a decimal
			// string.
			long fileSize = fileChannel.size();
			app.put(TextDecoder.decode(""), String.valueOf(fileSize));

			app.put(StringDecoder.decode(""), info.loadLabel(pm).toString());

			fis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return app;
	}

	/**
	 * Does nothing unless licenseEnabled is set. The license file path is the files directory plus
	 * the site id plus a suffix, and a missing file changes nothing. A negative data check or a
	 * failed second check stops quietly. A non-empty option string that lacks the required token,
	 * compared in upper case, turns scanning off, while a null or empty option string leaves it
	 * on.
	 */
	private void checkLicenseFile() {
		if (!this.licenseEnabled) return;

		VLog.log(TAG, TextDecoder.decode(""));

		try {
			String fileName = this.context.getFilesDir().getAbsolutePath() + "" + Util.getSiteId() + StringDecoder.decode("");
			File file = new File(fileName);
			if (file.exists()) {
				RSLicenseChecker checker = RSLicenseChecker.getInstance(this.context);

				int retValue = checker.checkLicenseData(MvcUtil.readFile(file).getBytes());
				if (retValue < 0) {
					return;
				}

				boolean chkFlag = checker.doubleCheckLicense();
				if (!chkFlag) {
					return;
				}

				String option = checker.getSchema_Options();
				VLog.log(TAG, TextDecoder.decode("") + option);

				if (option != null && option.length() > 0) {
					if (this.scanEnabled && !option.toUpperCase().contains(StringDecoder.decode(""))) {
						this.scanEnabled = false;
						return;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each static accessor takes the manager as a parameter so that companion classes can reach
	 * its private members; setters return the value they stored.
	 */
	public static String getScanTitle(BackgroundScanManager manager) {
		return manager.scanTitle;
	}

	public static void invokeInitScanner(BackgroundScanManager manager) {
		manager.initScanner();
	}

	public static boolean isAsyncScan(BackgroundScanManager manager) {
		return manager.asyncScan;
	}

	/**
	 * Records a root check; doScan consults this flag before the Magisk check.
	 */
	public static boolean setRootChecked(BackgroundScanManager manager, boolean rootChecked) {
		manager.rootChecked = rootChecked;
		return rootChecked;
	}

	public static boolean isKeepAlive(BackgroundScanManager manager) {
		return manager.keepAlive;
	}

	public static int getMode(BackgroundScanManager manager) {
		return manager.mode;
	}

	public static int setScanFlags(BackgroundScanManager manager, int scanFlags) {
		manager.scanFlags = scanFlags;
		return scanFlags;
	}

	public static String getScanKey(BackgroundScanManager manager) {
		return manager.scanKey;
	}

	public static void invokeShowScanNotification(BackgroundScanManager manager) {
		manager.showScanNotification();
	}

	public static boolean isVerbose(BackgroundScanManager manager) {
		return manager.verbose;
	}

	public static boolean setFlagUpdate(BackgroundScanManager manager, boolean flagUpdate) {
		manager.flagUpdate = flagUpdate;
		return flagUpdate;
	}

	public static boolean isManualMode(BackgroundScanManager manager) {
		return manager.manualMode;
	}

	public static String getPackageHash(BackgroundScanManager manager) {
		return manager.packageHash;
	}

	public static void invokeShowResultLog(BackgroundScanManager manager) {
		manager.showResultLog();
	}

	public static boolean isLogEnabled(BackgroundScanManager manager) {
		return manager.logEnabled;
	}

	/**
	 * handleScanState reads this flag to choose between the foreground notice and the follow-up
	 * messages.
	 */
	public static boolean setScanRunning(BackgroundScanManager manager, boolean scanRunning) {
		manager.scanRunning = scanRunning;
		return scanRunning;
	}

	public static String getLanguage(BackgroundScanManager manager) {
		return manager.language;
	}

	public static void invokeCheckLicenseFile(BackgroundScanManager manager) {
		manager.checkLicenseFile();
	}

	public static boolean isBgNotify(BackgroundScanManager manager) {
		return manager.bgNotify;
	}

	public static boolean setScanActive(BackgroundScanManager manager, boolean scanActive) {
		manager.scanActive = scanActive;
		return scanActive;
	}

	/**
	 * Post-increment: with ticks at 4 this returns 4 and leaves the field at 5.
	 */
	public static int nextTicks(BackgroundScanManager manager) {
		return manager.ticks++;
	}

	public static int setTicks(BackgroundScanManager manager, int ticks) {
		manager.ticks = ticks;
		return ticks;
	}

	/**
	 * Public route to the private lookup, with the same failure when the name is not found.
	 */
	public static int getResourceId(BackgroundScanManager manager, String type, String name) {
		return manager.getResourceId(type, name);
	}

	public static NotificationManager getNotificationManager(BackgroundScanManager manager) {
		return manager.notificationManager;
	}

	public static NotificationManager setNotificationManager(BackgroundScanManager manager, NotificationManager notificationManager) {
		manager.notificationManager = notificationManager;
		return notificationManager;
	}

	public static Handler getHandler(BackgroundScanManager manager) {
		return manager.handler;
	}

	/**
	 * The only setter for the service shown here; until it is called, the Magisk check in doScan
	 * has no service to ask.
	 */
	public static IMvcIsolService setService(BackgroundScanManager manager, IMvcIsolService svc) {
		manager.service = svc;
		return svc;
	}

	public static DBManager getDbManager() {
		return dbManager;
	}

	public static SmartMedicUpdater getUpdater(BackgroundScanManager manager) {
		return manager.updater;
	}

	/**
	 * Must be called before handleScanState takes any branch that uses the updater.
	 */
	public static SmartMedicUpdater setUpdater(BackgroundScanManager manager, SmartMedicUpdater updater) {
		manager.updater = updater;
		return updater;
	}

	public static SmartMedicScannerImpl getScanner(BackgroundScanManager manager) {
		return manager.scanner;
	}

	public static String getTag() {
		return TAG;
	}

	public static String getScanPath(BackgroundScanManager manager) {
		return manager.scanPath;
	}

	public static String setStatus(BackgroundScanManager manager, String status) {
		manager.status = status;
		return status;
	}

	public static ArrayList getAppList(BackgroundScanManager manager) {
		return manager.appList;
	}

	public static ArrayList setAppList(BackgroundScanManager manager, ArrayList appList) {
		manager.appList = appList;
		return appList;
	}

	public static Map getResultMap(BackgroundScanManager manager) {
		return manager.resultMap;
	}

	public static Map setResultMap(BackgroundScanManager manager, Map resultMap) {
		manager.resultMap = resultMap;
		return resultMap;
	}

	public static void invokeStartBackgroundScan(BackgroundScanManager manager) {
		manager.startBackgroundScan();
	}

	public static void invokeHandleScanState(BackgroundScanManager manager, int code) {
		manager.handleScanState(code);
	}

	/**
	 * Passes the title array through as the varargs parameter, so a null array adds no title
	 * extra.
	 */
	public static void invokeLaunchScanService(BackgroundScanManager manager, int scanCode, String options, String[] title) {
		manager.launchScanService(scanCode, options, title);
	}

	public static boolean isBgScan(BackgroundScanManager manager) {
		return manager.bgScan;
	}

	/**
	 * Blocks the caller for as long as doScan waits on resultState.
	 */
	public static boolean invokeDoScan(BackgroundScanManager manager, boolean isFg) {
		return manager.doScan(isFg);
	}

	/**
	 * Post-increment, the same way as nextTicks: with counter at 0 this returns 0 and leaves the
	 * field at 1.
	 */
	public static int nextCounter(BackgroundScanManager manager) {
		return manager.counter++;
	}

	public static int setCounter(BackgroundScanManager manager, int counter) {
		manager.counter = counter;
		return counter;
	}

	public static String getSignature(BackgroundScanManager manager) {
		return manager.signature;
	}

	public static void invokeCancelToast(BackgroundScanManager manager) {
		manager.cancelToast();
	}

	public static boolean isScanRunning(BackgroundScanManager manager) {
		return manager.scanRunning;
	}

	/**
	 * Stores the flag only; no method shown here reads it back.
	 */
	public static boolean setPending(BackgroundScanManager manager, boolean pending) {
		manager.pending = pending;
		return pending;
	}

	/**
	 * Holds either the scan code with the rooting app name from doScan or the remote control set
	 * text from initScanner, whichever ran last.
	 */
	public static String getResultText(BackgroundScanManager manager) {
		return manager.resultText;
	}

	public static boolean isFlagUpdate(BackgroundScanManager manager) {
		return manager.flagUpdate;
	}

	public static String getRootInfo(BackgroundScanManager manager) {
		return manager.rootInfo;
	}

	public static boolean isScanActive(BackgroundScanManager manager) {
		return manager.scanActive;
	}

	public static String getTargetPackage(BackgroundScanManager manager) {
		return manager.targetPackage;
	}

	public static boolean isCheckRemote(BackgroundScanManager manager) {
		return manager.checkRemote;
	}
}

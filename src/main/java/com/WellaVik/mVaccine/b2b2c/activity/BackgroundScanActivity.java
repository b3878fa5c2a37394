/*
 * Drives one scan request from launch to result. onCreate reads the launch extras into fields and
 * into process-wide Global flags, then startScan either reports stored detections at once or
 * starts a BackgroundScanThread. The rooting gate in checkAndScan and the scan start in
 * initScanner are exposed through static run* helpers. UI work goes through BackgroundScanHandler
 * messages, which handleMessage turns into toasts, dialogs, notifications or results sent with
 * ResultHelper; when the activity is already finishing, the rooting and remote-control cases hand
 * their text to the BackgroundScan service instead. The static rootCheckState is shared between
 * the polling loop in checkAndScan and the dialog answers that settle it.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption;
import com.WellaVik.mVaccine.b2b2c.data.ScanOption;
import com.WellaVik.mVaccine.b2b2c.banner.BannerDownloadAsyncTask;
import com.WellaVik.mVaccine.b2b2c.banner.BannerCallback;
import com.WellaVik.mVaccine.b2b2c.banner.BannerItem;
import com.WellaVik.mVaccine.b2b2c.util.BannerSettings;
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.WellaVik.mVaccine.b2b2c.util.DBManager;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.MvcUtil;
import com.WellaVik.mVaccine.b2b2c.util.NotificationFactory;
import com.WellaVik.mVaccine.b2b2c.util.ResultHelper;
import com.WellaVik.mVaccine.util.ScanFinishThread;
import com.dalleria.license.RSLicenseChecker;
import com.solrelia.smartmedic.ManagerController;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.ScanResultListener;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.Constants;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;
import com.solrelia.smartmedic.core.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Also the BannerCallback for the about screen: it starts banner downloads and lays out the
 * downloaded bitmaps. Most fields are public and many have static get/set helpers, so code holding
 * a reference to the activity can read and change scan state.
 */
public final class BackgroundScanActivity extends Activity implements BannerCallback {

    /**
     * postNotification posts SCAN_NOTIFICATION_ID and cancels RESULT_NOTIFICATION_ID, and
     * postResultNotification does the reverse, so after either call only one of the two ids from
     * this class stays posted.
     */
    public static final int RESULT_NOTIFICATION_ID = 123456;
    /**
     * Static, so one toast is shared by every instance; showCustomToast only builds it while this
     * is null, and cancelToast cancels it and sets it back to null so the next scan can show a new
     * one.
     */
    public static Toast scanToast;
    /**
     * Created once per process in onCreate and reused by later instances; startScan, message 97
     * and onCreate all use it without a null check, so onCreate must run first.
     */
    public static DBManager dbManager;
    /**
     * startScan multiplies these for the custom toast duration: foreground uses 10 * 1000 = 10000,
     * background uses 1000 * 2 = 2000.
     */
    public static long toastSeconds = 10L;
    public static final int ROOT_CHECK_PASSED = 1;
    public static final int SCAN_NOTIFICATION_ID = 12345;
    public static long secondMillis = 1000L;
    public static final int ROOT_CHECK_WAITING = 0;
    /**
     * Scan end codes compared in handleScanResult: 101 (canceled) skips every update step, 103
     * skips only the scanner reset, and 102 is not compared there.
     */
    public static final int SCAN_END_NO_RESET = 103;
    public static final int ROOT_CHECK_FAILED = 2;
    public static String TAG = "";
    /**
     * Request code for startActivityForResult in openResultLog; onActivityResult matches it to
     * pass the result log's code on as this activity's result.
     */
    public static final int REQUEST_RESULT_LOG = 777;
    public static final int SCAN_END_CANCELED = 101;
    /**
     * Static listener set through SetScanListener; message 97 hands it the refreshed result list
     * when at least one entry exists, and skips it while it is null.
     */
    public static ScanResultListener scanResultListener;
    public static final int SCAN_END_FAILED = 102;
    /**
     * Holds ROOT_CHECK_WAITING, ROOT_CHECK_PASSED or ROOT_CHECK_FAILED. checkAndScan sets it to
     * WAITING before each check and then polls it every 300 ms until another value appears, so a
     * waiting check ends only when something else writes PASSED or FAILED.
     */
    public static int rootCheckState;
    public static ReentrantLock scanLock = new ReentrantLock();

    public String vScanPath;
    public ProgressDialog progressDialog;
    public TextView vStatus;
    public boolean checkRemoteControl;
    public AlertDialog stopDialog;
    public String vListKey;
    public TextView vTitle;
    public BroadcastReceiver vBroadCast;
    public boolean launchFlag;
    public BannerCallback bannerListener;
    public AlertDialog startDialog;
    public boolean showScanDialog;
    public AlertDialog resultDialog;
    public AlertDialog noticeDialog;
    /**
     * Seconds; onCreate raises 1 or 2 to 3, and checkAndScan turns it into the delay before
     * message 20 cancels the scan notification.
     */
    public int rootExitDelay;
    /**
     * List of per-app maps; postResultNotification passes each element to loadBaseInfo as a Map,
     * which adds path, size and label entries in place.
     */
    public ArrayList vScanResults;
    public boolean checkEngineUpdate;
    public TextView vVersion;
    /**
     * Bit flags from the launch intent: bit 2 makes onCreate bind the isolation service and lets
     * checkAndScan consult isMagiskPresent; the whole value is also copied to
     * SmartMedicJni.checkSUFile before the check.
     */
    public int rootCheckFlags;
    public int scanProgress;
    public IMvcIsolService vIsolService;
    public boolean showRootingAppName;
    public String scanCaller;
    public boolean autoUpdate;
    public Map vAppInfo;
    public boolean rootCheck;
    public AlertDialog errorDialog;
    public boolean notificationVibrate;
    public int scanCount;
    public boolean rootDeepCheck;
    public NotificationManager vNotificationManager;
    public AlertDialog alertDialog;
    public boolean useFullVList;
    public TextView vEngineVersion;
    public String vListData;
    public SmartMedicUpdater vUpdater;
    public String updateMessage;
    public boolean checkPatternUpdate;
    public SmartMedicScannerImpl vScanner;
    public boolean fileScan;
    public boolean useAltScanPath;
    public boolean silentMode;
    public TextView vDBVersion;
    public boolean isolServiceBound;
    public boolean runForeground;
    public int detectedCount;
    public boolean appScan;
    public TextView vMessage;
    public boolean rootExit = false;
    public boolean rootAsk = false;
    public boolean rootNotice = false;
    /**
     * Launch extra that selects the about layout in onCreate and keeps startScan from showing the
     * toast and scan notification; showAboutScreen instead is published as Global.bShowAbout.
     */
    public boolean showAbout = false;
    public boolean extendedScan = false;
    public boolean notificationSound = false;
    public boolean autoCancelNotification = false;
    public String resultAction = "";
    public int scanMode = 1;
    public int extendedScanLevel = 1;
    public String scanMessage = "";
    public boolean showNotification = true;
    public boolean showToast = true;
    public boolean showWarning = true;
    public boolean vFinishScan = false;
    public boolean vResetScanner = false;
    public boolean vForceUpdate = false;
    public boolean scanActive = false;
    public String rootExitMessage = "";
    public String rootAskMessage = "";
    public String rootNoticeMessage = "";
    public String dialogTitle = "";
    public boolean backgroundScan = true;
    public boolean showAboutScreen = false;
    /**
     * onBackPressed only passes Back to the platform while this is true; only the about-screen
     * branch of onCreate sets it.
     */
    public boolean ButtonFlag = false;
    public boolean useCustomToast = true;
    /**
     * Set each time a result code is returned; initScanner checks it so the early background
     * hand-off (setResult 1400) happens at most once.
     */
    public boolean resultSent = false;
    public boolean showDetail = false;
    public boolean sendVList = false;
    public String reportTarget = "";
    public boolean notifyResult = false;
    public String callerInfo = "";
    public boolean engineDebug = true;
    public boolean useLicense = false;
    public boolean appToApp = false;
    public String rootingAppName = "";
    /**
     * Built as the response, a separator and the rooting app name, or the remote-control set's
     * text in initScanner; the dialog cases pass it on as the extra string to the BackgroundScan
     * service.
     */
    public String rootCheckResult = "";
    /** The scanner of the running background scan, for the screens that stop it or answer its rooting notice. */
    public static SmartMedicScannerImpl mVaccineScanner;

    /**
     * Both are built with this activity, so messages and service callbacks reach this instance;
     * the handler receives every sendEmptyMessage in this class.
     */
    public final BackgroundScanHandler handler = new BackgroundScanHandler(this);
    public ServiceConnection vServiceConnection = new IsolServiceConnection(this);

    /**
     * Only runs when useLicense is set. It reads the license file under the app's files directory,
     * named from the site id, and stops early if the data check returns below zero or the second
     * check fails. Only when the schema options are non-empty, rootCheck is on, and the
     * upper-cased options lack a fixed marker does it turn rootCheck off; any exception is printed
     * and leaves rootCheck as it was.
     */
    private void checkLicense() {
        if (!useLicense) {
            return;
        }
        VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
        try {
            String filePath = getFilesDir().getAbsolutePath() + "" + Util.getSiteId() + CheckRemoteOption.decode("");
            File licenseFile = new File(filePath);
            if (licenseFile.exists()) {
                RSLicenseChecker licenseChecker = RSLicenseChecker.getInstance(getApplicationContext());
                if (licenseChecker.checkLicenseData(MvcUtil.readFile(licenseFile).getBytes()) < 0) {
                    return;
                }
                if (!licenseChecker.doubleCheckLicense()) {
                    return;
                }
                String Schema_Options = licenseChecker.getSchema_Options();
                VLog.anyValidIdentifierName(TAG, ScanOption.decode("") + Schema_Options);
                // the license options may turn the root check off
                if (Schema_Options != null && Schema_Options.length() > 0 && rootCheck
                        && !Schema_Options.toUpperCase().contains(CheckRemoteOption.decode(""))) {
                    rootCheck = false;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors and runners used with an activity reference; the setters return the value
     * they stored, so a call can sit inside an expression.
     */
    public static boolean isFileScan(BackgroundScanActivity activity) {
        return activity.fileScan;
    }

    public static boolean runCheckAndScan(BackgroundScanActivity activity, boolean isEmpty) {
        return activity.checkAndScan(isEmpty);
    }

    /**
     * Post-increment: returns the count before adding one, so the first call returns 0.
     */
    public static int nextScanCount(BackgroundScanActivity activity) {
        return activity.scanCount++;
    }

    public static int setScanProgress(BackgroundScanActivity activity, int progress) {
        activity.scanProgress = progress;
        return progress;
    }

    public static String getRootCheckResult(BackgroundScanActivity activity) {
        return activity.rootCheckResult;
    }

    /**
     * Starts the scan itself: it reuses or creates the scanner, registers ScannerCallback, sets
     * the scan path and then starts the app scan, the file scan, or both, in that order.
     */
    private void initScanner() {
        if (this.vScanner == null) {
            this.vScanner = new SmartMedicScannerImpl(getApplicationContext());
        }
        // Published before any early return so setRootFlag and other screens can stop this
        // scanner.
        mVaccineScanner = this.vScanner;
        // On API 19 and above with checkRemoteControl, a non-empty result set from
        // ManagerController is stored in rootCheckResult and message 200 shows the remote-control
        // notice; no scan starts on that path.
        if (Build.VERSION.SDK_INT >= 19 && this.checkRemoteControl) {
            Set set = ManagerController.CheckRmControl(getApplicationContext());
            if (set.size() > 0) {
                VLog.anyValidIdentifierName(TAG, ScanOption.decode("") + set.toString());
                this.rootCheckResult = set.toString();
                this.handler.sendEmptyMessage(200);
                return;
            }
        }
        // The callback must be registered before either scan starts so progress and end events
        // reach this activity.
        this.vScanner.anyValidIdentifierName(new ScannerCallback(this));

        this.vScanner.anyValidIdentifierName_5(this.vScanPath);

        // With neither app nor file scan requested, message 5 reports code 1000 and finishes
        // without scanning.
        if (!this.appScan && !this.fileScan) {
            this.handler.sendEmptyMessage(5);
        }

        // In background mode the caller gets 1400 and the activity finishes, yet the scan calls
        // below still run on the same scanner; resultSent keeps this hand-off from repeating.
        if (Global.bBackgroundScan == 1 && !this.resultSent) {
            this.resultSent = true;
            setResult(1400);
            finish();
        }

        // The extended app scan first receives extendedScanLevel (1 unless the intent sets another
        // value); the plain app scan takes no level.
        if (this.appScan) {
            if (this.extendedScan) {
                this.vScanner.anyValidIdentifierName(this.extendedScanLevel);
                this.vScanner.A();
            } else {
                this.vScanner.L();
            }
        }

        if (this.fileScan) {
            this.vScanner.M();
        }
    }

    public static void startResultLog(BackgroundScanActivity activity) {
        activity.openResultLog();
    }

    public static boolean isCheckPatternUpdate(BackgroundScanActivity activity) {
        return activity.checkPatternUpdate;
    }

    public static boolean setForceUpdate(BackgroundScanActivity activity, boolean forceUpdate) {
        activity.vForceUpdate = forceUpdate;
        return forceUpdate;
    }

    public static String getScanMessage(BackgroundScanActivity activity) {
        return activity.scanMessage;
    }

    /**
     * Cancels and forgets the shared toast; called before every dialog and result message so the
     * scan toast does not remain over it.
     */
    private void cancelToast() {
        Toast toast = scanToast;
        if (toast != null) {
            toast.cancel();
            scanToast = null;
        }
    }

    /** The user answered the rooting notice: 2 stops the running scan. */
    public static void setRootFlag(int level) {
        if (level == 2 && mVaccineScanner != null) {
            mVaccineScanner.stopScan();
        }
    }

    public static void runInitScanner(BackgroundScanActivity activity) {
        activity.initScanner();
    }

    public static boolean isShowScanDialog(BackgroundScanActivity activity) {
        return activity.showScanDialog;
    }

    public static boolean setScanActive(BackgroundScanActivity activity, boolean active) {
        activity.scanActive = active;
        return active;
    }

    public static String getCallerInfo(BackgroundScanActivity activity) {
        return activity.callerInfo;
    }

    /**
     * Posts the ongoing scan notification. Its PendingIntent reopens this activity with the
     * current options copied into extras, so tapping it relaunches with the same settings; the
     * title, ticker and text come from string resources looked up by name.
     */
    private void postNotification() {
        String ticker = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
        String title = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
        String text = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
        Intent intent = new Intent(getApplicationContext(), BackgroundScanActivity.class);
        intent.putExtra(ScanOption.decode(""), this.autoUpdate);
        intent.putExtra(CheckRemoteOption.decode(""), this.checkPatternUpdate);
        intent.putExtra(ScanOption.decode(""), this.checkEngineUpdate);
        intent.putExtra(CheckRemoteOption.decode(""), this.rootCheck);
        intent.putExtra(ScanOption.decode(""), this.useFullVList);
        intent.putExtra(CheckRemoteOption.decode(""), this.useAltScanPath);
        intent.putExtra(ScanOption.decode(""), this.appScan);
        intent.putExtra(CheckRemoteOption.decode(""), this.fileScan);
        intent.putExtra(ScanOption.decode(""), this.showScanDialog);
        intent.putExtra(CheckRemoteOption.decode(""), this.notificationVibrate);
        intent.putExtra(ScanOption.decode(""), this.silentMode);
        intent.putExtra(CheckRemoteOption.decode(""), this.rootAsk);
        intent.putExtra(ScanOption.decode(""), this.rootNotice);
        intent.putExtra(CheckRemoteOption.decode(""), this.showNotification);
        intent.putExtra(ScanOption.decode(""), this.backgroundScan);
        intent.putExtra(CheckRemoteOption.decode(""), this.extendedScan);
        intent.putExtra(ScanOption.decode(""), this.useCustomToast);
        intent.putExtra(CheckRemoteOption.decode(""), this.engineDebug);
        intent.putExtra(ScanOption.decode(""), this.showAboutScreen);
        // One extra is always true here, unlike the others, which mirror the current fields.
        intent.putExtra(CheckRemoteOption.decode(""), true);
        intent.putExtra(ScanOption.decode(""), this.appToApp);

        intent.addFlags(872415232);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call replaces the extras of the
        // earlier pending intent instead of creating a second one; FLAG_IMMUTABLE is required for
        // PendingIntents from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (this.showNotification) {
            String str = CheckRemoteOption.decode("");
            int sdkInt = Build.VERSION.SDK_INT;
            // The small icon resource name depends on the platform level: API 21 and above use one
            // drawable, older levels another.
            String iconName = sdkInt >= 21 ? ScanOption.decode("") : str;
            VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode("") + sdkInt);
            Notification notification = NotificationFactory.buildNotification(getApplicationContext(), pendingIntent, title, ticker, text,
                    getResourceId(ScanOption.decode(""), iconName), this.notificationSound, this.notificationVibrate);
            this.vNotificationManager = (NotificationManager) getSystemService(CheckRemoteOption.decode(""));
            // Posting the scan notification clears any earlier result notification, so only the
            // current state is shown.
            this.vNotificationManager.notify(SCAN_NOTIFICATION_ID, notification);
            this.vNotificationManager.cancel(RESULT_NOTIFICATION_ID);
        }

        // With autoCancelNotification, message 20 removes the scan notification again after 2000
        // ms.
        if (this.autoCancelNotification) {
            this.handler.sendEmptyMessageDelayed(20, 2000L);
        }
    }

    public static void runPostNotification(BackgroundScanActivity activity) {
        activity.postNotification();
    }

    public static boolean isCheckEngineUpdate(BackgroundScanActivity activity) {
        return activity.checkEngineUpdate;
    }

    public static boolean setFinishScan(BackgroundScanActivity activity, boolean finishScan) {
        activity.vFinishScan = finishScan;
        return finishScan;
    }

    public static void SetScanListener(ScanResultListener listener) {
        BackgroundScanActivity.scanResultListener = listener;
    }

    /**
     * Picks where the banner rotation starts: one past the last stored index, or 0 once that would
     * pass the end. With 5 banners and last index 2, nextIndex is 3 and 4 < 3 fails, so it returns
     * 3; with last index 4, nextIndex 5 gives 4 < 5, so it wraps to 0.
     */
    private int pickStartIndex(int i) {
        int nextIndex = BannerSettings.getLastIndex(getApplicationContext()) + 1;
        return i - 1 < nextIndex ? 0 : nextIndex;
    }

    public static int nextDetectedCount(BackgroundScanActivity activity) {
        return activity.detectedCount++;
    }

    public static int setScanCount(BackgroundScanActivity activity, int count) {
        activity.scanCount = count;
        return count;
    }

    public static int findResourceId(BackgroundScanActivity activity, String resType, String resName) {
        return activity.getResourceId(resType, resName);
    }

    /**
     * Resolves a resource by name and type in this package; Resources.getIdentifier returns 0 when
     * nothing matches, which onCreate checks before setTheme.
     */
    private int getResourceId(String resType, String resName) {
        return getApplicationContext().getResources().getIdentifier(resName, resType, getApplicationContext().getPackageName());
    }

    public static AlertDialog getStopDialog(BackgroundScanActivity activity) {
        return activity.stopDialog;
    }

    /**
     * Builds a drawable from a class-path resource whose path is a fixed prefix plus name; the
     * stream is closed after decoding, and a failed close is printed while the drawable is still
     * returned.
     */
    public static Drawable loadDrawable(Class c, String name) {
        InputStream resourceAsStream = c.getResourceAsStream(CheckRemoteOption.decode("") + name);
        BitmapDrawable drawable = new BitmapDrawable(resourceAsStream);
        try {
            resourceAsStream.close();
            return drawable;
        } catch (IOException e) {
            e.printStackTrace();
            return drawable;
        }
    }

    public static IMvcIsolService setIsolService(BackgroundScanActivity activity, IMvcIsolService service) {
        activity.vIsolService = service;
        return service;
    }

    public static BackgroundScanHandler getHandler(BackgroundScanActivity activity) {
        return activity.handler;
    }

    public static DBManager getDbManager() {
        return dbManager;
    }

    public static SmartMedicUpdater getUpdater(BackgroundScanActivity activity) {
        return activity.vUpdater;
    }

    public static SmartMedicUpdater setUpdater(BackgroundScanActivity activity, SmartMedicUpdater updater) {
        activity.vUpdater = updater;
        return updater;
    }

    public static SmartMedicScannerImpl getScanner(BackgroundScanActivity activity) {
        return activity.vScanner;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getScanCaller(BackgroundScanActivity activity) {
        return activity.scanCaller;
    }

    public static String setUpdateMessage(BackgroundScanActivity activity, String message) {
        activity.updateMessage = message;
        return message;
    }

    public static ArrayList getScanResults(BackgroundScanActivity activity) {
        return activity.vScanResults;
    }

    public static ArrayList setScanResults(BackgroundScanActivity activity, ArrayList list) {
        activity.vScanResults = list;
        return list;
    }

    public static Map getAppInfo(BackgroundScanActivity activity) {
        return activity.vAppInfo;
    }

    public static Map setAppInfo(BackgroundScanActivity activity, Map map) {
        activity.vAppInfo = map;
        return map;
    }

    /**
     * Posts the finished-scan notification that opens ResultLogActivity with the current options.
     * Before that, each scan result map is filled with path, size and label through loadBaseInfo,
     * which changes the maps in vScanResults in place.
     */
    private void postResultNotification() {
        if (Global.debug) {
            Log.d(TAG, ScanOption.decode(""));
        }

        String string = getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));

        String title = getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));

        String ticker = getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));

        Intent intent = new Intent(getApplicationContext(), ResultLogActivity.class);

        if (vScanResults != null) {
            for (int i = 0; i < vScanResults.size(); i++) {
                loadBaseInfo((Map) vScanResults.get(i));
            }
        }

        intent.putExtra(CheckRemoteOption.decode(""), this.scanCaller);
        intent.putExtra(ScanOption.decode(""), false);
        intent.putExtra(CheckRemoteOption.decode(""), this.autoUpdate);
        intent.putExtra(ScanOption.decode(""), this.checkPatternUpdate);
        intent.putExtra(CheckRemoteOption.decode(""), this.checkEngineUpdate);
        intent.putExtra(ScanOption.decode(""), this.rootCheck);
        intent.putExtra(CheckRemoteOption.decode(""), this.useFullVList);
        intent.putExtra(ScanOption.decode(""), this.useAltScanPath);
        intent.putExtra(CheckRemoteOption.decode(""), this.appScan);
        intent.putExtra(ScanOption.decode(""), this.fileScan);
        intent.putExtra(CheckRemoteOption.decode(""), this.showScanDialog);
        intent.putExtra(ScanOption.decode(""), this.notificationVibrate);
        intent.putExtra(CheckRemoteOption.decode(""), this.silentMode);
        intent.putExtra(ScanOption.decode(""), this.rootAsk);
        intent.putExtra(CheckRemoteOption.decode(""), this.rootNotice);
        intent.putExtra(ScanOption.decode(""), this.showNotification);
        intent.putExtra(CheckRemoteOption.decode(""), this.notificationSound);
        intent.putExtra(ScanOption.decode(""), this.autoCancelNotification);
        intent.putExtra(CheckRemoteOption.decode(""), this.extendedScan);
        intent.putExtra(ScanOption.decode(""), this.backgroundScan);
        intent.putExtra(CheckRemoteOption.decode(""), this.showNotification);
        intent.putExtra(ScanOption.decode(""), this.useFullVList);
        intent.putExtra(CheckRemoteOption.decode(""), this.showAboutScreen);
        intent.putExtra(ScanOption.decode(""), CheckRemoteOption.decode(""));

        intent.addFlags(872415232);
        PendingIntent resultIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String Channel_ID = ScanOption.decode("");
        // Same icon rule as postNotification: API 21 and above use one drawable name, lower levels
        // use Channel_ID's value.
        String iconName = Build.VERSION.SDK_INT >= 21 ? CheckRemoteOption.decode("") : Channel_ID;

        Notification notification = NotificationFactory.buildNotification(getApplicationContext(), resultIntent, title, string, ticker,
                getResourceId(ScanOption.decode(""), iconName), this.notificationSound, this.notificationVibrate);

        this.vNotificationManager = (NotificationManager) getSystemService(CheckRemoteOption.decode(""));
        // Removes the ongoing scan notification before showing the result one, the reverse of
        // postNotification.
        this.vNotificationManager.cancel(SCAN_NOTIFICATION_ID);
        this.vNotificationManager.notify(RESULT_NOTIFICATION_ID, notification);

        // Without notification permission the result notification cannot be seen, so code 1300 is
        // sent to the caller as well; the same check follows startScanService and the background
        // branch of showScanResultDialog.
        if (!CommonUtil.checkNotiPermission(getApplicationContext())) {
            VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
            this.resultSent = true;
            ResultHelper.sendResult(this, 1300, new String[0]);
        }
    }

    /**
     * Runs the post-scan update steps by end code. Steps run in order: progress dialog, scanner
     * reset, extended pattern update, forced update, dialog dismissal, then update toasts. A
     * canceled scan (101) skips everything but the reset; 103 skips only the reset.
     */
    private void handleScanResult(int scanResultCode) {
        VLog.anyValidIdentifierName(TAG, ScanOption.decode("") + scanResultCode + CheckRemoteOption.decode(""));
        // Message 10 shows the progress dialog and the calling thread then sleeps one second
        // before the update work; an interrupt is only printed.
        if (this.autoUpdate && this.vFinishScan && scanResultCode != SCAN_END_CANCELED) {
            this.handler.sendEmptyMessage(10);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
        // A network failure in the updater call is printed, and the scanner is still replaced with
        // a new instance and message 11 still dismisses dialogs. The new scanner is not copied to
        // mVaccineScanner; only initScanner does that.
        if (this.vResetScanner && scanResultCode != SCAN_END_NO_RESET) {
            try {
                this.vUpdater.anyValidIdentifierName_5();
            } catch (NetworkNotAvailableException nnae) {
                nnae.printStackTrace();
            }
            this.vScanner = new SmartMedicScannerImpl(getApplicationContext());
            this.handler.sendEmptyMessage(11);
        }
        // Extended pattern update runs only when extendedScan and checkPatternUpdate are both on.
        if (this.extendedScan && scanResultCode != SCAN_END_CANCELED && this.checkPatternUpdate) {
            this.vUpdater.M_2();
        }
        // Forced update: a NetworkNotAvailableException is printed and message 11 is still sent.
        if (this.vForceUpdate && scanResultCode != SCAN_END_CANCELED) {
            try {
                this.vUpdater.H_4();
            } catch (NetworkNotAvailableException nnae2) {
                nnae2.printStackTrace();
            }
            this.handler.sendEmptyMessage(11);
        }
        // Dismisses the progress dialog shown by message 10 at the top; both use the same
        // condition, so they always pair.
        if (this.autoUpdate && this.vFinishScan && scanResultCode != SCAN_END_CANCELED) {
            this.handler.sendEmptyMessage(11);
        }
        // Only when the scan did not finish with vFinishScan set: toast 13 after a pattern check
        // and toast 9 after an engine check, each when the updater's last response code differs
        // from a fixed value; any exception, such as a null response code, skips both toasts
        // silently.
        try {
            if (!this.vFinishScan && this.autoUpdate && this.checkPatternUpdate && scanResultCode != SCAN_END_CANCELED
                    && !Util.getLastResponseCode().equals(ScanOption.decode(""))) {
                this.handler.sendEmptyMessage(13);
            }
            if (!this.vFinishScan && this.autoUpdate && this.checkEngineUpdate && scanResultCode != SCAN_END_CANCELED
                    && !Util.getLastResponseCode().equals(CheckRemoteOption.decode(""))) {
                this.handler.sendEmptyMessage(9);
            }
        } catch (Exception ignored) {
        }
        VLog.anyValidIdentifierName(TAG, ScanOption.decode("") + scanResultCode + CheckRemoteOption.decode(""));
    }

    /**
     * Shows the inflated layout as a centered toast only if none is shared yet; the duration
     * argument is only logged, and the toast uses setDuration(1). An OutOfMemoryError while
     * inflating is printed and no toast appears.
     */
    private void showCustomToast(int layoutId, int duration) {
        if (Global.debug) {
            Log.d(TAG, CheckRemoteOption.decode("") + duration);
        }
        try {
            if (scanToast == null) {
                scanToast = new Toast(getApplicationContext());
                scanToast.setView(LayoutInflater.from(getApplicationContext()).inflate(layoutId, null));
                scanToast.setGravity(17, 0, 0);
                scanToast.setDuration(1);
                scanToast.show();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a rooting or remote-control message to the BackgroundScan service when the activity is
     * finishing and cannot show a dialog; the request code tells the service which case it is.
     */
    private void startScanService(int requestcode, String toastString, String... strings) {
        Intent intent = new Intent(getApplicationContext(), BackgroundScan.class);
        intent.putExtra(ScanOption.decode(""), true);
        intent.putExtra(CheckRemoteOption.decode(""), this.scanCaller);
        intent.putExtra(ScanOption.decode(""), false);
        intent.putExtra(CheckRemoteOption.decode(""), this.notificationSound);
        intent.putExtra(ScanOption.decode(""), this.autoCancelNotification);
        intent.putExtra(CheckRemoteOption.decode(""), requestcode);
        intent.putExtra(ScanOption.decode(""), toastString);
        intent.putExtra(CheckRemoteOption.decode(""), this.useFullVList);
        intent.putExtra(ScanOption.decode(""), this.appToApp);

        // Only request code 1200 (rooting result, rooting app and exit cases) adds
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (requestcode == 1200) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Only the first optional string is forwarded, normally rootCheckResult; callers passing
        // an empty array add no extra.
        if (strings != null && strings.length > 0) {
            intent.putExtra(CheckRemoteOption.decode(""), strings[0]);
        }

        ResultHelper.launchService(this, intent);

        if (!CommonUtil.checkNotiPermission(getApplicationContext())) {
            VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
            this.resultSent = true;
            ResultHelper.sendResult(this, 1300, new String[0]);
        }
    }

    /**
     * Runs on the handler's thread for every message id used in this class. Ids 92 to 98 and 200
     * share one pattern: cancel the toast, build a non-cancelable dialog and show it unless the
     * activity is finishing, otherwise start the BackgroundScan service with the same text.
     * Unknown ids are ignored.
     */
    private void handleMessage(Message msg) {
        String string;
        String rootResultMessage;

        switch (msg.what) {
            // No scan type requested: shows toast 5, reports 1000 and finishes.
            case 5:
                Global.ToastMessage(getApplicationContext(), 5);
                this.resultSent = true;
                ResultHelper.sendResult(this, 1000, new String[0]);
                cancelToast();
                finish();
                return;
            case 6:
                showScanStartDialog();
                return;
            case 9:
                Global.ToastMessage(getApplicationContext(), 9);
                return;
            // Progress dialog used by handleScanResult during updates; message 11 dismisses it.
            case 10:
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setMessage(ScanOption.decode(""));
                if (!isFinishing() && this.progressDialog != null) {
                    this.progressDialog.show();
                }
                return;
            // Dismisses both the progress and start dialogs if they exist and the activity is
            // still running.
            case 11:
                if (this.progressDialog != null && !isFinishing()) {
                    this.progressDialog.dismiss();
                }
                if (this.startDialog != null && !isFinishing()) {
                    this.startDialog.dismiss();
                }
                return;
            // With the custom toast setting, only toast 12 is shown; otherwise a progress dialog
            // with its own message appears.
            case 12:
                if (this.useCustomToast) {
                    Global.ToastMessage(getApplicationContext(), 12);
                    return;
                }
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setMessage(CheckRemoteOption.decode(""));
                if (!isFinishing() && this.progressDialog != null) {
                    this.progressDialog.show();
                }
                return;
            case 13:
                Global.ToastMessage(getApplicationContext(), 13);
                return;
            case 14:
                Global.ToastMessage(getApplicationContext(), 14);
                return;
            case 15:
                Global.ToastMessage(getApplicationContext(), 15);
                return;
            // Cancels the ongoing scan notification; sent after the auto-cancel delay or the
            // rooting exit delay.
            case 20:
                if ((this.vNotificationManager = (NotificationManager) getSystemService(ScanOption.decode(""))) != null) {
                    NotificationFactory.cancelNotification(getApplicationContext(), SCAN_NOTIFICATION_ID);
                }
                return;
            // The check in checkAndScan failed before any rooting check; VerifyFailListener
            // answers the dialog, and a finishing activity passes request code 1240 to the
            // service.
            case 92:
                cancelToast();
                string = getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));
                this.alertDialog = new AlertDialog.Builder(this).setTitle(this.dialogTitle).setMessage(string).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode(""))), new VerifyFailListener(this)).create();
                if (!isFinishing() && this.alertDialog != null) {
                    this.alertDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1240, string, new String[0]);
                }
                return;
            // Rooting app case (response 4): the text starts with the rooting app name only when
            // showRootingAppName is on; the service receives code 1200 plus rootCheckResult.
            case 93:
                cancelToast();
                if (this.showRootingAppName) {
                    string = this.rootingAppName + CheckRemoteOption.decode("") + getString(
                            getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                } else {
                    string = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                }
                this.alertDialog = new AlertDialog.Builder(this).setTitle(this.dialogTitle).setMessage(string).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RootingAppListener(this)).create();
                if (!isFinishing() && this.alertDialog != null) {
                    this.alertDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1200, string, this.rootCheckResult);
                }
                return;
            // Rooting result case (response 3), answered by RootResultListener; the service
            // fallback uses code 1200.
            case 94:
                cancelToast();
                rootResultMessage = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                this.alertDialog = new AlertDialog.Builder(this).setTitle(this.dialogTitle).setMessage(rootResultMessage).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RootResultListener(this)).create();
                if (!isFinishing() && this.alertDialog != null) {
                    this.alertDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1200, rootResultMessage, this.rootCheckResult);
                }
                return;
            // Notice case; the text comes from rootNoticeMessage, which the intent can override,
            // and the service fallback uses code 1220.
            case 95:
                cancelToast();
                this.alertDialog = new AlertDialog.Builder(this).setTitle(this.dialogTitle).setMessage(this.rootNoticeMessage).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RootNoticeListener(this)).create();
                if (!isFinishing() && this.alertDialog != null) {
                    this.alertDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1220, this.rootNoticeMessage, this.rootCheckResult);
                }
                return;
            // Ask case with positive and negative buttons; its listeners answer the question
            // checkAndScan is waiting on, and the service fallback uses code 1210.
            case 96:
                cancelToast();
                this.alertDialog = new AlertDialog.Builder(this).setTitle(this.dialogTitle).setMessage(this.rootAskMessage).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RootAskPositiveListener(this))
                        .setNegativeButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RootAskNegativeListener(this))
                        .create();
                if (!isFinishing() && this.alertDialog != null) {
                    this.alertDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1210, this.rootAskMessage, this.rootCheckResult);
                }
                return;
            // Reports stored detections. With sendVList and a non-empty reportTarget, the
            // refreshed full list is first sent on a ScanFinishThread. Then the full list or the
            // malware list, chosen by useFullVList, is refreshed against installed packages; one
            // or more entries give the listener callback, code 1001 and the result dialog, none
            // give 1000 and finish.
            case 97: {
                cancelToast();
                PackageManager packageManager = getApplicationContext().getPackageManager();
                if (this.sendVList) {
                    String target = this.reportTarget;
                    if (target != null && !target.equalsIgnoreCase("")) {
                        DBManager manager = dbManager;
                        ArrayList list = manager.renewalVList(packageManager, manager.getVList());
                        if (list != null && list.size() > 0) {
                            new ScanFinishThread(getApplicationContext(), this.reportTarget, list).start();
                        }
                    }
                }
                ArrayList vList;
                if (this.useFullVList) {
                    vList = dbManager.getVList();
                } else {
                    vList = dbManager.getMalwareList();
                }
                this.vScanResults = dbManager.renewalVList(packageManager, vList);
                if (this.vScanResults != null && this.vScanResults.size() >= 1) {
                    ScanResultListener listener = scanResultListener;
                    if (listener != null) {
                        listener.onScanComplete(this.vScanResults);
                    }
                    this.resultSent = true;
                    ResultHelper.sendResult(this, 1001, new String[0]);
                    showScanResultDialog();
                    return;
                }
                this.resultSent = true;
                ResultHelper.sendResult(this, 1000, new String[0]);
                finish();
                return;
            }
            // Exit case when rootExit is set, answered by RootExitListener; the service fallback
            // uses code 1200.
            case 98:
                cancelToast();
                this.alertDialog = new AlertDialog.Builder(this).setTitle(this.dialogTitle).setMessage(this.rootExitMessage).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RootExitListener(this)).create();
                if (!isFinishing() && this.alertDialog != null) {
                    this.alertDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1200, this.rootExitMessage, this.rootCheckResult);
                }
                return;
            // Reports code 1100 and finishes without a dialog.
            case 99:
                cancelToast();
                this.resultSent = true;
                ResultHelper.sendResult(this, 1100, new String[0]);
                finish();
                return;
            // Remote-control notice posted by initScanner; it uses noticeDialog instead of
            // alertDialog, and the service fallback uses code 1250.
            case 200: {
                cancelToast();
                String message = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                String title = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                this.noticeDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                        .setPositiveButton(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))), new RemoteControlListener(this)).create();
                if (!isFinishing() && this.noticeDialog != null) {
                    this.noticeDialog.show();
                    return;
                }
                if (isFinishing()) {
                    startScanService(1250, message, this.rootCheckResult);
                }
                return;
            }
            default:
                return;
        }
    }

    public static void runCheckLicense(BackgroundScanActivity activity) {
        activity.checkLicense();
    }

    public static void runHandleScanResult(BackgroundScanActivity activity, int scanResultCode) {
        activity.handleScanResult(scanResultCode);
    }

    public static void runHandleMessage(BackgroundScanActivity activity, Message message) {
        activity.handleMessage(message);
    }

    public static boolean isNotifyResult(BackgroundScanActivity activity) {
        return activity.notifyResult;
    }

    public static boolean setIsolServiceBound(BackgroundScanActivity activity, boolean bound) {
        activity.isolServiceBound = bound;
        return bound;
    }

    /**
     * Gate before scanning that returns true only when rootCheckState ends as PASSED. isEmpty
     * makes it a quiet probe: a failed first check or a positive rooting response returns false
     * without posting a dialog.
     */
    private boolean checkAndScan(boolean isEmpty) {
        // When this check fails, message 92 shows the failure dialog, except in probe mode.
        if (!SmartMedic.e_5(getApplicationContext(), true)) {
            if (!isEmpty) {
                this.handler.sendEmptyMessage(92);
            }
            return false;
        }

        if (isEmpty) {
            VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
        }

        VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
        if (this.vScanner == null) {
            this.vScanner = new SmartMedicScannerImpl(getApplicationContext());
        }

        // The scan path must be set before the rooting check, which runs on the same scanner.
        this.vScanner.anyValidIdentifierName_5(this.vScanPath);
        rootCheckState = ROOT_CHECK_WAITING;
        // The rooting check runs only when rootCheck is on and one of exit, ask or notice is
        // chosen; startScan turns on rootAsk when none is, so with rootCheck on this always holds
        // after startScan.
        if (this.rootCheck && (this.rootExit || this.rootAsk || this.rootNotice)) {
            VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
            // Settings are copied into static SmartMedicJni fields before the check reads them, so
            // they apply to every scanner in the process.
            SmartMedicJni.checkSUFile = this.rootCheckFlags;
            SmartMedicJni.rooting_DelayExit = this.rootExitDelay;
            String[] rootResultArr = new String[2];
            // The scanner returns a numeric response and writes the rooting app name into
            // rootResultArr[0].
            String response = this.vScanner.anyValidIdentifierName(this.rootDeepCheck, rootResultArr);
            // A response below 1 is replaced when the isolation service is bound, flag bit 2 is
            // set and isMagiskPresent reports true, so that service's finding can override a clean
            // result.
            if (Integer.parseInt(response) < 1 && this.isolServiceBound && (this.rootCheckFlags & 2) == 2
                    && MvcUtil.isMagiskPresent(this.vIsolService)) {
                response = ScanOption.decode("");
            }
            VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
            // When Global.checkRootProcess is off, one fixed response value is mapped to another.
            if (!Global.checkRootProcess && ScanOption.decode("").equals(response)) {
                response = CheckRemoteOption.decode("");
            }
            if (!rootResultArr[0].isEmpty() && !rootResultArr[0].equals("")) {
                this.rootingAppName = rootResultArr[0];
                if (Global.debug) {
                    Log.d(TAG, ScanOption.decode("") + this.rootingAppName);
                }
            }
            // The assignment runs only when the response equals the fixed value (short-circuit);
            // if findRootingAppName then returns null, the response is replaced, and
            // rootingAppName keeps whatever that call returned.
            if (CheckRemoteOption.decode("").equals(response)
                    && (this.rootingAppName = CommonUtil.findRootingAppName(getApplicationContext(), this.rootingAppName)) == null) {
                response = ScanOption.decode("");
            }
            this.rootCheckResult = response + CheckRemoteOption.decode("") + this.rootingAppName;
            VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
            // Positive responses lead to a dialog and a false or pending result; a response of 0
            // or below passes directly.
            if (Integer.parseInt(response) > 0) {
                if (isEmpty) {
                    return false;
                }
                // Schedules the notification cancel ahead of the exit: a delay of 10 gives 6 *
                // 1000 = 6000 ms, while 3 (the smallest value after onCreate's clamp) gives 0 ms.
                if (this.rootExitDelay > 0) {
                    int delay = this.rootExitDelay < 4 ? 0 : this.rootExitDelay - 4;
                    this.handler.sendEmptyMessageDelayed(20, delay * 1000);
                }
                // Responses 3 and 4 return false right away after posting their dialog, before
                // rootExit, rootAsk or rootNotice are checked.
                if (Integer.parseInt(response) == 3) {
                    this.handler.sendEmptyMessage(94);
                    return false;
                }
                if (Integer.parseInt(response) == 4) {
                    this.handler.sendEmptyMessage(93);
                    return false;
                }
                // rootExit takes priority over ask and notice and returns false right away.
                if (this.rootExit) {
                    this.handler.sendEmptyMessage(98);
                    return false;
                }
                // Only the ask (96) and notice (95) paths leave rootCheckState at WAITING and fall
                // through to the wait below.
                if (this.rootAsk) {
                    this.handler.sendEmptyMessage(96);
                } else if (this.rootNotice) {
                    this.handler.sendEmptyMessage(95);
                }
            } else {
                rootCheckState = ROOT_CHECK_PASSED;
            }
        } else {
            rootCheckState = ROOT_CHECK_PASSED;
        }
        // Blocks the calling thread, polling every 300 ms, until rootCheckState leaves WAITING;
        // every other path has already set PASSED or returned, so only the ask and notice dialogs
        // reach a wait here.
        VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
        // the dialog listeners set the final state
        while (rootCheckState == ROOT_CHECK_WAITING) {
            try {
                Thread.sleep(300L);
            } catch (Exception e) {
            }
        }
        VLog.anyValidIdentifierName(TAG, ScanOption.decode("") + rootCheckState);
        VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
        return rootCheckState == ROOT_CHECK_PASSED;
    }

    public static int getScanMode(BackgroundScanActivity activity) {
        return activity.scanMode;
    }

    public static int setDetectedCount(BackgroundScanActivity activity, int count) {
        activity.detectedCount = count;
        return count;
    }

    public static String getResultAction(BackgroundScanActivity activity) {
        return activity.resultAction;
    }

    /**
     * Opens the result log with the current options; onActivityResult finishes this activity with
     * that screen's result code.
     */
    private void openResultLog() {
        Intent intent = new Intent(getApplicationContext(), ResultLogActivity.class);
        intent.putExtra(ScanOption.decode(""), this.scanCaller);
        intent.putExtra(CheckRemoteOption.decode(""), false);
        intent.putExtra(ScanOption.decode(""), this.notificationVibrate);
        intent.putExtra(CheckRemoteOption.decode(""), this.notificationSound);
        intent.putExtra(ScanOption.decode(""), this.autoCancelNotification);
        intent.putExtra(CheckRemoteOption.decode(""), this.showNotification);
        intent.putExtra(ScanOption.decode(""), this.useFullVList);
        intent.putExtra(CheckRemoteOption.decode(""), this.showAboutScreen);
        startActivityForResult(intent, REQUEST_RESULT_LOG);
    }

    public static void runPostResultNotification(BackgroundScanActivity activity) {
        activity.postResultNotification();
    }

    public static boolean isForceUpdate(BackgroundScanActivity activity) {
        return activity.vForceUpdate;
    }

    public static boolean setResetScanner(BackgroundScanActivity activity, boolean resetScanner) {
        activity.vResetScanner = resetScanner;
        return resetScanner;
    }

    public static boolean isFinishScan(BackgroundScanActivity activity) {
        return activity.vFinishScan;
    }

    public static boolean isResetScanner(BackgroundScanActivity activity) {
        return activity.vResetScanner;
    }

    /**
     * Fills a scan result map from its package name: APK path, file size in bytes as text and app
     * label. If any step fails, for example the package is no longer installed, the exception is
     * printed and the map is returned with whatever entries were added before the failure.
     */
    public Map loadBaseInfo(Map map) {
        String item = (String) map.get(ScanOption.decode(""));
        try {
            ApplicationInfo applicationInfo = getApplicationContext().getPackageManager().getPackageInfo(item, 0).applicationInfo;
            map.put(CheckRemoteOption.decode(""), applicationInfo.sourceDir);
            FileInputStream fileInputStream = new FileInputStream(applicationInfo.sourceDir);
            long filesize = fileInputStream.getChannel().size();
            map.put(ScanOption.decode(""), String.valueOf(filesize));
            map.put(CheckRemoteOption.decode(""), applicationInfo.loadLabel(getApplicationContext().getPackageManager()).toString());
            fileInputStream.close();
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return map;
        }
    }

    /**
     * Only the result log request is handled: its result code becomes this activity's result,
     * resultSent is set and the activity finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Global.debug) {
            Log.d(TAG, CheckRemoteOption.decode("") + resultCode);
        }
        if (requestCode == REQUEST_RESULT_LOG) {
            setResult(resultCode);
            this.resultSent = true;
            finish();
        }
    }

    /**
     * Back is ignored unless ButtonFlag is set, so scan and result screens cannot be left this
     * way.
     */
    @Override
    public void onBackPressed() {
        if (this.ButtonFlag) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Reads the launch intent, sets up shared state and starts the scan. The order matters: the
     * static dbManager is prepared and its stored list cleared before startScan may insert one,
     * options are read before the Global flags are published, and the notification permission is
     * settled before startScan runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Constants.product_version = "";
        super.onCreate(bundle);

        requestWindowFeature(1);
        overridePendingTransition(0, 0);

        // Without an intent nothing is read and no scan starts.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        if (dbManager == null) {
            dbManager = DBManager.getInstance(getApplicationContext(), ScanOption.decode(""), null, 2);
        }
        // Clears the stored list on every launch, so results only come from this run or from the
        // list data passed in the intent.
        dbManager.deleteVList();

        // The engine debug extra (default true) goes to both the field and SmartMedic.l;
        // useLicense is always copied from its field.
        SmartMedic.l = engineDebug = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        SmartMedic.a = useLicense;

        // Default texts from resources; the intent can override each of the three rooting messages
        // below.
        rootExitMessage = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
        rootAskMessage = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
        rootNoticeMessage = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
        dialogTitle = getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));

        // extendedScan is read here for the version label and read again below with a different
        // key; the later read is the value the scan uses.
        extendedScan = intent.getBooleanExtra(ScanOption.decode(""), false);

        // The about screen is built only when the extra asks for it and Global.bShowAbout is 1;
        // that Global value is read before this launch sets it further down, so it comes from an
        // earlier launch in the same process.
        if (showAbout = intent.getBooleanExtra(CheckRemoteOption.decode(""), false)) {
            int bShowAbout = Global.bShowAbout;
            if (bShowAbout == 1) {
                if (getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")) != 0) {
                    setTheme(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                }

                setContentView(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));

                TextView appName = (TextView) findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                ImageView imageView = (ImageView) findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                RelativeLayout settingLayout = (RelativeLayout) findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));

                appName.setText(MvcUtil.getAppLabel(getApplicationContext()));
                imageView.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));

                settingLayout.setOnClickListener(new AboutClickListener(this));

                bannerListener = this;

                VLog.anyValidIdentifierName(TAG, ScanOption.decode("") + CommonUtil.getVersion());
                this.vEngineVersion = (TextView) findViewById(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));
                this.vDBVersion = (TextView) findViewById(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));
                this.vUpdater = new SmartMedicUpdaterImpl(getApplicationContext());
                if (this.extendedScan) {
                    this.vVersion = (TextView) findViewById(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode("")));
                    if (this.vVersion != null) {
                        this.vVersion.setText(CheckRemoteOption.decode("") + this.vUpdater.A());
                    }
                } else {
                    this.vVersion = (TextView) findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                    if (this.vVersion != null) {
                        this.vVersion.setVisibility(8);
                    }
                }
                this.vDBVersion.setText(ScanOption.decode("") + this.vUpdater.M());
                this.vEngineVersion.setText(CheckRemoteOption.decode("") + this.vUpdater.L());

                this.ButtonFlag = true;
            } else if (bShowAbout == -1) {
                finish();
                NotificationFactory.cancelNotification(getApplicationContext(), SCAN_NOTIFICATION_ID);
            }
        }

        // Each option has its own default when the extra is missing, for example rootCheck,
        // appScan and autoUpdate default to true and fileScan to false.
        this.launchFlag = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.autoUpdate = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.checkPatternUpdate = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.checkEngineUpdate = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.rootCheck = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.useFullVList = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.rootCheckFlags = intent.getIntExtra(ScanOption.decode(""), 0);
        this.appScan = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.fileScan = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.useAltScanPath = intent.getBooleanExtra(CheckRemoteOption.decode(""), false);
        this.sendVList = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.reportTarget = intent.getStringExtra(CheckRemoteOption.decode(""));
        this.notifyResult = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.callerInfo = intent.getStringExtra(CheckRemoteOption.decode(""));
        this.showScanDialog = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.silentMode = intent.getBooleanExtra(CheckRemoteOption.decode(""), false);
        this.notificationVibrate = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.showDetail = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.rootExit = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.rootAsk = intent.getBooleanExtra(CheckRemoteOption.decode(""), false);
        this.rootNotice = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.scanCaller = intent.getStringExtra(CheckRemoteOption.decode(""));
        this.runForeground = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.rootDeepCheck = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.showRootingAppName = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.extendedScan = intent.getBooleanExtra(CheckRemoteOption.decode(""), false);
        this.showNotification = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.showToast = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.showWarning = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.backgroundScan = intent.getBooleanExtra(CheckRemoteOption.decode(""), this.backgroundScan);
        this.resultAction = intent.getStringExtra(ScanOption.decode(""));
        this.scanMode = intent.getIntExtra(CheckRemoteOption.decode(""), 1);
        this.extendedScanLevel = intent.getIntExtra(ScanOption.decode(""), 1);
        this.rootExitDelay = intent.getIntExtra(CheckRemoteOption.decode(""), 0);
        this.checkRemoteControl = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.scanMessage = intent.getStringExtra(CheckRemoteOption.decode(""));
        this.notificationSound = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.autoCancelNotification = intent.getBooleanExtra(CheckRemoteOption.decode(""), false);
        this.useCustomToast = intent.getBooleanExtra(ScanOption.decode(""), true);
        this.showAboutScreen = intent.getBooleanExtra(CheckRemoteOption.decode(""), true);
        this.appToApp = intent.getBooleanExtra(ScanOption.decode(""), false);
        this.vListKey = intent.getStringExtra(CheckRemoteOption.decode(""));
        this.vListData = intent.getStringExtra(ScanOption.decode(""));
        // One extra is removed after reading, so a later getIntent in this activity no longer sees
        // it.
        intent.removeExtra(CheckRemoteOption.decode(""));

        // A custom message replaces the resource text only when its extra is present.
        if (intent.getStringExtra(ScanOption.decode("")) != null) {
            this.rootExitMessage = intent.getStringExtra(CheckRemoteOption.decode(""));
        }
        if (intent.getStringExtra(ScanOption.decode("")) != null) {
            this.rootAskMessage = intent.getStringExtra(CheckRemoteOption.decode(""));
        }
        if (intent.getStringExtra(ScanOption.decode("")) != null) {
            this.rootNoticeMessage = intent.getStringExtra(CheckRemoteOption.decode(""));
        }

        // Raises a delay of 1 or 2 seconds to 3; 0 or negative values leave the delay off.
        if (this.rootExitDelay > 0 && this.rootExitDelay < 3) {
            this.rootExitDelay = 3;
        }

        boolean onCreateBoolean;
        // Which check applies depends on the first SmartMedic call; when the result is true,
        // extendedScan is forced off.
        if (!SmartMedic.anyValidIdentifierName_7(getApplicationContext())) {
            onCreateBoolean = SmartMedic.M_2(getApplicationContext());
        } else {
            onCreateBoolean = new File(MvcUtil.findBinaryPath(getApplicationContext()) + ScanOption.decode("")).exists();
        }
        VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode("") + onCreateBoolean);

        if (onCreateBoolean) {
            extendedScan = false;
            VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
        }

        // Extended scans always run in background mode.
        if (extendedScan) {
            backgroundScan = true;
        }

        // Publishes these options in static Global fields that other code reads, for example
        // Global.bBackgroundScan in initScanner and showScanResultDialog.
        Global.isAppToApp = appToApp;
        Global.bShowAbout = showAboutScreen ? 1 : 0;
        Global.bBackgroundScan = backgroundScan ? 1 : 0;
        Global.bShowToast = showToast;
        Global.bShowWarning = showWarning;

        // The isolation service is bound only when its answer can be used later: rootCheck on and
        // flag bit 2 set, matching the check in checkAndScan.
        if (rootCheck && (rootCheckFlags & 2) == 2) {
            MvcUtil.bindMvcService(getApplicationContext(), vServiceConnection);
        }

        if (Global.debug) {
            Log.d(TAG, CheckRemoteOption.decode("") + autoUpdate);
            Log.d(TAG, ScanOption.decode("") + checkPatternUpdate);
            Log.d(TAG, CheckRemoteOption.decode("") + checkEngineUpdate);
            Log.d(TAG, ScanOption.decode("") + rootCheck);
            Log.d(TAG, CheckRemoteOption.decode("") + rootCheckFlags);
            Log.d(TAG, ScanOption.decode("") + appScan);
            Log.d(TAG, CheckRemoteOption.decode("") + fileScan);
            Log.d(TAG, ScanOption.decode("") + useAltScanPath);
            Log.d(TAG, CheckRemoteOption.decode("") + showScanDialog);
            Log.d(TAG, ScanOption.decode("") + silentMode);
            Log.d(TAG, CheckRemoteOption.decode("") + notificationVibrate);
            Log.d(TAG, ScanOption.decode("") + runForeground);
            Log.d(TAG, CheckRemoteOption.decode("") + rootDeepCheck);
            Log.d(TAG, ScanOption.decode("") + showRootingAppName);
            Log.d(TAG, CheckRemoteOption.decode("") + showNotification);
            Log.d(TAG, ScanOption.decode("") + showToast);
            Log.d(TAG, CheckRemoteOption.decode("") + showWarning);
            Log.d(TAG, ScanOption.decode("") + showToast);
            Log.d(TAG, CheckRemoteOption.decode("") + showAbout);
            Log.d(TAG, ScanOption.decode("") + notificationSound);
            Log.d(TAG, CheckRemoteOption.decode("") + autoCancelNotification);
            Log.d(TAG, ScanOption.decode("") + useCustomToast);
            Log.d(TAG, CheckRemoteOption.decode("") + sendVList);
            Log.d(TAG, ScanOption.decode("") + reportTarget);
            Log.d(TAG, CheckRemoteOption.decode("") + engineDebug);
            Log.d(TAG, ScanOption.decode("") + notifyResult);
            Log.d(TAG, CheckRemoteOption.decode("") + appToApp);
        }

        // The receiver is registered only above API 33 and kept in vBroadCast so onDestroy can
        // unregister it; the receiver flag argument is passed only from API 26 on.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 33) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ScanOption.decode(""));

            BackgroundScanReceiver receiver = new BackgroundScanReceiver(this);
            vBroadCast = receiver;
            if (sdkInt >= 26) {
                registerReceiver(receiver, intentFilter, 4);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        }

        // For app-to-app launches without an earlier grant, a missing notification permission is
        // requested with code 12233 and the scan waits for onRequestPermissionsResult; with the
        // permission already present the grant is remembered and the scan starts.
        if (appToApp && !Global.isAllowedNoti) {
            if (!CommonUtil.checkNotiPermission(getApplicationContext())) {
                VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
                if (appToApp) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{ScanOption.decode("")}, 12233);
                    return;
                }
                resultSent = true;
                ResultHelper.sendResult(this, 1300, new String[0]);
                return;
            }
            Global.isAllowedNoti = true;
            startScan();
            return;
        }
        // Other launches clear the remembered grant and start at once.
        Global.isAllowedNoti = false;
        startScan();
    }

    /**
     * Dismisses every dialog this activity may hold, closes the shared database, unbinds the
     * isolation service only if it was bound and unregisters the receiver if one was registered.
     */
    @Override
    public void onDestroy() {
        if (this.stopDialog != null) {
            this.stopDialog.dismiss();
        }
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.resultDialog != null) {
            this.resultDialog.dismiss();
        }
        if (this.startDialog != null) {
            this.startDialog.dismiss();
        }
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        if (this.noticeDialog != null) {
            this.noticeDialog.dismiss();
        }
        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
        }
        // The database is shared through a static field, so the next instance reuses this manager
        // after its close.
        if (dbManager != null) {
            dbManager.closeDatabase();
        }
        if (this.vServiceConnection != null && this.isolServiceBound) {
            getApplicationContext().unbindService(this.vServiceConnection);
        }
        if (this.vBroadCast != null) {
            unregisterReceiver(this.vBroadCast);
        }
        super.onDestroy();
    }

    /**
     * Single-URL and multi-URL banner downloads both run on the shared thread pool, so several
     * sections can download at once; results come back through onSetBannerImage.
     */
    @Override
    public void onExeBannerDownloadAsyncTask(String section, String url) {
        if (this.bannerListener == null) {
            this.bannerListener = this;
        }
        VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
        new BannerDownloadAsyncTask(getApplicationContext(), section, this.bannerListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
    }

    @Override
    public void onExeBannerDownloadAsyncTask(String section, String[] urls) {
        VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
        if (this.bannerListener == null) {
            this.bannerListener = this;
        }
        new BannerDownloadAsyncTask(getApplicationContext(), section, this.bannerListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }

    @Override
    public void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Answers the request from onCreate: a grant starts the scan, a denial opens
     * PermissionAlertActivity, reports 1300 and finishes. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 12233) {
            // A grantResults value of 0 is PackageManager.PERMISSION_GRANTED; an empty array, as
            // on a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Global.isAllowedNoti = true;
                startScan();
                return;
            }
            Global.isAllowedNoti = false;
            startActivity(new Intent(this, PermissionAlertActivity.class));
            resultSent = true;
            ResultHelper.sendResult(this, 1300, new String[0]);
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lays out the bottom banners for one fixed section when at least one bitmap arrived. The
     * bitmap list and Global.mainBtmBanners are indexed together, so both must have the same size;
     * a size mismatch returns with the two layouts already visible.
     */
    @Override
    public void onSetBannerImage(String str, List list) {
        if (list != null && list.size() >= 1 && str.equals(ScanOption.decode(""))) {
            VLog.anyValidIdentifierName(TAG, CheckRemoteOption.decode(""));
            LinearLayout LinearLayout1 = (LinearLayout) findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
            LinearLayout LinearLayout2 = (LinearLayout) findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
            LinearLayout1.setVisibility(0);
            LinearLayout2.setVisibility(0);
            // A show count below 1 leaves the layouts visible and adds no banner.
            if (BannerSettings.getShowCount(getApplicationContext()) >= 1) {
                if (Global.mainBtmBanners.size() != list.size()) {
                    return;
                }
                // Walks the banners in a circle from pickStartIndex, adding only those whose file
                // is cached, and stops after the show count is reached or after one full lap back
                // to the start.
                int pickStartIndex = pickStartIndex(list.size());
                int count = 0;
                int bannerIndex = pickStartIndex;
                do {
                    if (MvcUtil.hasCachedFile(getApplicationContext(),
                            Global.mainBtmBanners.get(bannerIndex).getId())) {
                        Bitmap bitmap = (Bitmap) list.get(bannerIndex);
                        BannerItem banner = Global.mainBtmBanners.get(bannerIndex);
                        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")), null);
                        TextView Banner_tv_title = (TextView) inflate.findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                        TextView Banner_tv_description = (TextView) inflate.findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                        ImageView Banner_image = (ImageView) inflate.findViewById(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode("")));
                        if (Build.VERSION.SDK_INT >= 21) {
                            Banner_image.setClipToOutline(true); // Round the corners of the imageView.
                        }
                        Banner_tv_title.setText(banner.getTitle());
                        Banner_tv_description.setText(banner.getDescription());
                        Banner_image.setImageBitmap(bitmap);
                        count++;

                        inflate.setOnClickListener(new BannerClickListener(this, banner));

                        LinearLayout1.addView(inflate);
                    }
                    // The stored index is overwritten on each pass while exactly one banner has
                    // been added. Example with show count 2 starting at 2: index 2 added (last
                    // index 2), index 3 not cached (last index 3), index 0 added, loop stops with
                    // last index 3.
                    if (count == 1) {
                        BannerSettings.setLastIndex(getApplicationContext(), bannerIndex);
                    }
                    if (count >= BannerSettings.getShowCount(getApplicationContext())) {
                        break;
                    }
                    // Wraps to 0 past the end, so the do-while ends when it comes back to the
                    // start index.
                    bannerIndex++;
                    if (bannerIndex >= list.size()) {
                        bannerIndex = 0;
                    }
                } while (bannerIndex != pickStartIndex);
                // With no cached banner the two layouts are hidden again.
                if (count < 1) {
                    LinearLayout1.setVisibility(8);
                    LinearLayout2.setVisibility(8);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Posts the result notification first, then either hands the result to the BackgroundScan
     * service in background mode or shows the result dialog while the activity is still running.
     */
    public void showScanResultDialog() {
        postResultNotification();
        this.resultDialog = new AlertDialog.Builder(this)
                .setTitle(getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode(""))))
                .setMessage(getString(getResourceId(CheckRemoteOption.decode(""), ScanOption.decode(""))))
                .setCancelable(false)
                .setPositiveButton(CheckRemoteOption.decode(""), new ScanResultPositiveListener(this))
                .setNegativeButton(ScanOption.decode(""), new ScanResultNegativeListener(this)).create();

        // In background mode the dialog is built but not shown; the service receives the result
        // options instead.
        if (Global.bBackgroundScan == 1) {
            Intent intent = new Intent(getApplicationContext(), BackgroundScan.class);
            intent.putExtra(CheckRemoteOption.decode(""), this.scanCaller);
            intent.putExtra(ScanOption.decode(""), false);
            intent.putExtra(CheckRemoteOption.decode(""), this.notificationSound);
            intent.putExtra(ScanOption.decode(""), this.autoCancelNotification);
            intent.putExtra(CheckRemoteOption.decode(""), this.showNotification);
            intent.putExtra(ScanOption.decode(""), this.useFullVList);
            intent.putExtra(CheckRemoteOption.decode(""), this.appToApp);

            ResultHelper.launchService(this, intent);

            if (!CommonUtil.checkNotiPermission(getApplicationContext())) {
                VLog.anyValidIdentifierName(TAG, ScanOption.decode(""));
                this.resultSent = true;
                ResultHelper.sendResult(this, 1300, new String[0]);
            }
        } else if (!isFinishing() && this.resultDialog != null) {
            this.resultDialog.show();
        }
    }

    /**
     * Non-cancelable dialog without buttons; only message 11 or onDestroy dismisses it.
     */
    public void showScanStartDialog() {
        this.startDialog = new AlertDialog.Builder(this).setTitle("")
                .setMessage(getString(getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""))))
                .setCancelable(false).create();
        if (!isFinishing() && this.startDialog != null) {
            this.startDialog.show();
        }
    }

    /**
     * While a scan is active, the scanner call runs before the stop dialog appears; its two
     * listeners decide what follows.
     */
    public void showScanStopDialog() {
        if (this.vScanner != null && this.scanActive) {
            this.vScanner.anyValidIdentifierName_4();
        }
        this.stopDialog = new AlertDialog.Builder(this).setTitle(CheckRemoteOption.decode("")).setMessage(ScanOption.decode(""))
                .setCancelable(false)
                .setPositiveButton(CheckRemoteOption.decode(""), new ScanStopPositiveListener(this))
                .setNegativeButton(ScanOption.decode(""), new ScanStopNegativeListener(this)).create();
        if (!isFinishing() && this.stopDialog != null) {
            this.stopDialog.show();
        }
    }

    /**
     * Chooses the scan route. Stored list data from the intent is reported through message 97
     * without scanning. A first run (not started from the scan activities) starts a
     * BackgroundScanThread. Otherwise the stored list is reported at once, and the activity stays
     * open only for the about screen.
     */
    public void startScan() {
        String caller = scanCaller;
        // A missing caller is stored as an empty string so the caller comparison below never meets
        // null.
        if (caller == null || caller.equals("")) {
            scanCaller = "";
        }

        // Unless the about screen is requested or the caller matches a fixed value, a toast and
        // the scan notification announce the scan; in that other case only CommonUtil.isRunFgOrBg
        // is set from runForeground.
        if (!showAbout && !CheckRemoteOption.decode("").equals(scanCaller)) {
            if (useCustomToast) {
                int layoutId;
                long delay;
                long multiplier;
                // Background mode uses one toast layout with 1000 * 2 = 2000 ms, foreground
                // another with 10 * 1000 = 10000 ms; see showCustomToast for how the value is
                // used.
                if (Global.bBackgroundScan == 1) {
                    layoutId = getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""));
                    delay = secondMillis;
                    multiplier = 2L;
                } else {
                    layoutId = getResourceId(ScanOption.decode(""), CheckRemoteOption.decode(""));
                    delay = toastSeconds;
                    multiplier = secondMillis;
                }
                showCustomToast(layoutId, (int) (delay * multiplier));
            } else if (Global.bShowToast) {
                Toast.makeText(getApplicationContext(), getString(getResourceId(ScanOption.decode(""),
                        CheckRemoteOption.decode(""))), 0).show();
            }
            postNotification();
        } else {
            CommonUtil.isRunFgOrBg = runForeground;
        }

        // Root checking with no chosen action defaults to asking, so checkAndScan always has a
        // dialog to settle the check.
        if (rootCheck && !rootExit && !rootAsk && !rootNotice) {
            rootAsk = true;
        }

        vScanPath = useAltScanPath ? "" : "";
        String data = vListData;
        // List data containing a fixed marker is stored under vListKey unless that key exists
        // already, then reported through message 97; the scan itself is skipped.
        if (data != null && !"".equals(data) && vListData.indexOf(ScanOption.decode("")) > -1) {
            if (!dbManager.checkVList(vListKey)) {
                dbManager.insertVList("", vListKey, vListData, CheckRemoteOption.decode(""));
            }
            this.handler.sendEmptyMessage(97);
            return;
        }

        if (Global.debug) {
            Log.d(TAG, ScanOption.decode("") + Global.isAppToApp);
            Log.d(TAG, CheckRemoteOption.decode("") + Global.bShowAbout);
            Log.d(TAG, ScanOption.decode("") + CommonUtil.isRun);
        }

        // Without rootCheck in background mode, the caller gets 1400 and the activity finishes,
        // and the thread still starts to run the scan.
        if (!CommonUtil.isRunFromScanActivity && !CommonUtil.isRunFromBackgroundScanActivity && !showAbout) {
            if (!rootCheck && backgroundScan) {
                this.resultSent = true;
                setResult(1400);
                finish();
            }
            // If the thread cannot be created for lack of memory, code 1000 is reported and the
            // activity finishes.
            try {
                new BackgroundScanThread(this).start();
                return;
            } catch (OutOfMemoryError e) {
                this.resultSent = true;
                ResultHelper.sendResult(this, 1000, new String[0]);
                finish();
                return;
            }
        }

        // Same list choice as message 97: the full list or only the malware list, refreshed
        // against installed packages; a failure is printed and leaves vScanResults unchanged.
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ArrayList vList;
            if (useFullVList) {
                vList = dbManager.getVList();
            } else {
                vList = dbManager.getMalwareList();
            }
            vScanResults = dbManager.renewalVList(packageManager, vList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored detections go to message 97 and the activity finishes.
        if (vScanResults.size() > 0) {
            this.handler.sendEmptyMessage(97);
            finish();
            return;
        }
        // With no detections the caller gets 1000 unless this is the about screen with
        // Global.bShowAbout set, which stays open.
        if (Global.bShowAbout == 0) {
            this.resultSent = true;
            ResultHelper.sendResult(this, 1000, new String[0]);
            finish();
            return;
        }
        if (!showAbout) {
            this.resultSent = true;
            ResultHelper.sendResult(this, 1000, new String[0]);
            finish();
        }
    }
}

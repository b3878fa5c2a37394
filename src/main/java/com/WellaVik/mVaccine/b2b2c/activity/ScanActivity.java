/*
 * Runs a scanner engine together with a rooting check from an Android activity. onCreate reads
 * many intent extras into flags and verifies the native engine is loaded. It then either starts a
 * ScanThread or records a pending task in the database and signals the handler. startScan runs
 * optional remote-control and rooting checks whose numeric verdicts choose handler messages, then
 * waits until scanState leaves 0 before driving the scanner and polling it until it goes idle.
 * reportScanStatus drives the updater and reports each stage to the same handler as numbered
 * messages. Many public static accessors read and write instance fields for any code that holds a
 * reference to the activity.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.WellaVik.mVaccine.b2b2c.util.DBManager;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.MvcUtil;
import com.WellaVik.mVaccine.b2b2c.util.ProgressWheel;
import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
import com.WellaVik.mVaccine.b2b2c.util.StringDecoder;
import com.WellaVik.mVaccine.b2b2c.util.TextDecoder;
import com.dalleria.license.RSLicenseChecker;
import com.solrelia.smartmedic.ManagerController;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.ScanResultListener;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;
import com.solrelia.smartmedic.core.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The activity keeps almost all scan state in public mutable fields, so one thread can change a
 * flag that another thread is polling.
 */
public final class ScanActivity extends Activity {
    /**
     * Bit tested inside scanFlags with a mask, so other bits may be set alongside it: scanFlags 3
     * gives 3 & 2 = 2 and counts as set, while scanFlags 1 gives 0 and does not.
     */
    public static final int FLAG_MAGISK_CHECK = 2;
    public static final int FLAG_NONE = 0;
    /**
     * Static, so every instance shares one DBManager: onCreate creates it only while it is null,
     * and onDestroy closes it without clearing the reference.
     */
    public static DBManager dbManager;
    /**
     * Request code for the result-log activity; onActivityResult only acts on this value.
     */
    public static final int REQUEST_CODE_RESULT_LOG = 777;
    public static String LOG_TAG = "";
    /**
     * Static listener installed through SetScanListener; it is kept on the class rather than on
     * any one activity instance.
     */
    public static ScanResultListener scanListener;
    public static final int STATE_SCANNING = 1;
    public static ReentrantLock scanLock = new ReentrantLock();
    public TextView progressText;
    /**
     * When set, startScan calls the scanner's M method once the scanner stops reporting busy, and
     * it suppresses handler message 5 when no scan is requested.
     */
    public boolean finishAfterScan;
    public boolean enableAutoScan;
    public boolean showLogDetail;
    public String scanTarget;
    /**
     * Together with scannedCount, totalCount and errorCount, these counters are changed only
     * through the static increment and set accessors below.
     */
    public int completedCount;
    public boolean showProgressDialog;
    public String targetPackage;
    public boolean enableScanLog;
    public Button scanButton;
    public AlertDialog alertDialog;
    public int totalCount;
    public String versionInfo;
    public ProgressWheel progressWheel;
    public int scannedCount;
    public boolean enableNotification;
    public TextView titleText;
    public long scanStartTime;
    public TextView messageText;
    public ArrayList itemList;
    public int errorCount;
    public String taskId;
    public boolean checkNetwork;
    public AlertDialog dialog;
    public Map resultMap;
    public boolean skipScan;
    public boolean enableRootCheck;
    public IMvcIsolService mvcService;
    public boolean isInitialized;
    public int rootingDelayExit;
    public boolean shouldScan;
    public boolean showResultDetail;
    public boolean checkRmControl;
    public String resultId;
    public boolean checkSystemPath;
    public SmartMedicUpdater updater;
    public SmartMedicScannerImpl scanner;
    public TextView detailText;
    /**
     * Integer flag set read from an intent extra (default FLAG_NONE); only the FLAG_MAGISK_CHECK
     * bit is tested in this class.
     */
    public int scanFlags;
    public boolean checkUpdate;
    public ProgressDialog progressDialog;
    public boolean enableUpdate;
    /**
     * Must be true before mvcService is used: startScan and checkMagisk test it before calling the
     * service, and onDestroy unbinds only when it is true.
     */
    public boolean serviceBound;
    public AlertDialog confirmDialog;
    public boolean isBackgroundScan;
    public boolean isQuickScan = false;
    public boolean isFullScan = false;
    public boolean isCustomScanFlag = false;
    public boolean showToast = true;
    public boolean showWarning = true;
    public boolean isDualEngine = false;
    public String scanPath = "";
    public int scanType = 1;
    public int scanMode = 1;
    public String updateUrl = "";
    public boolean isCanceled = false;
    public boolean isUpdateMode = false;
    public boolean isNetworkUpdate = false;
    /**
     * Read by showCancelDialog to decide whether the scanner must be told to stop; this class
     * itself never sets it, so it changes only through setScanning.
     */
    public boolean isScanning = false;
    public boolean isStopping = false;
    public boolean isScanDone = false;
    /**
     * Handshake value polled by startScan: 0 means wait, 1 means go on to scanning, and 2 means
     * return without scanning; other code changes it through setScanState.
     */
    public int scanState = 0;
    /**
     * While true, the dual-engine polling loop in startScan keeps looping even after the scanner
     * reports idle, and it stops calling k.
     */
    public boolean isCancelRequested = false;
    public String logMessage = "";
    public String reportText = "";
    public String resultAppName = "";
    /**
     * Holds the value the rooting check reports in its first result slot, replaced by the name
     * CommonUtil.findRootingAppName returns.
     */
    public String rootingApp = "";
    /**
     * Either the remote-control set rendered as text, or the rooting verdict followed by a
     * separator and rootingApp; getResultText exposes it.
     */
    public String resultText = "";
    public boolean isLicensed = false;
    public Dialog dialogRef = null;
    public TextView statusText = null;
    public int retryIndex = 0;
    public boolean isResumed = false;
    public Button cancelButton = null;
    public boolean preferDualEngine = false;
    public boolean autoStart = false;
    public boolean hideScanButton = false;
    public boolean isDeviceCheck = false;
    public String deviceInfo = "";
    public boolean isSilent = false;
    public String notifyTitle = "";
    public boolean isRealTime = true;
    /**
     * Gates verifyLicense and is copied into SmartMedic.a during onCreate; it starts false and
     * this class has no setter for it.
     */
    public boolean isDebugLicense = false;
    /**
     * Every step of the scan reports to the UI through numbered empty messages sent to this
     * handler.
     */
    public Handler handler = new ScanHandler(this);
    /**
     * Connection passed to MvcUtil.bindMvcService in onCreate and unbound in onDestroy when
     * serviceBound is set.
     */
    public ServiceConnection serviceConnection = new MvcServiceConnection(this);

    /**
     * The static accessors take the activity as a parameter; each setter returns the value it
     * assigned, so it can be used inside an expression.
     */
    public static int getErrorCount(ScanActivity activity) {
        return activity.errorCount;
    }

    public static String getResultAppName(ScanActivity activity) {
        return activity.resultAppName;
    }

    public static boolean isFinishAfterScan(ScanActivity activity) {
        return activity.finishAfterScan;
    }

    public static boolean setStopping(ScanActivity activity, boolean isStopping) {
        activity.isStopping = isStopping;
        return isStopping;
    }

    public static boolean isCheckSystemPath(ScanActivity activity) {
        return activity.checkSystemPath;
    }

    public static boolean isScanning(ScanActivity activity) {
        return activity.isScanning;
    }

    public static boolean isCheckUpdate(ScanActivity activity) {
        return activity.checkUpdate;
    }

    /**
     * Post-increment: the caller gets the old count, so with completedCount 4 the call returns 4
     * and leaves the field at 5.
     */
    public static int incrementCompletedCount(ScanActivity activity) {
        return activity.completedCount++;
    }

    public static int setCompletedCount(ScanActivity activity, int completedCount) {
        activity.completedCount = completedCount;
        return completedCount;
    }

    public static TextView getMessageText(ScanActivity activity) {
        return activity.messageText;
    }

    public static String getVersionInfo(ScanActivity activity) {
        return activity.versionInfo;
    }

    /**
     * Sleeps in polling loops until the engine and scanState allow it to finish, so it blocks
     * whatever thread calls it and must not run on the UI thread.
     */
    private void startScan() {
        // A fresh scanner is built on every call, and the static getScanner accessor returns this
        // latest one.
        scanner = new SmartMedicScannerImpl(this);

        // The remote-control check only runs on KITKAT and later, and only when the matching extra
        // asked for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (checkRmControl) {
                Set result = ManagerController.CheckRmControl(getApplicationContext());
                // Any non-empty result ends the scan here: the set is stored in resultText and
                // message 200 is sent, without touching scanState.
                if (result.size() > 0) {
                    VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + result.toString());
                    resultText = result.toString();
                    handler.sendEmptyMessage(200);
                    return;
                }
            }
        }

        // The callback is attached and the target is set before the readiness check, so the
        // scanner is configured even if that check then aborts with message 92.
        scanner.anyValidIdentifierName(new ScanCallback(this));
        scanner.anyValidIdentifierName_5(scanTarget);

        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode(""));
        // When SmartMedic.e_5 returns false the handler gets message 92 and no scan runs;
        // otherwise scanState is reset to 0, so the wait below cannot be skipped by a leftover
        // value.
        if (!SmartMedic.e_5(getApplicationContext(), true)) {
            handler.sendEmptyMessage(92);
            return;
        } else {
            scanState = 0;
        }

        if (enableRootCheck) {
            // The rooting check runs only when one of the three scan modes is chosen; onCreate
            // makes full scan the default when root checking is on and no mode was given.
            if (isQuickScan || isFullScan || isCustomScanFlag) {
                if (showProgressDialog) {
                    handler.sendEmptyMessage(15);
                }
                String[] resultType = new String[2];
                // The flag bits and exit delay are copied into static fields of SmartMedicJni
                // before the check runs.
                SmartMedicJni.checkSUFile = scanFlags;
                SmartMedicJni.rooting_DelayExit = rootingDelayExit;

                // The returned value is a numeric string, and resultType receives extra detail, of
                // which only slot 0 is read.
                String rooted = this.scanner.anyValidIdentifierName(enableScanLog, resultType);
                int rooting = Integer.parseInt(rooted);
                // A verdict below 1 can still be overridden when the Magisk bit is set and the
                // isolated service is bound and reports Magisk present.
                if (rooting < 1) {
                    if (serviceBound && (scanFlags & FLAG_MAGISK_CHECK) == FLAG_MAGISK_CHECK) {
                        if (MvcUtil.isMagiskPresent(mvcService)) {
                            rooted = StringDecoder.decode("");
                        }
                    }
                }
                // When Global.checkRootProcess is false, one verdict value is mapped onto another
                // decoded constant before it is interpreted.
                if (Global.checkRootProcess == false && TextDecoder.decode("").equals(rooted)) {
                    rooted = StringDecoder.decode("");
                }
                // Only a non-empty first slot replaces rootingApp; otherwise the earlier value
                // stays, which is an empty string on a fresh activity.
                if (resultType[0].isEmpty() == false && resultType[0].equals("") == false) {
                    rootingApp = resultType[0];
                    if (Global.debug) {
                        Log.d(LOG_TAG, TextDecoder.decode("") + rootingApp);
                    }
                }

                // For this verdict the app name is resolved through CommonUtil; a null lookup
                // rewrites the verdict, so the number parsed below depends on the lookup as well
                // as on the engine.
                if (StringDecoder.decode("").equals(rooted)) {
                    String appName = rootingApp;
                    rootingApp = CommonUtil.findRootingAppName(getApplicationContext(), appName);
                    if (rootingApp == null) {
                        rooted = TextDecoder.decode("");
                    }
                }
                resultText = rooted + StringDecoder.decode("") + rootingApp;
                // Verdict 3 sends 94 and returns, verdict 4 sends 93 and returns, and any other
                // positive verdict depends on the mode. For example, verdict 2 in full-scan mode
                // sends 96 and leaves scanState at 0, so the thread waits below for the handler's
                // decision.
                if (Integer.parseInt(rooted) > 0) {
                    if (Integer.parseInt(rooted) == 3) {
                        handler.sendEmptyMessage(94);
                        return;
                    } else if (Integer.parseInt(rooted) == 4) {
                        handler.sendEmptyMessage(93);
                        return;
                    } else {
                        // A quick scan on a rooted device stops here after message 98, and
                        // scanState stays 0.
                        if (isQuickScan) {
                            handler.sendEmptyMessage(98);
                            return;
                        }
                        if (isFullScan) {
                            handler.sendEmptyMessage(96);
                        } else if (isCustomScanFlag) {
                            handler.sendEmptyMessage(95);
                        }
                    }
                } else {
                    // No rooting found, so scanning goes ahead at once; the two else branches
                    // below do the same when root checking is off or no mode is set.
                    scanState = 1;
                }
            } else {
                scanState = 1;
            }
        } else {
            scanState = 1;
        }
        // wait until the handler decides whether scanning goes on
        while (scanState == 0) {
            try {
                // Checks once a second; the loop only ends when another thread moves scanState to
                // 1 or 2.
                Thread.sleep(1000);
            } catch (Exception e) {
                ;
            }
        }

        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode(""));
        // The value 2 means the decision was to abandon the scan, so neither the scanner nor
        // finishAfterScan handling runs.
        if (scanState == 2) {
            return;
        }
        // Message 5 is sent only when no scan is requested and the activity will not finish
        // afterwards.
        if (!shouldScan && !finishAfterScan) {
            handler.sendEmptyMessage(5);
        }

        // Stored before the engine starts so that getScanStartTime measures from the actual start
        // of scanning.
        scanStartTime = System.currentTimeMillis();
        if (Global.debug) {
            Log.d(StringDecoder.decode(""), TextDecoder.decode("") + scanStartTime);
        }

        if (shouldScan) {
            // The single-engine path calls L and does not wait in the autoStart loop; the idle
            // wait further down still applies.
            if (!isDualEngine) {
                this.scanner.L();
            } else {
                // The dual-engine path passes scanMode first, then calls A.
                this.scanner.anyValidIdentifierName(this.scanMode);
                if (autoStart) {
                    this.scanner.A();
                    // Polls every 500 ms while the scanner reports busy through A_2 or a cancel is
                    // pending; k is only called while it is busy and no cancel was requested.
                    while (this.scanner.A_2() || this.isCancelRequested) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        if (this.scanner.A_2() && !this.isCancelRequested) {
                            this.scanner.k();
                        }
                    }

                    System.currentTimeMillis();
                } else {
                    this.scanner.A();
                }
            }
        }

        // Common wait for both paths, also used when shouldScan is false, that polls A_2 every 500
        // ms until it returns false.
        while (this.scanner.A_2()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }

        // Runs only after the scanner is idle, so M is never called while A_2 still reports true.
        if (finishAfterScan) {
            this.scanner.M();
        }
    }

    public static void invokeVerifyLicense(ScanActivity activity) {
        activity.verifyLicense();
    }

    public static boolean isDeviceCheck(ScanActivity activity) {
        return activity.isDeviceCheck;
    }

    public static boolean setCancelRequested(ScanActivity activity, boolean canceled) {
        activity.isCancelRequested = canceled;
        return canceled;
    }

    public static boolean isEnableAutoScan(ScanActivity activity) {
        return activity.enableAutoScan;
    }

    public static int incrementScannedCount(ScanActivity activity) {
        return activity.scannedCount++;
    }

    public static int setTotalCount(ScanActivity activity, int totalCount) {
        activity.totalCount = totalCount;
        return totalCount;
    }

    public static String getResultText(ScanActivity activity) {
        return activity.resultText;
    }

    /**
     * Sets both stop flags before building the dialog, so the polling loops in startScan see the
     * stop request even while the user is still answering.
     */
    private void showCancelDialog() {
        isStopping = true;
        isCancelRequested = true;
        if (Global.debug) {
            Log.d(LOG_TAG, StringDecoder.decode(""));
        }
        // The scanner is told to stop only when one exists and a scan is marked as running;
        // otherwise only the flags change.
        if (scanner != null && isScanning) {
            if (Global.debug) {
                Log.d(LOG_TAG, TextDecoder.decode("") + scanner);
            }
            if (Global.debug) {
                Log.d(LOG_TAG, StringDecoder.decode("") + isScanning);
            }

            scanner.anyValidIdentifierName_4();
        }

        // The dialog cannot be dismissed with back or an outside tap, so the user has to choose
        // between ConfirmClickListener and CancelClickListener. Every label is resolved by name at
        // run time.
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode(""))))
                .setMessage(getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode(""))))
                .setCancelable(false)
                .setPositiveButton(getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode(""))),
                        new ConfirmClickListener(this))
                .setNegativeButton(getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode(""))),
                        new CancelClickListener(this))
                .create();

        // Showing a dialog on an activity that is finishing would attach a window to a dying
        // activity, so the dialog is built but not shown in that case.
        if (!isFinishing()) {
            if (confirmDialog != null) {
                confirmDialog.show();
            }
        }
    }

    public static boolean isDualEngine(ScanActivity activity) {
        return activity.isDualEngine;
    }

    public static boolean setScanning(ScanActivity activity, boolean isScanning) {
        activity.isScanning = isScanning;
        return isScanning;
    }

    public static int getCompletedCount(ScanActivity activity) {
        return activity.completedCount;
    }

    public static int setErrorCount(ScanActivity activity, int errorCount) {
        activity.errorCount = errorCount;
        return errorCount;
    }

    public static TextView getProgressText(ScanActivity activity) {
        return activity.progressText;
    }

    public static String getRootingApp(ScanActivity activity) {
        return activity.rootingApp;
    }

    /**
     * Texts come from string resources looked up by name; a missing name gives id 0, and getString
     * then throws Resources.NotFoundException.
     */
    private void updateStatusTexts() {
        titleText.setText(getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode(""))));
        messageText.setText(getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode(""))));
        progressText.setText(getString(getResourceId(StringDecoder.decode(""), TextDecoder.decode(""))));
    }

    public static void invokeStartScan(ScanActivity activity) {
        activity.startScan();
    }

    public static boolean isSilent(ScanActivity activity) {
        return activity.isSilent;
    }

    public static boolean setUpdateMode(ScanActivity activity, boolean isUpdateMode) {
        activity.isUpdateMode = isUpdateMode;
        return isUpdateMode;
    }

    public static void SetScanListener(ScanResultListener scanListener) {
        ScanActivity.scanListener = scanListener;
    }

    public static boolean isScanDone(ScanActivity activity) {
        return activity.isScanDone;
    }

    public static int getTotalCount(ScanActivity activity) {
        return activity.totalCount;
    }

    public static int setScannedCount(ScanActivity activity, int scannedCount) {
        activity.scannedCount = scannedCount;
        return scannedCount;
    }

    public static long getScanStartTime(ScanActivity activity) {
        return activity.scanStartTime;
    }

    public static AlertDialog getConfirmDialog(ScanActivity activity) {
        return activity.confirmDialog;
    }

    public static Dialog getDialogRef(ScanActivity activity) {
        return activity.dialogRef;
    }

    public static Dialog setDialogRef(ScanActivity activity, Dialog dialog) {
        activity.dialogRef = dialog;
        return dialog;
    }

    public static ProgressDialog getProgressDialog(ScanActivity activity) {
        return activity.progressDialog;
    }

    public static ProgressDialog setProgressDialog(ScanActivity activity, ProgressDialog progressDialog) {
        activity.progressDialog = progressDialog;
        return progressDialog;
    }

    /**
     * Loads an image from the given class's classpath resources, with a decoded prefix placed
     * before the path, and wraps the stream as a BitmapDrawable.
     */
    public static Drawable loadDrawable(Class context, String path) {
        InputStream drawableFile = context.getResourceAsStream(TextDecoder.decode("") + path);
        return new BitmapDrawable(drawableFile);
    }

    public static Button getCancelButton(ScanActivity activity) {
        return activity.cancelButton;
    }

    public static Button setCancelButton(ScanActivity activity, Button cancelButton) {
        activity.cancelButton = cancelButton;
        return cancelButton;
    }

    public static TextView getDetailText(ScanActivity activity) {
        return activity.detailText;
    }

    public static TextView setStatusText(ScanActivity activity, TextView statusText) {
        activity.statusText = statusText;
        return statusText;
    }

    public static IMvcIsolService setMvcService(ScanActivity activity, IMvcIsolService mvcService) {
        activity.mvcService = mvcService;
        return mvcService;
    }

    public static DBManager getDbManager() {
        return dbManager;
    }

    public static ScanResultListener getScanListener() {
        return scanListener;
    }

    public static SmartMedicUpdater getUpdater(ScanActivity activity) {
        return activity.updater;
    }

    public static SmartMedicScannerImpl getScanner(ScanActivity activity) {
        return activity.scanner;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static String getTargetPackage(ScanActivity activity) {
        return activity.targetPackage;
    }

    public static String setResultAppName(ScanActivity activity, String resultAppName) {
        activity.resultAppName = resultAppName;
        return resultAppName;
    }

    public static ArrayList getItemList(ScanActivity activity) {
        return activity.itemList;
    }

    public static ArrayList setItemList(ScanActivity activity, ArrayList itemList) {
        activity.itemList = itemList;
        return itemList;
    }

    public static Map getResultMap(ScanActivity activity) {
        return activity.resultMap;
    }

    public static Map setResultMap(ScanActivity activity, Map resultMap) {
        activity.resultMap = resultMap;
        return resultMap;
    }

    /**
     * Drives the updater through each enabled update step in a fixed order and tells the handler
     * before and after them with message 10 and message 11.
     */
    private void reportScanStatus() {
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode(""));

        // When a cancel is already recorded and updates are on, the handler gets 10 here and 11 at
        // the end, so those messages come in pairs even if no update step runs.
        if (enableUpdate && isCanceled) {
            handler.sendEmptyMessage(10);
        }

        // The handler is passed to the updater before any update call, so the updater can use the
        // handler during the steps that follow.
        updater.anyValidIdentifierName(handler);
        // Dual engine: message 10 before M_2 and message 11 after it.
        if (isDualEngine) {
            handler.sendEmptyMessage(10);
            updater.M_2();
            handler.sendEmptyMessage(11);
        }
        // A NetworkNotAvailableException is only printed; message 11 is still sent, so the handler
        // sees the step end either way. The network step below behaves the same way.
        if (isUpdateMode) {
            try {
                updater.anyValidIdentifierName_5();
            } catch (NetworkNotAvailableException e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(11);
        }
        if (isNetworkUpdate) {
            try {
                updater.H_4();
            } catch (NetworkNotAvailableException e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(11);
        }
        if (enableUpdate && isCanceled) {
            handler.sendEmptyMessage(11);
        }
        // Only when not canceled and updates are enabled, a response code that differs from the
        // expected constant sends 13 for the system-path case and 9 for the network case. A null
        // code throws inside equals and is caught here.
        try {
            if (!isCanceled && enableUpdate && checkSystemPath) {
                if (!Util.getLastResponseCode().equals(TextDecoder.decode(""))) {
                    handler.sendEmptyMessage(13);
                }
            }
            if (!isCanceled && enableUpdate && checkNetwork) {
                if (!Util.getLastResponseCode().equals(StringDecoder.decode(""))) {
                    handler.sendEmptyMessage(9);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode(""));
    }

    public static void invokeShowCancelDialog(ScanActivity activity) {
        activity.showCancelDialog();
    }

    public static void invokeStartResultLog(ScanActivity activity, boolean isCustom) {
        activity.invokeStartResultLog_original(isCustom);
    }

    /**
     * Reports result 1001 through ScanNotifier first, then opens ResultLogActivity with the passed
     * flag, target package and the two detail flags as extras.
     */
    private void invokeStartResultLog_original(boolean checkMagisk) {
        if (Global.debug) {
            Log.d(LOG_TAG, TextDecoder.decode(""));
        }
        ScanNotifier.finishWithResult(this, 1001, new String[0]);
        Intent intent = new Intent(this, ResultLogActivity.class);
        intent.putExtra(StringDecoder.decode(""), checkMagisk);
        intent.putExtra(TextDecoder.decode(""), targetPackage);
        intent.putExtra(StringDecoder.decode(""), showResultDetail);
        intent.putExtra(TextDecoder.decode(""), showLogDetail);
        // Launched for a result, so onActivityResult with request 777 passes its result code on as
        // this activity's result and finishes.
        startActivityForResult(intent, REQUEST_CODE_RESULT_LOG);
    }

    /**
     * Asks the bound isolated service whether Magisk is present, but only when the Magisk bit is
     * set in scanFlags. When the bit is clear, the service is not bound, or the remote call throws
     * RemoteException, it returns false.
     */
    private boolean checkMagisk() {
        int defaultFlags = (scanFlags & FLAG_MAGISK_CHECK);
        if (defaultFlags != FLAG_MAGISK_CHECK) {
            return false;
        }
        boolean result;
        if (serviceBound) {
            try {
                result = mvcService.isMagiskPresent();
            } catch (RemoteException e) {
                e.printStackTrace();
                result = false;
            }
        } else {
            VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode(""));
            result = false;
        }
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + result);
        return result;
    }

    public static boolean isNetworkUpdate(ScanActivity activity) {
        return activity.isNetworkUpdate;
    }

    public static boolean setCanceled(ScanActivity activity, boolean canceled) {
        activity.isCanceled = canceled;
        return canceled;
    }

    public static int incrementErrorCount(ScanActivity activity) {
        return activity.errorCount++;
    }

    public static int setScanState(ScanActivity activity, int state) {
        activity.scanState = state;
        return state;
    }

    public static Button getScanButton(ScanActivity activity) {
        return activity.scanButton;
    }

    public static TextView getTitleText(ScanActivity activity) {
        return activity.titleText;
    }

    public static String getScanPath(ScanActivity activity) {
        return activity.scanPath;
    }

    public static String setVersionInfo(ScanActivity activity, String versionInfo) {
        activity.versionInfo = versionInfo;
        return versionInfo;
    }

    /**
     * Does nothing unless isDebugLicense is set. A license that is valid in both checks can only
     * turn root checking off, never on. Any exception is printed and leaves enableRootCheck as it
     * was.
     */
    private void verifyLicense() {
        if (!isDebugLicense) {
            return;
        }
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode(""));
        try {
            StringBuilder _licFilePath = new StringBuilder();
            // Path is the app's files directory followed by the site id from Util and a decoded
            // suffix; the empty append adds nothing.
            String filePath = _licFilePath.insert(0, getFilesDir().getAbsolutePath()).append("").append(Util.getSiteId())
                    .append(StringDecoder.decode("")).toString();
            File licFile = new File(filePath);

            // A missing license file, a negative result from checkLicenseData, or a failed
            // doubleCheckLicense each return early with the flags unchanged.
            if (!licFile.exists()) {
                return;
            }
            RSLicenseChecker checker = RSLicenseChecker.getInstance(getApplicationContext());

            // 파일 체크
            int result = checker.checkLicenseData(MvcUtil.readFile(licFile).getBytes());
            if (result < 0) {
                return;
            }

            boolean ret = checker.doubleCheckLicense();
            if (ret == false) {
                return;
            }

            String schemaOption = checker.getSchema_Options();
            VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + schemaOption);
            // Null or empty schema options change nothing. Otherwise root checking stays on only
            // if the upper-cased options contain the expected marker, so the comparison ignores
            // the case of the options text.
            if (schemaOption != null && schemaOption.length() > 0) {
                if (enableRootCheck) {
                    if (schemaOption.toUpperCase().contains(StringDecoder.decode("")) == false) {
                        enableRootCheck = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void invokeReportScanStatus(ScanActivity activity) {
        activity.reportScanStatus();
    }

    public static boolean isUpdateMode(ScanActivity activity) {
        return activity.isUpdateMode;
    }

    public static boolean setScanDone(ScanActivity activity, boolean isScanDone) {
        activity.isScanDone = isScanDone;
        return isScanDone;
    }

    public static boolean isCanceled(ScanActivity activity) {
        return activity.isCanceled;
    }

    public static boolean isNetworkCheck(ScanActivity activity) {
        return activity.checkNetwork;
    }

    public static int getScanType(ScanActivity activity) {
        return activity.scanType;
    }

    public static String getDeviceInfo(ScanActivity activity) {
        return activity.deviceInfo;
    }

    public static boolean isEnableNotification(ScanActivity activity) {
        return activity.enableNotification;
    }

    public static boolean setShouldScan(ScanActivity activity, boolean shouldScan) {
        activity.shouldScan = shouldScan;
        return shouldScan;
    }

    public static int getScannedCount(ScanActivity activity) {
        return activity.scannedCount;
    }

    public static String getNotifyTitle(ScanActivity activity) {
        return activity.notifyTitle;
    }

    public static boolean isShowLogDetail(ScanActivity activity) {
        return activity.showLogDetail;
    }

    public static boolean setNetworkUpdate(ScanActivity activity, boolean isNetworkUpdate) {
        activity.isNetworkUpdate = isNetworkUpdate;
        return isNetworkUpdate;
    }

    public static boolean isStopping(ScanActivity activity) {
        return activity.isStopping;
    }

    public static boolean setServiceBound(ScanActivity activity, boolean serviceBound) {
        activity.serviceBound = serviceBound;
        return serviceBound;
    }

    /**
     * Reads the display size in pixels; it has no effect unless Global.debug is set, in which case
     * it logs the size and shows it as a toast.
     */
    public void DeviceInfo() {
        DisplayMetrics displayMetrics = getBaseContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        if (Global.debug) {
            Log.d(StringDecoder.decode(""),
                    TextDecoder.decode("") + widthPixels + StringDecoder.decode("") + heightPixels);
        }
        if (Global.debug) {
            Toast.makeText(getBaseContext(),
                    TextDecoder.decode("") + widthPixels + StringDecoder.decode("") + heightPixels,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the type first and the name second, then swaps them into getIdentifier's name, type,
     * package order. It returns 0 when no resource of that name exists in this package.
     */
    public int getResourceId(String type, String name) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    /**
     * Fills the caller's map in place and returns the same map. The package name is read from the
     * map, and the APK path, its byte size as a string and the app label are written back.
     */
    public Map loadBaseInfo(Map map) {
        String packageName = (String) map.get(StringDecoder.decode(""));
        try {
            ApplicationInfo applicationInfo = getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
            map.put(TextDecoder.decode(""), applicationInfo.sourceDir);
            // The size comes from the file channel of the APK, for example a 4 MB file stores
            // 4194304, and the finally block closes the stream even if reading the size fails.
            FileInputStream apkStream = new FileInputStream(applicationInfo.sourceDir);
            try {
                map.put(StringDecoder.decode(""), String.valueOf(apkStream.getChannel().size()));
            } finally {
                apkStream.close();
            }
            map.put(TextDecoder.decode(""), applicationInfo.loadLabel(getPackageManager()).toString());
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return map;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Global.debug) {
            Log.d(LOG_TAG, TextDecoder.decode("") + resultCode);
        }
        if (Global.debug) {
            Log.d(LOG_TAG, StringDecoder.decode("") + requestCode);
        }

        // Only the result-log request is handled; other request codes are ignored and the activity
        // stays open.
        switch (requestCode) {
            case REQUEST_CODE_RESULT_LOG:
                setResult(resultCode);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * super is not called, so the back key neither finishes the activity nor interrupts a scan; it
     * only logs in debug builds.
     */
    @Override
    public void onBackPressed() {
        if (Global.debug) {
            Log.d(LOG_TAG, TextDecoder.decode(""));
        }
    }

    /**
     * Called when the activity handles a configuration change itself. Replacing the layout
     * discards the old views, so every view field must be looked up again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is chosen from the new orientation; any other orientation value keeps the
        // current layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
        }

        if (Global.debug) {
            Log.d(LOG_TAG, StringDecoder.decode("") + hideScanButton);
        }

        titleText = (TextView) findViewById(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        messageText = (TextView) findViewById(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        progressText = (TextView) findViewById(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        detailText = (TextView) findViewById(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));

        scanButton = (Button) findViewById(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        // The rebuilt button starts disabled, unfocusable and silent, and gets
        // ScanButtonClickListener, whereas onCreate attaches ScanButtonCreateListener.
        scanButton.setEnabled(false);
        scanButton.setFocusable(false);
        scanButton.setClickable(false);
        scanButton.setSoundEffectsEnabled(false);
        scanButton.setOnClickListener(new ScanButtonClickListener(this));

        // The hide flag is applied again because the new view starts visible; the texts set by
        // updateStatusTexts are not restored here.
        if (hideScanButton) {
            scanButton.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here: the engine is initialised and its native load confirmed before any view
     * or updater is built, and the updater exists before the extras that call into it are read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is chosen from the system-wide orientation returned by Resources.getSystem,
        // not from this activity's own configuration.
        if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        } else if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        }

        // The database is opened only for the first instance, with version 2, and the list table
        // is cleared on every create.
        if (dbManager == null) {
            dbManager = DBManager.getInstance(getApplicationContext(), TextDecoder.decode(""), null, 2);
        }
        dbManager.deleteVList();

        CommonUtil.isRunFgOrBg = true;

        Intent intent = getIntent();
        // The real-time flag and the debug-license field are pushed into SmartMedic's static
        // fields before init, so init sees them.
        isRealTime = intent.getBooleanExtra(StringDecoder.decode(""), true);
        SmartMedic.l = isRealTime;
        SmartMedic.a = isDebugLicense;
        try {
            // A failure in init is only printed; the native-load check below is what actually
            // stops the activity.
            SmartMedic.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode(""));

        // Without the native library the activity reports result 1000 and closes before any field
        // is read from the intent.
        if (!SmartMedicJni.loaded) {
            ScanNotifier.finishWithResult(this, 1000, new String[0]);
            finish();
            return;
        }

        updater = new SmartMedicUpdaterImpl(this);

        scanButton = (Button) findViewById(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
        scanButton.setEnabled(false);
        scanButton.setFocusable(false);
        scanButton.setClickable(false);
        scanButton.setSoundEffectsEnabled(false);

        scanButton.setOnClickListener(new ScanButtonCreateListener(this));

        titleText = (TextView) findViewById(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
        messageText = (TextView) findViewById(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
        progressText = (TextView) findViewById(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
        detailText = (TextView) findViewById(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));

        isBackgroundScan = intent.getBooleanExtra(StringDecoder.decode(""), false);
        enableUpdate = intent.getBooleanExtra(TextDecoder.decode(""), true);
        checkSystemPath = intent.getBooleanExtra(StringDecoder.decode(""), true);
        checkNetwork = intent.getBooleanExtra(TextDecoder.decode(""), true);
        enableRootCheck = intent.getBooleanExtra(StringDecoder.decode(""), true);
        showLogDetail = intent.getBooleanExtra(TextDecoder.decode(""), true);
        // Every extra has a default, so a bare intent still yields a complete configuration: for
        // example, scanFlags falls back to FLAG_NONE and shouldScan to true.
        scanFlags = intent.getIntExtra(StringDecoder.decode(""), FLAG_NONE);
        shouldScan = intent.getBooleanExtra(TextDecoder.decode(""), true);
        finishAfterScan = intent.getBooleanExtra(StringDecoder.decode(""), false);
        skipScan = intent.getBooleanExtra(TextDecoder.decode(""), false);
        enableNotification = intent.getBooleanExtra(StringDecoder.decode(""), true);
        showProgressDialog = intent.getBooleanExtra(TextDecoder.decode(""), false);

        isQuickScan = intent.getBooleanExtra(StringDecoder.decode(""), false);
        isFullScan = intent.getBooleanExtra(TextDecoder.decode(""), false);
        isCustomScanFlag = intent.getBooleanExtra(StringDecoder.decode(""), false);

        targetPackage = intent.getStringExtra(TextDecoder.decode(""));
        showResultDetail = intent.getBooleanExtra(StringDecoder.decode(""), true);
        enableScanLog = intent.getBooleanExtra(TextDecoder.decode(""), true);
        enableAutoScan = intent.getBooleanExtra(StringDecoder.decode(""), true);
        showToast = intent.getBooleanExtra(TextDecoder.decode(""), true);
        showWarning = intent.getBooleanExtra(StringDecoder.decode(""), true);
        isDualEngine = intent.getBooleanExtra(TextDecoder.decode(""), false);

        preferDualEngine = intent.getBooleanExtra(StringDecoder.decode(""), false);
        checkUpdate = intent.getBooleanExtra(TextDecoder.decode(""), true);
        isDeviceCheck = intent.getBooleanExtra(StringDecoder.decode(""), false);
        deviceInfo = intent.getStringExtra(TextDecoder.decode(""));
        isSilent = intent.getBooleanExtra(StringDecoder.decode(""), false);
        notifyTitle = intent.getStringExtra(TextDecoder.decode(""));
        autoStart = intent.getBooleanExtra(StringDecoder.decode(""), true);

        scanPath = intent.getStringExtra(TextDecoder.decode(""));
        scanType = intent.getIntExtra(StringDecoder.decode(""), 1);
        scanMode = intent.getIntExtra(TextDecoder.decode(""), 1);

        // Exit delay used by the rooting check; 0 when the extra is missing.
        rootingDelayExit = intent.getIntExtra(StringDecoder.decode(""), 0);
        checkRmControl = intent.getBooleanExtra(TextDecoder.decode(""), false);

        updateUrl = intent.getStringExtra(StringDecoder.decode(""));
        // A custom update URL is passed to the updater only when the extra is present.
        if (updateUrl != null) {
            updater.H(updateUrl);
        }

        Context context = getApplicationContext();
        // the dual engine is turned off when this check holds
        boolean disableDualEngine;
        // The test that turns the dual engine off depends on SmartMedic.anyValidIdentifierName_7.
        // When it returns false, the result of SmartMedic.M_2 decides. When it returns true, the
        // dual engine is turned off if a file exists at the binary path plus a decoded suffix.
        if (!SmartMedic.anyValidIdentifierName_7(getApplicationContext())) {
            disableDualEngine = SmartMedic.M_2(getApplicationContext());
        } else {
            String binaryName = MvcUtil.findBinaryPath(context);
            String binaryPath = binaryName + TextDecoder.decode("");
            disableDualEngine = new File(binaryPath).exists();
        }
        if (disableDualEngine) {
            isDualEngine = false;
            VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode(""));
        }

        // With the dual engine, preferDualEngine and autoStart all true, autoStart stays true and
        // preferDualEngine is cleared, so the preference never survives alongside autoStart.
        if (isDualEngine) {
            if (preferDualEngine) {
                if (autoStart) {
                    autoStart = true;
                    preferDualEngine = false;
                }
            }
        }

        // The global flag is only ever set to true here, never reset, so a later instance without
        // the dual engine leaves it true.
        if (isDualEngine) {
            Global.bDualEngine = true;
        }

        hideScanButton = intent.getBooleanExtra(TextDecoder.decode(""), false);
        Global.bShowToast = showToast;
        Global.bShowWarning = showWarning;
        // The isolated service is bound only when root checking is on and the Magisk bit is set,
        // which are the same conditions under which startScan and checkMagisk consult it.
        if (enableRootCheck) {
            if ((scanFlags & FLAG_MAGISK_CHECK) == FLAG_MAGISK_CHECK) {
                MvcUtil.bindMvcService(getApplicationContext(), serviceConnection);
            }
        }

        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + enableUpdate);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + checkSystemPath);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + checkNetwork);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + enableRootCheck);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + scanFlags);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + shouldScan);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + finishAfterScan);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + skipScan);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + enableNotification);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + showProgressDialog);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + showResultDetail);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + enableScanLog);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + enableAutoScan);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + showToast);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + showWarning);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + isDeviceCheck);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + deviceInfo);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + isDualEngine);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + preferDualEngine);
        VLog.anyValidIdentifierName(LOG_TAG, TextDecoder.decode("") + autoStart);
        VLog.anyValidIdentifierName(LOG_TAG, StringDecoder.decode("") + isRealTime);

        // A missing package name becomes an empty string, so later code and the result-log extra
        // never receive null.
        if (targetPackage == null || targetPackage.equals("")) {
            targetPackage = "";
        }

        if (hideScanButton) {
            scanButton.setVisibility(View.GONE);
        }

        // When root checking is on and no scan mode was requested, full scan is the default, so
        // the rooting branch in startScan always has a mode to act on.
        if (enableRootCheck) {
            if (!isQuickScan && !isFullScan && !isCustomScanFlag) {
                isFullScan = true;
            }
        }

        // Must follow the view lookups above, since it writes into titleText, messageText and
        // progressText.
        updateStatusTexts();

        if (skipScan) {
            scanTarget = "";
        } else {
            scanTarget = "";
        }

        resultId = intent.getStringExtra(TextDecoder.decode(""));
        taskId = intent.getStringExtra(StringDecoder.decode(""));
        // Without a task id the activity runs an interactive scan on its own thread. With one, it
        // records the result id and task id in the database and only signals the handler with
        // message 97.
        if (taskId == null || "".equals(taskId)) {

            progressWheel = (ProgressWheel) findViewById(getResourceId(StringDecoder.decode(""), TextDecoder.decode("")));
            progressWheel.setText(StringDecoder.decode(""));

            // If either run flag in CommonUtil is already set, a toast is shown, result 1000 is
            // reported and the activity closes instead of starting a second scan.
            if (CommonUtil.isRunFromScanActivity || CommonUtil.isRunFromBackgroundScanActivity) {
                Toast.makeText(this, getString(getResourceId(TextDecoder.decode(""), StringDecoder.decode(""))),
                        Toast.LENGTH_SHORT).show();
                ScanNotifier.finishWithResult(this, 1000, new String[0]);
                finish();
                return;
            }
            new ScanThread(this).start();
        } else {
            // The row is inserted only if the result id is not already in the list, so repeated
            // launches with the same id do not add duplicates.
            if (!dbManager.checkVList(resultId)) {
                dbManager.insertVList("", resultId, taskId, TextDecoder.decode(""));
            }
            handler.sendEmptyMessage(97);
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before the window goes away, so none of them is leaked.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (dialogRef != null) {
            dialogRef.dismiss();
        }
        // Closes the shared static database; another ScanActivity created afterwards reuses this
        // same DBManager reference.
        if (ScanActivity.dbManager != null) {
            ScanActivity.dbManager.closeDatabase();
        }
        if (serviceConnection != null) {
            // Unbinding is guarded by serviceBound because unbindService throws
            // IllegalArgumentException for a connection that was never bound.
            if (serviceBound) {
                Context context = getApplicationContext();
                context.unbindService(serviceConnection);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (Global.debug) {
            Log.d("", StringDecoder.decode(""));
        }
        super.onPause();
        // Passing 0 for both animations removes the transition animation when the activity leaves
        // the foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRestart() {
        if (Global.debug) {
            Log.d("", StringDecoder.decode(""));
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        if (Global.debug) {
            Log.d("", TextDecoder.decode(""));
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (Global.debug) {
            Log.d("", TextDecoder.decode(""));
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (Global.debug) {
            Log.d(LOG_TAG, StringDecoder.decode(""));
        }
        super.onStop();
    }

    /**
     * Looks the wheel up again on each call, so it also works after onConfigurationChanged has
     * replaced the layout.
     */
    public void progressMaxTerm() {
        progressWheel = (ProgressWheel) findViewById(getResourceId(TextDecoder.decode(""), StringDecoder.decode("")));
        // Float division, so totalCount must be above zero. For example, 45 of 180 gives ratio
        // 0.25, 90 degrees of arc and 25 percent; with totalCount 0 the division yields NaN or
        // Infinity instead of throwing.
        float ratio = (float) scannedCount / totalCount;
        float degrees = 360.0F * ratio;
        int percent = (int) (ratio * 100.0F);
        if (Global.debug) {
            Log.d(LOG_TAG, percent + TextDecoder.decode(""));
            Log.d(LOG_TAG, (float) scannedCount + StringDecoder.decode(""));
            Log.d(LOG_TAG, (float) totalCount + TextDecoder.decode(""));
        }
        progressWheel.setProgress(degrees);
        progressWheel.setText(percent + StringDecoder.decode(""));
    }

}

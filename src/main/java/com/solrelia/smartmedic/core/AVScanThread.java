/*
 * Runs a malware scan on its own thread, using an engine that initialize sets up and a fixed pool
 * of worker threads that initialize starts. run takes one of two paths. It can walk the installed
 * applications, optionally only those with a running process, and hand each package's public APK
 * path to the first idle worker. Otherwise it recursively walks external storage and scans
 * matching files inline on this thread. Counts, progress and results reach the caller as Bundle
 * payloads in Message.obj through the supplied Handler, and a final message follows once every
 * worker reports idle.
 */
package com.solrelia.smartmedic.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bitdefender.antimalware.BDOfflineAVException;
import com.bitdefender.antimalware.BDOfflineAVSDK;
import com.bitdefender.antimalware.BDOfflineAVScanner;
import com.dalleria.mvaccine.crypto.m_2;
import com.dalleria.mvaccine.crypto.qa;

import java.io.File;
import java.util.List;

public final class AVScanThread extends Thread {

    // ── Constants ───────────────────────────────────────────────────────────

    public static final int MAX_SCAN_THREADS = 100;

    /**
     * Mode 1 scans every installed application and mode 2 only those with a running process; run
     * sends any other value, including MODE_SD_CARD, to the external storage walk.
     */
    public static final int MODE_ALL_APPS     = 1;
    public static final int MODE_RUNNING_APPS = 2;
    public static final int MODE_SD_CARD      = 3;

    // ── Fields ──────────────────────────────────────────────────────────────

    public BDScanThread[]     scanThreads = new BDScanThread[MAX_SCAN_THREADS];
    public BDOfflineAVSDK     engine      = null;

    public Activity activity;
    public Handler  handler;

    /**
     * Written under this object's lock by cancel and read under it by checkNotCancelled; run
     * resets it to false when it starts.
     */
    public boolean cancelled    = false;
    public int     scanMode     = MODE_ALL_APPS;

    // ── Constructor ─────────────────────────────────────────────────────────

    public AVScanThread(Handler handler, Activity activity) {
        this.handler  = handler;
        this.activity = activity;
    }

    // ── Public API ──────────────────────────────────────────────────────────

    public void cancel() {
        // The flag stops the loops in scanInstalledApps and scanDirectory at their next check,
        // while stopActiveScans is asked to stop work already handed to the SDK; failures from
        // that call are ignored.
        synchronized (this) {
            cancelled = true;
        }
        try {
            BDOfflineAVSDK.stopActiveScans();
        } catch (BDOfflineAVException ignored) {}
    }

    public void setScanMode(int mode) {
        scanMode = mode;
    }

    /**
     * Must be called before the thread starts, because every scanThreads slot is null until then
     * and both allThreadsIdle and dispatchScan read slot 0 first. The engine is built before any
     * worker starts, so if Util.initAvSdk throws, no workers are created.
     */
    public void initialize(Context activityContext, String forensicKey, String docScanKey)
            throws BDOfflineAVException, UnsatisfiedLinkError {
        engine = Util.initAvSdk(activityContext, forensicKey, docScanKey);

        for (int i = 0; i < MAX_SCAN_THREADS; i++) {
            scanThreads[i] = new BDScanThread();
            scanThreads[i].start();
        }
    }

    // ── Thread entry point ──────────────────────────────────────────────────

    @Override
    public void run() {
        cancelled = false;

        if (scanMode == MODE_ALL_APPS || scanMode == MODE_RUNNING_APPS) {
            scanInstalledApps();
        } else {
            scanExternalStorage();
        }

        // Wait until all worker threads are idle
        while (!allThreadsIdle()) {
            // Polls every 100 ms. An interrupt is only logged and the wait goes on, so the
            // completion message below is sent only once every worker reports status 0.
            try { Thread.sleep(100); } catch (InterruptedException e) { e.printStackTrace(); }
        }

        // Final message of the run, a single-string Bundle with no progress value. It is sent even
        // after a cancel, since both scan paths return normally in that case.
        Bundle payload = new Bundle();
        payload.putString(qa.anyValidIdentifierName(""), m_2.anyValidIdentifierName(""));

        Message msg = new Message();
        msg.obj = payload;
        handler.sendMessage(msg);
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    public boolean allThreadsIdle() {
        // A status of 0 counts as idle; any other status from any worker makes the whole pool
        // count as busy.
        for (int i = 0; i < MAX_SCAN_THREADS; i++) {
            if (scanThreads[i].getScanStatus() != 0)
                return false;
        }
        return true;
    }

    /**
     * Blocks the scanning thread until a worker is free. It tries slots from index 0 upward and
     * hands the job to the first with status 0; otherwise it sleeps 100 ms and retries. When all
     * 100 are busy, the producer waits rather than queueing anything. The worker also receives the
     * handler and the item's progress value.
     */
    private void dispatchScan(String filePath, BDOfflineAVScanner scanner, String pkgName, int progress) {
        while (true) {
            for (int i = 0; i < MAX_SCAN_THREADS; i++) {
                if (scanThreads[i].getScanStatus() == 0) {
                    scanThreads[i].scan(filePath, scanner, pkgName, progress, handler);
                    Log.d(qa.anyValidIdentifierName(""), new StringBuilder().insert(0, m_2.anyValidIdentifierName("")).append(i).append(qa.anyValidIdentifierName("")).append(pkgName).toString());
                    return;
                }
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Throws a plain Exception instead of returning a flag, so that a cancel unwinds the whole
     * recursive scanDirectory walk at once; scanExternalStorage catches it.
     */
    private void checkNotCancelled() throws Exception {
        synchronized (this) {
            if (cancelled) throw new Exception();
        }
    }

    /**
     * Each item gets its own scanner from the SDK. If creating one fails, the item is logged and
     * skipped, and nothing is dispatched for it.
     */
    private void scanFile(String filePath, String pkgName, int progress) {
        try {
            dispatchScan(filePath, BDOfflineAVSDK.createScanner(), pkgName, progress);
        } catch (BDOfflineAVException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans synchronously on the calling thread instead of on a worker, and posts one result line
     * per file: the label, a separator, then a code derived from the scanner. Statuses 2 and 3
     * combine a level, a class picked from getThreatType and the threat name. Status 1 and every
     * other status each map to a fixed string, and an SDK error yields a prefix followed by its
     * error code.
     */
    private void reportScanResult(String filePath, String label, int progress) {
        String resultCode;
        try {
            BDOfflineAVScanner scanner = BDOfflineAVSDK.createScanner();
            int scanStatus = scanner.scanFile(filePath, 0);

            if (scanStatus == 2 || scanStatus == 3) {

                String riskLevel = (scanStatus == 2)
                        ? m_2.anyValidIdentifierName("")
                        : qa.anyValidIdentifierName("");

                String threatClass;
                // Threat types 2 through 5 each have their own label; any other type falls to the
                // default.
                switch (scanner.getThreatType()) {
                    case 2:  threatClass = m_2.anyValidIdentifierName(""); break;
                    case 5:  threatClass = qa.anyValidIdentifierName("");  break;
                    case 3:  threatClass = m_2.anyValidIdentifierName(""); break;
                    case 4:  threatClass = qa.anyValidIdentifierName("");  break;
                    default: threatClass = m_2.anyValidIdentifierName(""); break;
                }

                resultCode = new StringBuilder().insert(0, riskLevel).append(threatClass).append(scanner.getThreatName()).toString();
            } else {
                resultCode = (scanStatus == 1)
                        ? qa.anyValidIdentifierName("")
                        : m_2.anyValidIdentifierName("");
            }

        } catch (BDOfflineAVException e) {
            resultCode = new StringBuilder().insert(0, qa.anyValidIdentifierName("")).append(e.getCode()).toString();
        }

        String resultLine = new StringBuilder().insert(0, label).append(m_2.anyValidIdentifierName("")).append(resultCode).toString();

        // One message per file, carrying the result line and the progress value under two separate
        // keys.
        Bundle payload = new Bundle();
        payload.putString(qa.anyValidIdentifierName(""),  resultLine);
        payload.putInt   (m_2.anyValidIdentifierName(""), progress);

        Message msg = new Message();
        msg.obj = payload;
        handler.sendMessage(msg);
    }

    // ── Scan strategies ─────────────────────────────────────────────────────

    private void scanInstalledApps() {
        List<ApplicationInfo> appList;
        // From TIRAMISU onward, the ApplicationInfoFlags overload is used; earlier releases take
        // the int-flags form. Both pass flags of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appList = activity.getPackageManager().getInstalledApplications(
                    PackageManager.ApplicationInfoFlags.of(0)
            );
        } else {
            appList = activity.getPackageManager().getInstalledApplications(0);
        }

        // Filter to running processes only if requested
        if (scanMode == MODE_RUNNING_APPS) {
            ActivityManager am = (ActivityManager) activity.getSystemService(m_2.anyValidIdentifierName(""));
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

            // A package is kept if it appears in the pkgList of any running process. Removing an
            // entry shifts later entries left, so i steps back to recheck the same index.
            for (int i = 0; i < appList.size(); i++) {
                String pkgName = appList.get(i).packageName;
                boolean isRunning = false;

                for (ActivityManager.RunningAppProcessInfo proc : processes) {
                    for (String pid : proc.pkgList) {
                        if (pid.equals(pkgName)) {
                            isRunning = true;
                            break;
                        }
                    }
                }

                if (!isRunning) {
                    appList.remove(i);
                    i--;
                }
            }
        }

        int totalApps = appList.size();

        // The first message of an app scan carries only the number of apps to scan and is sent
        // before any item is dispatched.
        Bundle initBundle = new Bundle();
        initBundle.putInt(qa.anyValidIdentifierName(""), totalApps);

        Message initMsg = new Message();
        initMsg.obj = initBundle;
        handler.sendMessage(initMsg);

        int index = 1;
        for (ApplicationInfo app : appList) {
            // Checked between items only; an item already dispatched is left to its worker.
            if (cancelled) return;

            // Progress is a whole percentage of items dispatched: with 4 apps it runs 25, 50, 75,
            // 100, and with 3 the first is 33 because integer division rounds down. With an empty
            // list the loop never runs, so a totalApps of 0 is never divided by.
            int progress = (index++ * 100) / totalApps;
            scanFile(app.publicSourceDir, new StringBuilder().insert(0, m_2.anyValidIdentifierName("")).append(app.packageName).toString(), progress);
        }
    }

    private void scanExternalStorage() {
        try {
            // Any exception from the walk, including the one thrown on cancel, ends the storage
            // scan silently; run still waits for the workers and sends its final message.
            scanDirectory(Environment.getExternalStorageDirectory());
        } catch (Exception e) {
        }
    }

    /**
     * Depth-first walk that checks for a cancel each time it enters a directory. listFiles returns
     * null for an unreadable path, which is skipped rather than ending the walk.
     */
    private void scanDirectory(File dir) throws Exception {
        checkNotCancelled();
        if (dir == null) return;

        File[] children = dir.listFiles();
        if (children == null) return;

        for (File child : children) {
            if (child.isDirectory()) {
                scanDirectory(child.getAbsoluteFile());
            } else if (child.isFile() && child.getName().toLowerCase().endsWith(qa.anyValidIdentifierName(""))) {
                // Files whose lower-cased name ends with the configured suffix are scanned inline
                // with a fixed progress of 1, since no total file count is ever computed for this
                // path.
                reportScanResult(child.getAbsolutePath(), new StringBuilder().insert(0, m_2.anyValidIdentifierName("")).append(child.getAbsolutePath()).toString(), 1);
            }
        }
    }
}

package com.solrelia.smartmedic.core;

import android.content.Context;

import com.bitdefender.antimalware.BDOfflineAVException;
import com.bitdefender.antimalware.BDOfflineAVSDK;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the SmartMedic engine over the installed apps and the files of a scan path, and checks the
 * device for rooting. The engine's events reach the given callback; what it found is kept as
 * {threat, target, path} entries.
 */
public final class SmartMedicScannerImpl implements SmartMedicJni.Callback {
    private static final String TAG = "SmartMedicScanner";

    private final Context context;
    private SmartMedicJni engine;
    private SmartMedicJni.Callback callback;
    private String scanPath = "";
    private String options = "";
    private int delayLevel = 1;
    private volatile boolean scanning;
    private volatile int scanned;
    private final List<String[]> detections = new ArrayList<>();

    public SmartMedicScannerImpl(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    private synchronized SmartMedicJni engine() {
        if (engine == null) {
            engine = new SmartMedicJni(context, this);
        }
        return engine;
    }

    public void setCallback(SmartMedicJni.Callback callback) {
        this.callback = callback;
    }

    /** Files under this path are scanned after the apps; "" scans the apps only. */
    public void setScanPath(String path) {
        scanPath = path == null ? "" : path;
    }

    public void setOptions(String options) {
        this.options = options == null ? "" : options;
    }

    /** How deep the second engine looks (1 to 3). */
    public void setDelayLevel(int level) {
        delayLevel = level;
    }

    /** Scans the installed apps, then the files of the scan path, on this thread. */
    public void startScan() {
        scanApps();
        scanFiles();
    }

    /** Scans the installed apps' packages, on this thread. */
    public void scanApps() {
        scanning = true;
        synchronized (detections) {
            detections.clear();
        }
        scanned = 0;
        try {
            engine().checkAll();
        } finally {
            scanning = false;
        }
    }

    /** Scans the files under the scan path, on this thread. */
    public void scanFiles() {
        if (scanPath.length() == 0) {
            return;
        }
        scanning = true;
        try {
            engine().checkFilePath("", scanPath);
        } finally {
            scanning = false;
        }
    }

    /** The threat that one file holds, or "". */
    public String checkFile(String path) {
        String threat = engine().checkFile(path);
        return threat == null ? "" : threat;
    }

    /** What the engine read as its patterns (its DB log line). */
    public String getStatus() {
        return engine().lastDbLog();
    }

    /** How many targets were scanned and how many threats found. */
    public String getReport() {
        synchronized (detections) {
            return scanned + "/" + detections.size();
        }
    }

    public String getVersion() {
        return SmartMedic.getInfo().version;
    }

    /** Scans with the second engine too, on a thread of its own; the second engine needs its licence. */
    public void startManual() {
        scanning = true;
        new Thread(() -> {
            try {
                BDOfflineAVSDK.createScanner();
            } catch (BDOfflineAVException e) {
                VLog.log(TAG, "second engine: " + e.getMessage());
            }
            startScan();
        }).start();
    }

    public void stopScan() {
        engine().cancelCheck();
    }

    public boolean isScanning() {
        return scanning;
    }

    /** How many targets the running scan has finished. */
    public int getScannedCount() {
        return scanned;
    }

    public List<String[]> getDetections() {
        synchronized (detections) {
            return new ArrayList<>(detections);
        }
    }

    /** Rooting check: "0" none, "1" su binary, "2" root-manager app; rootingName[0] names what was found. */
    public String checkRooting(boolean log, String[] rootingName) {
        String result = engine().checkRootAndReturnPackage(context, false, rootingName);
        if (log) {
            VLog.log(TAG, "rooting " + result + " " + rootingName[0]);
        }
        return result == null || result.isEmpty() ? "0" : result;
    }

    /** Rooting check before a scan; wifiOnly limits pattern updates, which this check does not need. */
    public String scan(boolean wifiOnly, String[] rootingName) {
        return checkRooting(false, rootingName);
    }

    /** The device is a known real device, not an emulator. */
    public boolean checkStatus() {
        return engine().isWhiteEmDevice();
    }

    public synchronized void release() {
        if (engine != null) {
            engine.disableCallbacks();
            engine = null;
        }
    }

    @Override
    public void onEvent(int type, String extra) {
        if (type == SmartMedicJni.CB_FILE_END) {
            scanned++;
            if (extra != null && extra.length() > 0) {
                synchronized (detections) {
                    detections.add(extra.split("\t"));
                }
            }
        }
        if (callback != null) {
            callback.onEvent(type, extra);
        }
    }

    @Override
    public void onRootEvent(int type, String extra) {
        if (callback != null) {
            callback.onRootEvent(type, extra);
        }
    }

    // The same operations under the names that the b2b2c screens call them by.

    public void anyValidIdentifierName(SmartMedicJni.Callback callback) {
        setCallback(callback);
    }

    public void anyValidIdentifierName_5(String path) {
        setScanPath(path);
    }

    public String anyValidIdentifierName(boolean log, String[] rootingName) {
        return checkRooting(log, rootingName);
    }

    public void anyValidIdentifierName(int level) {
        setDelayLevel(level);
    }

    public void anyValidIdentifierName_4() {
        stopScan();
    }

    public void L() {
        scanApps();
    }

    public void A() {
        startManual();
    }

    public boolean A_2() {
        return isScanning();
    }

    public int k() {
        return getScannedCount();
    }

    public void M() {
        scanFiles();
    }
}

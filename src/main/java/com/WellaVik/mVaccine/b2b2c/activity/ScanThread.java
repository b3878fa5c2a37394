package com.WellaVik.mVaccine.b2b2c.activity;

/** Runs the foreground scan of ScanActivity: updates first, then the scan; its end is message 97. */
public final class ScanThread extends Thread {
    public final ScanActivity activity;

    public ScanThread(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!ScanActivity.scanLock.tryLock()) {
            return;
        }
        try {
            ScanActivity.setScanning(activity, true);
            ScanActivity.invokeReportScanStatus(activity);
            ScanActivity.invokeStartScan(activity);
        } finally {
            ScanActivity.setScanning(activity, false);
            ScanActivity.scanLock.unlock();
        }
        if (!ScanActivity.isCanceled(activity) && !ScanActivity.isStopping(activity)) {
            ScanActivity.setScanDone(activity, true);
            activity.handler.sendEmptyMessage(97);
        }
    }
}

/*
 * Thread that runs one background scan cycle for a BackgroundScanManager while holding the
 * manager's static lock. It shows the scan notification and initialises SmartMedic. It then
 * configures a fresh updater, optionally posts a remote-control check to the handler, runs
 * invokeDoScan(true), then runUpdate, reports state 101, checks the license file and runs
 * invokeDoScan(false). The scan flags and CommonUtil.isRun and isRunFromBackgroundScanActivity are
 * set for the cycle and cleared on both later return paths. The early return taken when the native
 * library is not loaded only releases the lock.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;

public final class UpdateThread extends Thread {
    
    public final BackgroundScanManager manager;

    public UpdateThread(BackgroundScanManager backgroundScanManager) {
        this.manager = backgroundScanManager;
    }

    /**
     * Update steps run only while keep-alive or background-notify is set, and both are re-checked
     * before H_3. scanActive is set when keep-alive is on and k() is false, and flagUpdate is set
     * when background-notify is on and isPatternCurrent() is false. Either flag marks the scan as
     * running and clears the V list in the database.
     */
    private void runUpdate() {
        if (BackgroundScanManager.isKeepAlive(this.manager) || BackgroundScanManager.isBgNotify(this.manager)) {
            try {
                BackgroundScanManager.getUpdater(this.manager).A_2();
                BackgroundScanManager.getUpdater(this.manager).L_2();
                try {
                    // A failure looking up or applying the resource string is ignored so the later
                    // update steps still run.
                    BackgroundScanManager.getUpdater(this.manager).anyValidIdentifierName(this.manager.context.getString(BackgroundScanManager.getResourceId(this.manager, StringDecoder.decode(""), ServiceListener.decode(""))));
                } catch (Exception ignored) {
                }
                if (BackgroundScanManager.isKeepAlive(this.manager) || BackgroundScanManager.isBgNotify(this.manager)) {
                    BackgroundScanManager.getUpdater(this.manager).H_3();
                    BackgroundScanManager.getUpdater(this.manager).anyValidIdentifierName_4();
                }
                if (BackgroundScanManager.isKeepAlive(this.manager) && !BackgroundScanManager.getUpdater(this.manager).k()) {
                    BackgroundScanManager.setScanActive(this.manager, true);
                }
                if (BackgroundScanManager.isBgNotify(this.manager) && !BackgroundScanManager.getUpdater(this.manager).isPatternCurrent()) {
                    BackgroundScanManager.setFlagUpdate(this.manager, true);
                }
                if (BackgroundScanManager.isScanActive(this.manager) || BackgroundScanManager.isFlagUpdate(this.manager)) {
                    BackgroundScanManager.setScanRunning(this.manager, true);
                    BackgroundScanManager.getDbManager().deleteVList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The license check needs scanRunning, which run() clears before the first scan. It
        // therefore fires only if the flag was set again after that reset. Exceptions above are
        // caught first, so this check is always reached.
        if (BackgroundScanManager.isScanRunning(this.manager) && BackgroundScanManager.shouldSendLicense(this.manager)) {
            MvcUtil.sendLicenseCheck(this.manager.context, BackgroundScanManager.getLicenseKey(this.manager));
        }
    }

    @Override
    public final void run() {
        BackgroundScanManager.invokeShowScanNotification(this.manager);
        // The lock is static, so a cycle started on another thread waits here until the current
        // holder unlocks. The notification is shown before this wait.
        BackgroundScanManager.lock.lock();
        try {
            // An init exception is only printed, and SmartMedicJni.loaded below decides whether
            // the cycle continues.
            SmartMedic.init(this.manager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), StringDecoder.decode("") + SmartMedicJni.loaded);
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), ServiceListener.decode(""));
        if (!SmartMedicJni.loaded) {
            BackgroundScanManager.lock.unlock();
            return;
        }
        // Each cycle gets a new updater, and the language, when set, is applied to it before any
        // scan.
        BackgroundScanManager.setUpdater(this.manager, new SmartMedicUpdaterImpl(this.manager.context));
        if (BackgroundScanManager.getLanguage(this.manager) != null) {
            BackgroundScanManager.getUpdater(this.manager).H(BackgroundScanManager.getLanguage(this.manager));
        }
        // The flags are cleared up front so runUpdate and the license check react only to values
        // set during this cycle.
        BackgroundScanManager.setScanRunning(this.manager, false);
        BackgroundScanManager.setScanActive(this.manager, false);
        BackgroundScanManager.setFlagUpdate(this.manager, false);
        CommonUtil.isRun = true;
        CommonUtil.isRunFromBackgroundScanActivity = true;
        // A scan title takes priority: when present it sets the scan source, and the mode is not
        // applied.
        if (BackgroundScanManager.getScanTitle(this.manager) != null) {
            BackgroundScanManager.getUpdater(this.manager).setScanSource(BackgroundScanManager.getScanTitle(this.manager));
        } else {
            BackgroundScanManager.getUpdater(this.manager).setScanMode(BackgroundScanManager.getMode(this.manager));
        }
        if (BackgroundScanManager.isCheckRemote(this.manager)) {
            // Message 12 is posted to the manager's handler, and the sleep makes the scan start at
            // least one second later. An interrupt only shortens the wait.
            BackgroundScanManager.getHandler(this.manager).sendEmptyMessage(12);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), StringDecoder.decode(""));
        // The first scan runs with true, and its result is only logged; the update follows either
        // way.
        boolean doScan = BackgroundScanManager.invokeDoScan(this.manager, true);
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), ServiceListener.decode("") + doScan);
        runUpdate();
        try {
            // A failure reporting state 101 is printed so the license check and second scan still
            // run.
            BackgroundScanManager.invokeHandleScanState(this.manager, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BackgroundScanManager.invokeCheckLicenseFile(this.manager);
        boolean doScan2 = BackgroundScanManager.invokeDoScan(this.manager, false);
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), StringDecoder.decode("") + doScan2);
        // When the second scan returns false, the cycle ends here. It clears the same flags and
        // releases the lock as the normal path does, but skips state 103 and invokeInitScanner.
        if (!doScan2) {
            BackgroundScanManager.setScanRunning(this.manager, false);
            BackgroundScanManager.setScanActive(this.manager, false);
            BackgroundScanManager.setFlagUpdate(this.manager, false);
            BackgroundScanManager.lock.unlock();
            CommonUtil.isRunFromBackgroundScanActivity = false;
            CommonUtil.isRun = false;
            return;
        }
        try {
            // State 103 is reported only after a successful second scan, before the flags are
            // cleared and the scanner is reinitialised.
            BackgroundScanManager.invokeHandleScanState(this.manager, 103);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), ServiceListener.decode(""));
        BackgroundScanManager.setScanRunning(this.manager, false);
        BackgroundScanManager.setScanActive(this.manager, false);
        BackgroundScanManager.setFlagUpdate(this.manager, false);
        BackgroundScanManager.invokeInitScanner(this.manager);
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), StringDecoder.decode(""));
        BackgroundScanManager.lock.unlock();
        CommonUtil.isRunFromBackgroundScanActivity = false;
        CommonUtil.isRun = false;
        VLog.anyValidIdentifierName(BackgroundScanManager.getTag(), ServiceListener.decode(""));
    }
}

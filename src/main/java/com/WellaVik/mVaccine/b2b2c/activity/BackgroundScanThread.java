/*
 * Runs one scan session for a BackgroundScanActivity on its own thread, holding the activity's
 * shared scanLock for the whole session. run initializes SmartMedic and, if the native library did
 * not load, ends the activity with code 1000. Otherwise it attaches a new updater and clears the
 * finish, reset and force flags. Depending on Global.bBackgroundScan, it either updates and then
 * scans, or scans, updates and scans again. scanAndReport performs the update and sets the flags
 * that decide whether the stored list is deleted.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import com.WellaVik.mVaccine.b2b2c.data.ScanOption;
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.MvcUtil;
import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
import com.WellaVik.mVaccine.b2b2c.util.TextUtil;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;

public final class BackgroundScanThread extends Thread {
	/**
	 * Activity whose state this thread reads and writes, mostly through BackgroundScanActivity's
	 * static accessors.
	 */
	public final BackgroundScanActivity activity;

	public BackgroundScanThread(BackgroundScanActivity activity) {
		this.activity = activity;
	}

	// Runs the updater and clears the cached list when a check reports a change
	private void scanAndReport() {
		// The update runs only when an engine or pattern check is enabled. Otherwise only the
		// license report at the end can happen, using whatever finish flag run last set.
		if (BackgroundScanActivity.isCheckEngineUpdate(activity) || BackgroundScanActivity.isCheckPatternUpdate(activity)) {
			try {
				BackgroundScanActivity.getUpdater(activity).prepareUpdate();
				BackgroundScanActivity.getUpdater(activity).checkUpdate();

				// A failure to look up or set the status text is swallowed so that it cannot abort
				// the update.
				try {
					BackgroundScanActivity.getUpdater(activity).setStatusText(activity.getString(BackgroundScanActivity.findResourceId(activity, ScanOption.text(""), TextUtil.text((Object) ""))));
				} catch (Exception e) {
				}

				if (BackgroundScanActivity.isCheckEngineUpdate(activity) || BackgroundScanActivity.isCheckPatternUpdate(activity)) {
					BackgroundScanActivity.getUpdater(activity).applyUpdate();
					BackgroundScanActivity.getUpdater(activity).refreshDatabase();
				}

				// An engine that is not current after the update sets the reset flag, and a
				// pattern that is not current sets the force flag.
				if (BackgroundScanActivity.isCheckEngineUpdate(activity)) {
					if (!BackgroundScanActivity.getUpdater(activity).isEngineCurrent()) {
						BackgroundScanActivity.setResetScanner(activity, true);
					}
				}

				if (BackgroundScanActivity.isCheckPatternUpdate(activity)) {
					if (!BackgroundScanActivity.getUpdater(activity).isPatternCurrent()) {
						BackgroundScanActivity.setForceUpdate(activity, true);
					}
				}

				// Either flag marks the scan finished and deletes the stored list, so any later
				// report goes out without it.
				if (BackgroundScanActivity.isResetScanner(activity) || BackgroundScanActivity.isForceUpdate(activity)) {
					BackgroundScanActivity.setFinishScan(activity, true);
					BackgroundScanActivity.getDbManager().deleteVList();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The license info is sent only when the update step marked the scan finished and the
		// activity asked for the list to be sent.
		if (BackgroundScanActivity.isFinishScan(activity) && activity.sendVList)
			MvcUtil.sendLicenseInfo(activity.getApplicationContext(), activity.reportTarget);
	}

	@Override
	public void run() {
		// The lock is taken before any work, and each of the four return paths below releases it.
		BackgroundScanActivity.scanLock.lock();

		try {
			SmartMedic.init(activity.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}

		VLog.log(BackgroundScanActivity.getTag(), ScanOption.text("") + SmartMedicJni.loaded);

		VLog.log(BackgroundScanActivity.getTag(), TextUtil.text((Object) ""));
		// With no native library there is no scan: resultSent is set, the activity gets code 1000
		// with an empty array, and the thread exits.
		if (!SmartMedicJni.loaded) {
			activity.resultSent = true;
			ScanNotifier.finishWithResult(activity, 1000, new String[0]);
			activity.finish();
			BackgroundScanActivity.scanLock.unlock();
			return;
		}

		BackgroundScanActivity.setUpdater(activity, new SmartMedicUpdaterImpl(activity.getApplicationContext()));

		if (BackgroundScanActivity.getResultAction(activity) != null) {
			BackgroundScanActivity.getUpdater(activity).setResultKey(BackgroundScanActivity.getResultAction(activity));
		}

		// These flags are cleared before the update so that values from an earlier session cannot
		// trigger a reset or deletion.
		BackgroundScanActivity.setFinishScan(activity, false);
		BackgroundScanActivity.setResetScanner(activity, false);
		BackgroundScanActivity.setForceUpdate(activity, false);

		CommonUtil.isRun = true;
		CommonUtil.isRunFromBackgroundScanActivity = true;
		// A scan caller, when present, is passed to the updater instead of the scan mode.
		if (BackgroundScanActivity.getScanCaller(activity) != null) {
			BackgroundScanActivity.getUpdater(activity).setScanSource(BackgroundScanActivity.getScanCaller(activity));
		} else {
			BackgroundScanActivity.getUpdater(activity).setScanMode(BackgroundScanActivity.getScanMode(activity));
		}

		// When results are to be shown, message 12 goes to the activity's handler, followed by a
		// one-second pause before scanning.
		if (BackgroundScanActivity.isNotifyResult(activity)) {
			BackgroundScanActivity.getHandler(activity).sendEmptyMessage(12);
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		VLog.log(BackgroundScanActivity.getTag(), ScanOption.text(""));
		// A value of 0 selects update-then-scan. Any other value scans first, updates, and then
		// scans again.
		if (Global.bBackgroundScan == 0) {
			scanAndReport();
			try {
				BackgroundScanActivity.setScanProgress(activity, 102);
			} catch (Exception e) {
				e.printStackTrace();
			}

			BackgroundScanActivity.runCheckLicense(activity);

			boolean malwareFound = BackgroundScanActivity.runCheckAndScan(activity, false);
			VLog.log(BackgroundScanActivity.getTag(), TextUtil.text((Object) "") + malwareFound);
			// If nothing is found, the flags and globals are cleared and the thread returns
			// without calling runInitScanner.
			if (!malwareFound) {
				BackgroundScanActivity.setFinishScan(activity, false);
				BackgroundScanActivity.setResetScanner(activity, false);
				BackgroundScanActivity.setForceUpdate(activity, false);
				BackgroundScanActivity.scanLock.unlock();
				CommonUtil.isRunFromBackgroundScanActivity = false;
				CommonUtil.isRun = false;
				return;
			} else {
				VLog.log(BackgroundScanActivity.getTag(), ScanOption.text(""));
			}
		} else {
			// In silent mode the activity finishes with 1400 before any scan, but this thread
			// keeps running the rest of the session.
			if (activity.silentMode) {
				activity.resultSent = true;
				activity.setResult(1400);
				activity.finish();
			}

			// The first scan passes true. A positive result finishes the activity with 1400, yet
			// the update and the second scan still run.
			boolean malwareFound = BackgroundScanActivity.runCheckAndScan(activity, true);
			VLog.log(BackgroundScanActivity.getTag(), TextUtil.text((Object) "") + malwareFound);
			if (malwareFound) {
				activity.resultSent = true;
				activity.setResult(1400);
				activity.finish();
			}

			scanAndReport();
			try {
				BackgroundScanActivity.setScanProgress(activity, 101);
			} catch (Exception e) {
				e.printStackTrace();
			}

			BackgroundScanActivity.runCheckLicense(activity);

			// The second scan passes false and runs after the update, so it uses any refreshed
			// engine or pattern data.
			malwareFound = BackgroundScanActivity.runCheckAndScan(activity, false);
			VLog.log(BackgroundScanActivity.getTag(), ScanOption.text("") + malwareFound);
			if (!malwareFound) {
				BackgroundScanActivity.setFinishScan(activity, false);
				BackgroundScanActivity.setResetScanner(activity, false);
				BackgroundScanActivity.setForceUpdate(activity, false);
				BackgroundScanActivity.scanLock.unlock();
				CommonUtil.isRunFromBackgroundScanActivity = false;
				CommonUtil.isRun = false;
				return;
			}

			activity.resultSent = true;
			activity.setResult(1400);
			activity.finish();

			try {
				BackgroundScanActivity.setScanProgress(activity, 103);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		VLog.log(BackgroundScanActivity.getTag(), TextUtil.text((Object) ""));
		// runInitScanner is reached only after a scan reports true, with the flags cleared
		// beforehand.
		BackgroundScanActivity.setFinishScan(activity, false);
		BackgroundScanActivity.setResetScanner(activity, false);
		BackgroundScanActivity.setForceUpdate(activity, false);
		BackgroundScanActivity.runInitScanner(activity);

		VLog.log(BackgroundScanActivity.getTag(), ScanOption.text(""));
		BackgroundScanActivity.scanLock.unlock();
		CommonUtil.isRunFromBackgroundScanActivity = false;
		CommonUtil.isRun = false;
		VLog.log(BackgroundScanActivity.getTag(), TextUtil.text((Object) ""));
	}
}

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
	public final BackgroundScanActivity activity;

	public BackgroundScanThread(BackgroundScanActivity activity) {
		this.activity = activity;
	}

	// Runs the updater and clears the cached list when a check reports a change
	private void scanAndReport() {
		if (BackgroundScanActivity.isAutoScan(activity) || BackgroundScanActivity.isAppScanEnabled(activity)) {
			try {
				BackgroundScanActivity.getUpdater(activity).prepareUpdate();
				BackgroundScanActivity.getUpdater(activity).checkUpdate();

				try {
					BackgroundScanActivity.getUpdater(activity).setStatusText(activity.getString(BackgroundScanActivity.getStringResId(activity, ScanOption.text(""), TextUtil.text((Object) ""))));
				} catch (Exception e) {
				}

				if (BackgroundScanActivity.isAutoScan(activity) || BackgroundScanActivity.isAppScanEnabled(activity)) {
					BackgroundScanActivity.getUpdater(activity).applyUpdate();
					BackgroundScanActivity.getUpdater(activity).refreshDatabase();
				}

				if (BackgroundScanActivity.isAutoScan(activity)) {
					if (!BackgroundScanActivity.getUpdater(activity).isEngineCurrent()) {
						BackgroundScanActivity.setScannerReset(activity, true);
					}
				}

				if (BackgroundScanActivity.isAppScanEnabled(activity)) {
					if (!BackgroundScanActivity.getUpdater(activity).isPatternCurrent()) {
						BackgroundScanActivity.setForceUpdate(activity, true);
					}
				}

				if (BackgroundScanActivity.isScannerReset(activity) || BackgroundScanActivity.isForceUpdate(activity)) {
					BackgroundScanActivity.setScanFinished(activity, true);
					BackgroundScanActivity.getDbManager().deleteVList();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (BackgroundScanActivity.isScanFinished(activity) && BackgroundScanActivity.needsLicenseCheck(activity))
			MvcUtil.sendLicenseCheck(activity.getApplicationContext(), BackgroundScanActivity.getPackageFilter(activity));
	}

	@Override
	public void run() {
		BackgroundScanActivity.lock.lock();

		try {
			SmartMedic.init(activity.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}

		VLog.log(BackgroundScanActivity.getLogTag(), ScanOption.text("") + SmartMedicJni.loaded);

		VLog.log(BackgroundScanActivity.getLogTag(), TextUtil.text((Object) ""));
		if (!SmartMedicJni.loaded) {
			activity.finishRequested = true;
			ScanNotifier.notifyUser(activity, 1000, new String[0]);
			activity.finish();
			BackgroundScanActivity.lock.unlock();
			return;
		}

		BackgroundScanActivity.setUpdater(activity, new SmartMedicUpdaterImpl(activity.getApplicationContext()));

		if (BackgroundScanActivity.getResultKey(activity) != null) {
			BackgroundScanActivity.getUpdater(activity).setResultKey(BackgroundScanActivity.getResultKey(activity));
		}

		BackgroundScanActivity.setScanFinished(activity, false);
		BackgroundScanActivity.setScannerReset(activity, false);
		BackgroundScanActivity.setForceUpdate(activity, false);

		CommonUtil.isRun = true;
		CommonUtil.isRunFromBackgroundScanActivity = true;
		if (BackgroundScanActivity.getScanSource(activity) != null) {
			BackgroundScanActivity.getUpdater(activity).setScanSource(BackgroundScanActivity.getScanSource(activity));
		} else {
			BackgroundScanActivity.getUpdater(activity).setScanMode(BackgroundScanActivity.getScanMode(activity));
		}

		if (BackgroundScanActivity.isResultNotify(activity)) {
			BackgroundScanActivity.getHandler(activity).sendEmptyMessage(12);
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		VLog.log(BackgroundScanActivity.getLogTag(), ScanOption.text(""));
		if (Global.bBackgroundScan == 0) {
			scanAndReport();
			try {
				BackgroundScanActivity.setProgress(activity, 102);
			} catch (Exception e) {
				e.printStackTrace();
			}

			BackgroundScanActivity.prepareScan(activity);

			boolean malwareFound = BackgroundScanActivity.checkAndScan(activity, false);
			VLog.log(BackgroundScanActivity.getLogTag(), TextUtil.text((Object) "") + malwareFound);
			if (!malwareFound) {
				BackgroundScanActivity.setScanFinished(activity, false);
				BackgroundScanActivity.setScannerReset(activity, false);
				BackgroundScanActivity.setForceUpdate(activity, false);
				BackgroundScanActivity.lock.unlock();
				CommonUtil.isRunFromBackgroundScanActivity = false;
				CommonUtil.isRun = false;
				return;
			} else {
				VLog.log(BackgroundScanActivity.getLogTag(), ScanOption.text(""));
			}
		} else {
			if (activity.logEnabled) {
				activity.finishRequested = true;
				activity.setResult(1400);
				activity.finish();
			}

			boolean malwareFound = BackgroundScanActivity.checkAndScan(activity, true);
			VLog.log(BackgroundScanActivity.getLogTag(), TextUtil.text((Object) "") + malwareFound);
			if (malwareFound) {
				activity.finishRequested = true;
				activity.setResult(1400);
				activity.finish();
			}

			scanAndReport();
			try {
				BackgroundScanActivity.setProgress(activity, 101);
			} catch (Exception e) {
				e.printStackTrace();
			}

			BackgroundScanActivity.prepareScan(activity);

			malwareFound = BackgroundScanActivity.checkAndScan(activity, false);
			VLog.log(BackgroundScanActivity.getLogTag(), ScanOption.text("") + malwareFound);
			if (!malwareFound) {
				BackgroundScanActivity.setScanFinished(activity, false);
				BackgroundScanActivity.setScannerReset(activity, false);
				BackgroundScanActivity.setForceUpdate(activity, false);
				BackgroundScanActivity.lock.unlock();
				CommonUtil.isRunFromBackgroundScanActivity = false;
				CommonUtil.isRun = false;
				return;
			}

			activity.finishRequested = true;
			activity.setResult(1400);
			activity.finish();

			try {
				BackgroundScanActivity.setProgress(activity, 103);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		VLog.log(BackgroundScanActivity.getLogTag(), TextUtil.text((Object) ""));
		BackgroundScanActivity.setScanFinished(activity, false);
		BackgroundScanActivity.setScannerReset(activity, false);
		BackgroundScanActivity.setForceUpdate(activity, false);
		BackgroundScanActivity.runInitScanner(activity);

		VLog.log(BackgroundScanActivity.getLogTag(), ScanOption.text(""));
		BackgroundScanActivity.lock.unlock();
		CommonUtil.isRunFromBackgroundScanActivity = false;
		CommonUtil.isRun = false;
		VLog.log(BackgroundScanActivity.getLogTag(), TextUtil.text((Object) ""));
	}
}

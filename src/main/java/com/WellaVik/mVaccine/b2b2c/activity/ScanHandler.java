/*
 * Turns messages posted to the scan screen's handler into label updates, dialogs, toasts and
 * activity finishes on the ScanActivity it wraps. A message whose obj is a Bundle is only a
 * progress-dialog update, and msg.what is ignored for it; otherwise msg.what picks one branch of
 * the switch. Codes 0 and 1 refresh the title, message, status and progress labels from scanner
 * state. Codes 10 and 12 create the progress dialog that later Bundle messages feed, and code 11
 * dismisses it. Codes 16 and 97 rebuild the result list after a scan and either hand it to the
 * listener or finish. Code 0 can open a dialog and post a delayed code 100, which counts ticks on
 * activity.retryIndex and can end the activity.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption;
import com.WellaVik.mVaccine.util.ScanFinishThread;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;
import com.solrelia.smartmedic.VLog;
import com.text.codec.core.StringCodec;

import java.util.ArrayList;

/**
 * Runs on whatever Looper it is created on; every branch touches views and dialogs of the
 * activity, so messages must be delivered on that activity's UI thread.
 */
public final class ScanHandler extends Handler {
	/**
	 * Holds a strong reference to the activity; all state read or written here (counts, texts,
	 * flags, dialogs) lives on it.
	 */
	public final ScanActivity activity;

	public ScanHandler(ScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String product = "";
		int percent;
		// Senders must put either a Bundle or nothing in msg.obj; any other object makes this cast
		// throw ClassCastException before any branch runs.
		Bundle bundle = (Bundle) msg.obj;
		// A bundle carries a progress update for the progress dialog
		if (bundle != null) {
			// The key checked here and the key read on the next line come from two different
			// decode calls; getInt returns 0 if the second key is absent.
			if (bundle.containsKey(CheckRemoteOption.decode(""))) {
				int progress = bundle.getInt(StringCodec.decode(""));
				// The progress dialog exists only after code 10 or 12 has run; earlier Bundle
				// messages are dropped silently.
				if (!this.activity.isFinishing()
						&& ScanActivity.getProgressDialog(this.activity) != null) {
					// The dialog is shown on the first update that finds it hidden, so code 10 can
					// build it without showing it and the first progress value brings it up.
					if (!ScanActivity.getProgressDialog(this.activity)
							.isShowing()) {
						ScanActivity.getProgressDialog(this.activity).show();
					}
					ScanActivity.getProgressDialog(this.activity).setProgress(
							progress);
				}
			}
			// Returns whether or not the key matched, so a Bundle message never reaches the switch
			// even when msg.what is set.
			return;
		}
		// Codes with no case, such as 6 to 8, fall out of the switch and do nothing.
		switch (msg.what) {
		case 0:
			// Unlike code 1, code 0 leaves the scan button alone while hideScanButton is true.
			if (!this.activity.hideScanButton) {
				ScanActivity.getScanButton(this.activity).setEnabled(true);
				ScanActivity.getScanButton(this.activity).setFocusable(true);
				ScanActivity.getScanButton(this.activity).setClickable(true);
				ScanActivity.getScanButton(this.activity).setSoundEffectsEnabled(true);
			}

			// Runs before the labels are rebuilt, so the texts set below see whatever state
			// progressMaxTerm leaves on the activity.
			this.activity.progressMaxTerm();

			// A null result name leaves product as the empty string, so the title then holds only
			// its prefix.
			if (ScanActivity.getResultAppName(this.activity) != null) {
				// Long names are shortened to their head and tail
				if (ScanActivity.getResultAppName(this.activity).length() <= 28
						|| ScanActivity.getResultAppName(this.activity).length() < 15) {
					product = ScanActivity.getResultAppName(this.activity);
				} else {
					// For a 40-character name this keeps characters 0 to 9, appends the separator,
					// then keeps the last 15 (indexes 25 to 39). That gives 25 name characters
					// plus the separator. Names of 28 characters or fewer are shown whole.
					product = new StringBuilder()
							.insert(0,
									ScanActivity.getResultAppName(
											this.activity).substring(0, 10))
							.append(CheckRemoteOption.decode(""))
							.append(ScanActivity.getResultAppName(
									this.activity).substring(ScanActivity.getResultAppName(this.activity).length() - 15))
							.toString();
				}
			}
			
			TextView titleText = ScanActivity.getTitleText(this.activity);
			StringBuilder titleString = new StringBuilder();
			ScanActivity scanActivity = this.activity;
			// Each label is built from a string resource looked up by name through getResourceId,
			// with the live value appended after it.
			titleString.insert(0,
					scanActivity.getString(scanActivity.getResourceId(
							StringCodec.decode(""),
							CheckRemoteOption.decode("")))).append(product);
			titleText.setText(titleString.toString());
			
			TextView messageText = ScanActivity.getMessageText(this.activity);
			StringBuilder messageString = new StringBuilder();
			ScanActivity scanActivity2 = this.activity;
			messageString.insert(0,
					scanActivity2.getString(scanActivity2.getResourceId(
							StringCodec.decode(""),
							CheckRemoteOption.decode(""))))
					.append(ScanActivity.getScannedCount(this.activity));
			messageText.setText(messageString.toString());

			// statusText is a field of the activity. Code 0 may replace it below with a view from
			// its dialog, so later updates then write into that dialog.
			TextView statusText = this.activity.statusText;
			StringBuilder statusString = new StringBuilder();
			ScanActivity scanActivity3 = this.activity;
			statusString.insert(0,
					scanActivity3.getString(scanActivity3.getResourceId(
							StringCodec.decode(""),
							CheckRemoteOption.decode(""))))
					.append(ScanActivity.getScanner(this.activity).getStatus());
			statusText.setText(statusString.toString());

			// In dual-engine mode the progress label shows the completed count and the error count
			// between decoded separators; otherwise it shows only the completed count.
			if (!ScanActivity.isDualEngine(this.activity)) {
				TextView progressText = ScanActivity.getProgressText(this.activity);
				StringBuilder progressString = new StringBuilder();
				ScanActivity scanActivity4 = this.activity;
				progressString.insert(0,
						scanActivity4.getString(scanActivity4.getResourceId(
								StringCodec.decode(""),
								CheckRemoteOption.decode("")))).append(
						ScanActivity.getCompletedCount(this.activity));
				progressText.setText(progressString.toString());
			} else {
				TextView progressText2 = ScanActivity.getProgressText(this.activity);
				StringBuilder progressString2 = new StringBuilder();
				ScanActivity scanActivity5 = this.activity;
				progressString2 = progressString2
						.insert(0,
								scanActivity5.getString(scanActivity5
										.getResourceId(
												StringCodec.decode(""),
												CheckRemoteOption.decode(""))))
						.append(ScanActivity.getCompletedCount(this.activity))
						.append(StringCodec.decode(""))
						.append(ScanActivity.getErrorCount(this.activity))
						.append(CheckRemoteOption.decode(""));
				progressText2.setText(progressString2.toString());
			}

			// Captures the scanner status only while logMessage is an empty string. A null value
			// stays null, and a value that is already set is never overwritten.
			if (this.activity.logMessage != null && this.activity.logMessage.length() == 0) {
				this.activity.logMessage = ScanActivity.getScanner(this.activity)
						.getStatus();
			}

			// The report is captured the same way: only the first time reportText is found empty.
			if (this.activity.reportText != null && this.activity.reportText.length() == 0) {
				this.activity.reportText = ScanActivity.getScanner(this.activity)
						.getReport();
			}

			// The version is recorded only in dual-engine mode and only while the stored version
			// text is an empty string.
			if (ScanActivity.isDualEngine(this.activity)
					&& ScanActivity.getVersionInfo(this.activity) != null
					&& ScanActivity.getVersionInfo(this.activity).length() == 0) {
				ScanActivity.setVersionInfo(this.activity,
						ScanActivity.getScanner(this.activity).getVersion());
			}

			long currentTime = System.currentTimeMillis();
			// Whole seconds, truncated: 3,999 ms gives 3, which does not pass the "> 3" test
			// below.
			int elapsedSeconds = (int) ((currentTime - ScanActivity.getScanStartTime(this.activity)) / 1000L);

			int scannedCount = ScanActivity.getScannedCount(this.activity);
			// Integer percent, truncated: 44 scanned of 50 gives 88, while 45 of 50 gives 90,
			// which no longer counts as under 90.
			percent = (scannedCount * 100) / ScanActivity.getTotalCount(this.activity);

			// The dialog path is taken only for a full, unlicensed scan that has run past 3
			// seconds and is still below 90 percent.
			if (this.activity.isFullScan 
					&& !this.activity.isLicensed
					&& elapsedSeconds > 3
					&& percent < 90) {
				
				// When the update check flag is off, the else branch only sets isResumed, which
				// makes later code 100 ticks return without finishing.
				if (ScanActivity.isCheckUpdate(this.activity)) {
					ScanActivity.setDialogRef(this.activity, new Dialog(this.activity));
					
					// A plain Dialog is built from a layout resource looked up by name and stored
					// on the activity, so later lookups reach its views.
					ScanActivity.getDialogRef(this.activity).setContentView(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode("")));
					
					// Window flag 2 is FLAG_DIM_BEHIND and 32 is FLAG_NOT_TOUCH_MODAL, so the
					// activity behind stays undimmed and receives touches outside the dialog.
					ScanActivity.getDialogRef(this.activity).getWindow().clearFlags(2);
					
					ScanActivity.getDialogRef(this.activity).getWindow().setFlags(32, 32);
					
					// Setting isLicensed before showing makes the "!isLicensed" test fail on later
					// code 0 messages, so only one such dialog is built.
					this.activity.isLicensed = true;
					if (!this.activity.isFinishing()) {
						ScanActivity.getDialogRef(this.activity).show();
					}
					
					// Points the activity's status text at a view inside the new dialog;
					// statusText updates from later code 0 messages land there.
					ScanActivity.setStatusText(this.activity, (TextView) ScanActivity.getDialogRef(this.activity).findViewById(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))));
					
					// Posts one code 100 message after one second through the activity's handler
					// field; case 100 handles it.
					this.activity.handler.sendEmptyMessageDelayed(100, 1000L);
					
					// The cancel button is looked up in the dialog after show(), stored on the
					// activity, and enabled with the same four calls used for the scan button.
					ScanActivity.setCancelButton(this.activity, (Button) ScanActivity.getDialogRef(this.activity).findViewById(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))));
					
					ScanActivity.getCancelButton(this.activity).setEnabled(true);
					ScanActivity.getCancelButton(this.activity).setFocusable(true);
					ScanActivity.getCancelButton(this.activity).setClickable(true);
					ScanActivity.getCancelButton(this.activity).setSoundEffectsEnabled(true);
					// The click listener receives this handler, not the activity.
					ScanActivity.getCancelButton(this.activity).setOnClickListener(new PbkdfUtil(this));
					return;
				} else {
					this.activity.isResumed = true;
					return;
				}
			}
			
			return;
		// Same label refresh as code 0, but the scan button is always re-enabled, and the prefixes
		// come from decoded literals rather than string resources.
		case 1:
			ScanActivity.getScanButton(this.activity).setEnabled(true);
			ScanActivity.getScanButton(this.activity).setFocusable(true);
			ScanActivity.getScanButton(this.activity).setClickable(true);
			ScanActivity.getScanButton(this.activity).setSoundEffectsEnabled(true);
			
			this.activity.progressMaxTerm();
			
			if (ScanActivity.getResultAppName(this.activity) != null) {
				if (ScanActivity.getResultAppName(this.activity).length() <= 28
						|| ScanActivity.getResultAppName(this.activity).length() < 15) {
					product = ScanActivity.getResultAppName(this.activity);
				} else {
					product = new StringBuilder()
							.insert(0,
									ScanActivity.getResultAppName(
											this.activity).substring(0, 10))
							.append(StringCodec.decode(""))
							.append(ScanActivity.getResultAppName(
									this.activity).substring(ScanActivity.getResultAppName(this.activity).length() - 15))
							.toString();
				}
			}
			
			TextView titleText1 = ScanActivity.getTitleText(this.activity);
			StringBuilder titleString1 = new StringBuilder();
			// No logMessage, reportText or version capture and no dialog check happen on this
			// path.
			titleString1.insert(0, CheckRemoteOption.decode("")).append(product);
			titleText1.setText(titleString1.toString());
			
			TextView messageText1 = ScanActivity.getMessageText(this.activity);
			StringBuilder messageString1 = new StringBuilder();
			messageString1.insert(0, StringCodec.decode(""))
					.append(ScanActivity.getScannedCount(this.activity));
			messageText1.setText(messageString1.toString());
			
			if (!ScanActivity.isDualEngine(this.activity)) {
				TextView progressText3 = ScanActivity.getProgressText(this.activity);
				StringBuilder progressString3 = new StringBuilder();
				progressString3.insert(0, CheckRemoteOption.decode("")).append(ScanActivity.getCompletedCount(this.activity));
				progressText3.setText(progressString3.toString());
			} else {
				TextView progressText4 = ScanActivity.getProgressText(this.activity);
				StringBuilder progressString4 = new StringBuilder();
				progressString4.insert(0,
						StringCodec.decode(""))
						.append(ScanActivity.getCompletedCount(this.activity))
						.append(CheckRemoteOption.decode(""))
						.append(ScanActivity.getErrorCount(this.activity))
						.append(StringCodec.decode(""));
				progressText4.setText(progressString4.toString());
			}
			
			TextView statusText1 = this.activity.statusText;
			StringBuilder statusString1 = new StringBuilder();
			statusString1.insert(0, CheckRemoteOption.decode(""))
					.append(ScanActivity.getScanner(this.activity).getStatus());
			statusText1.setText(statusString1.toString());
			return;
		// Code 2 is accepted and ignored.
		case 2:
			return;
		// Only setEnabled is restored here; focusable, clickable and sound effects keep whatever
		// state they had.
		case 3:
			ScanActivity.getScanButton(this.activity).setEnabled(true);
			return;
		// A non-cancelable alert: the back key cannot close it, so its one button with
		// ResponseListener is the only way out.
		case 4:
			AlertDialog alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(StringCodec.decode(""))
					.setMessage(CheckRemoteOption.decode(""))
					.setCancelable(false)
					.setPositiveButton(StringCodec.decode(""),
							new ResponseListener(this)).create();
			// Every dialog show is skipped while the activity is finishing, so no window is
			// attached to an activity that is going away.
			if (!this.activity.isFinishing() && alertDialog != null) {
				alertDialog.show();
				return;
			}
			return;
		// Shows the toast for code 5, then finishes with result 1000 and closes the activity.
		case 5:
			Global.ToastMessage(this.activity.getBaseContext(), 5);
			ScanNotifier.finishWithResult(
					this.activity, 1000, new String[0]);
			this.activity.finish();
			return;
		// Codes 9, 13, 14 and 15 only pass their own code to Global.ToastMessage.
		case 9:
			Global.ToastMessage(this.activity.getBaseContext(), 9);
			return;
		// Builds a horizontal-style (style 1) progress dialog without showing it; the first Bundle
		// update shows it.
		case 10:
			ScanActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
			ScanActivity.getProgressDialog(this.activity).setProgressStyle(1);
			ProgressDialog progressDialog3 = ScanActivity.getProgressDialog(this.activity);
			ScanActivity scanActivity6 = this.activity;
			progressDialog3.setMessage(scanActivity6.getString(scanActivity6.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode(""))));
			return;
		// Dismisses the current dialog but keeps the reference, so a later Bundle update can show
		// it again.
		case 11:
			if (ScanActivity.getProgressDialog(this.activity) != null && !this.activity.isFinishing()) {
				ScanActivity.getProgressDialog(this.activity).dismiss();
			}
			return;
		// Builds a spinner-style (style 0) progress dialog and shows it at once; it replaces any
		// dialog stored earlier without dismissing that one.
		case 12:
			ScanActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
			ScanActivity.getProgressDialog(this.activity).setProgressStyle(0);
			ProgressDialog progressDialog = ScanActivity.getProgressDialog(this.activity);
			ScanActivity scanActivity5 = this.activity;
			progressDialog.setMessage(scanActivity5.getString(scanActivity5.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode(""))));
			
			if (!this.activity.isFinishing() && ScanActivity.getProgressDialog(this.activity) != null) {
				ScanActivity.getProgressDialog(this.activity).show();
			}
			return;
		case 13:
			Global.ToastMessage(this.activity.getBaseContext(), 13);
			return;
		case 14:
			Global.ToastMessage(this.activity.getBaseContext(), 14);
			return;
		case 15:
			Global.ToastMessage(this.activity.getBaseContext(), 15);
			return;
		// Runs after a scan ends; code 97 repeats the same steps, differing only in its log line
		// and its finish result.
		case 16:
			PackageManager pm3 = this.activity.getApplicationContext().getPackageManager();
			
			// When device checking is on and device info is non-empty, the refreshed full list is
			// handed to a ScanFinishThread. That thread runs in the background and does not delay
			// the steps below.
			if (ScanActivity.isDeviceCheck(this.activity) && ScanActivity.getDeviceInfo(this.activity) != null && !ScanActivity.getDeviceInfo(this.activity).equalsIgnoreCase("")) {
				ArrayList virusList = ScanActivity.getDbManager().renewalVList(this.activity.getPackageManager(), ScanActivity.getDbManager().getVList());
				
				if (virusList != null && virusList.size() > 0) {
					new ScanFinishThread(this.activity.getApplicationContext(), ScanActivity.getDeviceInfo(this.activity), virusList).start();
				}
			}
			
			// With log detail on, the item list is the full list; otherwise it is only the malware
			// list. Both are passed through renewalVList with the package manager.
			if (ScanActivity.isShowLogDetail(this.activity)) {
				ScanActivity.setItemList(this.activity, ScanActivity.getDbManager().renewalVList(pm3, ScanActivity.getDbManager().getVList()));
			} else {
				ScanActivity.setItemList(this.activity, ScanActivity.getDbManager().renewalVList(pm3, ScanActivity.getDbManager().getMalwareList()));
			}
			
			// With at least one item, the listener (if one is registered) gets the list and the
			// activity stays open; an empty or null list falls through to finishing.
			if (ScanActivity.getItemList(this.activity) != null && ScanActivity.getItemList(this.activity).size() >= 1) {
				if (ScanActivity.getScanListener() != null) {
					ScanActivity.getScanListener().onScanComplete(ScanActivity.getItemList(this.activity));
				}
				
				ScanActivity.setScanDone(this.activity, ScanActivity.isScanDone(this.activity));
				return;
			}
			
			// Code 16 finishes with result 1230, while code 97 uses 1000 for the same empty-list
			// case.
			ScanNotifier.finishWithResult(
					this.activity, 1230, new String[0]);
			this.activity.finish();
			return;
		// Title, message and button text all come from string resources; the only button carries
		// Logger2.
		case 92:
			String invalid_package_message = this.activity.getString(this.activity.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode("")));
			
			AlertDialog invalid_package_alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(this.activity.getString(this.activity.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode(""))))
					.setMessage(invalid_package_message)
					.setCancelable(false)
					.setPositiveButton(this.activity.getString(this.activity.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode(""))), new Logger2(this)).create();
			if (!this.activity.isFinishing() && invalid_package_alertDialog != null) {
				invalid_package_alertDialog.show();
			}
			return;
		case 93:
			String invalid_users_message = "";
			// With auto-scan on, the message is prefixed with the rooting app value and a
			// separator; otherwise it is the resource text alone.
			if (ScanActivity.isEnableAutoScan(this.activity)) {
				invalid_users_message = new StringBuilder().insert(0, ScanActivity.getRootingApp(this.activity)).append(CheckRemoteOption.decode("")).append(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode("")))).toString();
			} else {
				invalid_users_message = this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode("")));
			}
				
			AlertDialog invalid_user_alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setMessage(invalid_users_message)
					.setCancelable(false)
					.setPositiveButton(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))), new ConfirmListener(this)).create();
			if (!this.activity.isFinishing() && invalid_user_alertDialog != null) {
				invalid_user_alertDialog.show();
				return;
			}
			return;
		// Same non-cancelable single-button pattern, with PasswordCallbackListener on the button.
		case 94:
			String invalid_vacccine_message = this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode("")));
			
			AlertDialog invalid_vaccine_alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setMessage(invalid_vacccine_message)
					.setCancelable(false)
					.setPositiveButton(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))), new PasswordCallbackListener(this)).create();
			if (!this.activity.isFinishing() && invalid_vaccine_alertDialog != null) {
				invalid_vaccine_alertDialog.show();
				return;
			}
			return;
		// Same pattern, with DismissListener on the button.
		case 95:
			AlertDialog changed_package_alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setMessage(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setCancelable(false)
					.setPositiveButton(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))), new DismissListener(this)).create();
			if (!this.activity.isFinishing() && changed_package_alertDialog != null) {
				changed_package_alertDialog.show();
				return;
			}
			return;
		// The only alert here with two buttons: RetryListener on the positive one and
		// PermissionChecker on the negative one.
		case 96:
			AlertDialog error_alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setMessage(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setCancelable(false)
					.setPositiveButton(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))),
							new RetryListener(this))
					.setNegativeButton(
							this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))),
							new PermissionChecker(this)).create();
			if (!this.activity.isFinishing() && error_alertDialog != null) {
				error_alertDialog.show();
				return;
			}
			return;
		case 97:
			PackageManager pm2 = this.activity.getApplicationContext().getPackageManager();
			// Logs the item-list size as it was before the refresh below, writing 0 when the list
			// is still null.
			VLog.log(ScanActivity.getLogTag(), new StringBuilder().insert(0, StringCodec.decode("")).append(ScanActivity.getItemList(this.activity) == null ? 0 : ScanActivity.getItemList(this.activity).size()).toString());
			
			if (ScanActivity.isDeviceCheck(this.activity) && ScanActivity.getDeviceInfo(this.activity) != null && !ScanActivity.getDeviceInfo(this.activity).equalsIgnoreCase("")) {
				ArrayList virusList = ScanActivity.getDbManager().renewalVList(this.activity.getPackageManager(), ScanActivity.getDbManager().getVList());
				if (virusList != null && virusList.size() > 0) {
					new ScanFinishThread(this.activity.getApplicationContext(), ScanActivity.getDeviceInfo(this.activity), virusList).start();
				}
			}
			
			if (ScanActivity.isShowLogDetail(this.activity)) {
				ScanActivity.setItemList(this.activity, ScanActivity.getDbManager().renewalVList(pm2, ScanActivity.getDbManager().getVList()));
			} else {
				ScanActivity.setItemList(this.activity, ScanActivity.getDbManager().renewalVList(pm2, ScanActivity.getDbManager().getMalwareList()));
			}
			
			if (ScanActivity.getItemList(this.activity) != null && ScanActivity.getItemList(this.activity).size() >= 1) {
				if (ScanActivity.getScanListener() != null) {
					ScanActivity.getScanListener().onScanComplete(ScanActivity.getItemList(this.activity));
				}
				ScanActivity.setScanDone(this.activity, ScanActivity.isScanDone(this.activity));
				return;
			}
			
			// An empty list ends the activity with result 1000.
			ScanNotifier.finishWithResult(this.activity, 1000, new String[0]);
			this.activity.finish();
			return;
		// Unlike the other alerts, the button label here is a decoded literal, not a string
		// resource; ExitListener handles the click.
		case 98:
			AlertDialog eula_alertDialog = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(this.activity.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode(""))))
					.setMessage(this.activity.getString(this.activity.getResourceId(CheckRemoteOption.decode(""), StringCodec.decode("")))).setCancelable(false)
					.setPositiveButton(CheckRemoteOption.decode(""), new ExitListener(this)).create();
			if (!this.activity.isFinishing() && eula_alertDialog != null) {
				eula_alertDialog.show();
				return;
			}
			return;
		// Finishes with result 1100 and no toast.
		case 99:
			ScanNotifier.finishWithResult(this.activity,
					1100, new String[0]);
			this.activity.finish();
			return;
		case 100:
			// Counts the delayed ticks; gives up after three unless resumed
			this.activity.retryIndex++;
			// The activity finishes with result 1000 only on a tick where the incremented index is
			// 4 or more and isResumed is false.
			if (!this.activity.isResumed) {
				if (this.activity.retryIndex > 3) {
					ScanNotifier.finishWithResult(this.activity, 1000, new String[0]);
					this.activity.finish();
					return;
				}
				return;
			}
			return;
		// Same non-cancelable single-button alert; CloseListener handles the only button.
		case 200:
			String off_internet_message;
			AlertDialog off_internet_alertDialog;
			off_internet_message = this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode("")));
			off_internet_alertDialog = new AlertDialog.Builder(this.activity)
					.setTitle(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))))
					.setMessage(off_internet_message)
					.setCancelable(false)
					.setPositiveButton(this.activity.getString(this.activity.getResourceId(StringCodec.decode(""), CheckRemoteOption.decode(""))), new CloseListener(this)).create();
			if (!this.activity.isFinishing() && off_internet_alertDialog != null) {
				off_internet_alertDialog.show();
				return;
			}
			return;
		}
	}
}

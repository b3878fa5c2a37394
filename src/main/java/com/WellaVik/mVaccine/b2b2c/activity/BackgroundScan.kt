/*
 * Shows one non-cancelable dialog chosen by the launching intent and turns the user's button press
 * into a reported result code. When the intent's error flag is set, the error code picks a dialog
 * variant. Its buttons report a code through PermissionHelper.report, may set the root flag on
 * both BackgroundScanActivity and BackgroundScanner, cancel notifications and close this screen or
 * the app. Otherwise a confirmation dialog either reports 1100 and closes, or forwards the
 * intent's settings to ResultLogActivity and waits for its result, which is reported before this
 * activity ends. Titles and button labels come from decoded strings passed to
 * BannerCache.getResourceId.
 */
package com.WellaVik.mVaccine.b2b2c.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Window
import com.WellaVik.mVaccine.b2b2c.BannerCallback
import com.WellaVik.mVaccine.b2b2c.util.BackgroundScanner
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.b2b2c.util.NotificationUtil
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.util.BannerCache
import com.strings.runtime.codec.StringDecoder
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.core.ScanCore
import java.io.File

/**
 * There is no layout of its own: the dialog built in onCreate is the whole visible UI. Each button
 * handler ends in finish(), BannerCache.finishApp or a launch of ResultLogActivity.
 */
class BackgroundScan : Activity() {
    /**
     * Taken from the launching intent and only forwarded to ResultLogActivity in startResultLog;
     * it is never shown by this activity.
     */
    private var resultText: String? = null
    /**
     * Defaults to false when the extra is absent and is passed on unchanged to ResultLogActivity.
     */
    private var resultRequired = false
    /**
     * Unlike most flags here, this defaults to true when the launcher omits it; it is only
     * forwarded, never read locally.
     */
    private var allowRetry = true
    /**
     * Defaults to false when absent; forwarded to ResultLogActivity without being used here.
     */
    private var resultFlag = false
    /**
     * Defaults to true when absent; forwarded to ResultLogActivity without being used here.
     */
    private var showResult = true
    /**
     * Set once in onCreate from whichever branch ran, and kept so onDestroy can dismiss it.
     */
    private var dialog: AlertDialog? = null
    private var pendingMessage: String? = null
    /**
     * Chooses between the error-code variants and the plain confirmation dialog; false when the
     * extra is missing.
     */
    private var isError = false
    /**
     * Read from the intent only on the error path and stays 0 otherwise; it selects the branch of
     * the when in onCreate.
     */
    private var errorCode = 0
    /**
     * Read by the 1240 positive button to choose between closing the app and closing this screen,
     * and forwarded to ResultLogActivity.
     */
    private var finishAppOnExit = false

    companion object {
        private val TAG = ""
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform requires window features to be requested before any content is added;
        // removing the title bar leaves only the dialog visible.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Zero enter and exit animations, so this screen appears over the previous one without a
        // visible transition before the dialog shows.
        this.overridePendingTransition(0, 0)

        val intent = this.intent
        // Each extra is read with a decoded key; the default given in each call applies when the
        // launcher did not put that extra.
        this.resultText = intent.getStringExtra(BannerCallback.decode(""))
        this.resultRequired =
            intent.getBooleanExtra(StringDecoder.decode(""), false)
        this.allowRetry =
            intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.resultFlag =
            intent.getBooleanExtra(StringDecoder.decode(""), false)
        this.showResult =
            intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.pendingMessage =
            intent.getStringExtra(StringDecoder.decode(""))
        this.isError =
            intent.getBooleanExtra(BannerCallback.decode(""), false)
        this.finishAppOnExit =
            intent.getBooleanExtra(StringDecoder.decode(""), false)

        // Records which path onCreate takes before any dialog is built.
        Logger2.debug(
            TAG,
            StringDecoder.decode("") + this.isError
        )

        if (this.isError) {
            val errorMessage = intent.getStringExtra(
                BannerCallback.decode("")
            )
            // Defaults to 0 when the launcher sent no code.
            this.errorCode = intent.getIntExtra(
                StringDecoder.decode(""),
                0
            )
            val builder = AlertDialog.Builder(this)
            builder.setMessage(errorMessage)
            // Being non-cancelable, the dialog ignores the back key and taps outside it, so
            // closing it normally goes through one of the button handlers below.
            builder.setCancelable(false)

            // The error code picks the title and buttons; each button reports a code back
            when (this.errorCode) {
                // This is the only variant that cancels both MESSAGE_ID and MESSAGE_ID1 and ends
                // through BannerCache.finishApp without any condition.
                1200 -> {
                    builder.setTitle(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        )
                    )
                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            // The reported code equals the case code, and no extra string
                            // arguments are passed.
                            PermissionHelper.report(this, 1200, *emptyArray<String>())
                            // Both static holders always receive the same value so they stay in
                            // step; 2 is set here, by 1210's positive button and by 1240.
                            BackgroundScanActivity.setRootFlag(2)
                            BackgroundScanner.setRootFlag(2)
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID
                            )
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            // Ends through BannerCache.finishApp rather than finish(), unlike the
                            // 1210, 1220, 1250 and 1260 variants.
                            BannerCache.finishApp(this)
                        }
                    )
                }

                // A two-button variant. Both buttons report 1210 and cancel only MESSAGE_ID1. They
                // differ just in the root flag: 2 from the positive button, 1 from the negative.
                1210 -> {
                    builder.setTitle(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    )
                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            PermissionHelper.report(this, 1210, *emptyArray<String>())
                            BackgroundScanActivity.setRootFlag(2)
                            BackgroundScanner.setRootFlag(2)
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            this.finish()
                        }
                    ).setNegativeButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            PermissionHelper.report(this, 1210, *emptyArray<String>())
                            // Declining sets flag 1 on both holders, the same value the 1220
                            // button sets.
                            BackgroundScanActivity.setRootFlag(1)
                            BackgroundScanner.setRootFlag(1)
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            this.finish()
                        }
                    )
                }

                // One button only, behaving like the 1210 negative button: report 1220, set flag 1
                // on both holders, cancel MESSAGE_ID1 and finish.
                1220 -> {
                    builder.setTitle(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                    )
                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            PermissionHelper.report(this, 1220, *emptyArray<String>())
                            BackgroundScanActivity.setRootFlag(1)
                            BackgroundScanner.setRootFlag(1)
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            this.finish()
                        }
                    )
                }

                1240 -> {
                    // If the looked-up id has no string resource, getString throws
                    // Resources.NotFoundException. The decoded fallback text then becomes the
                    // title, so the activity does not crash.
                    val title = try {
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        )
                    } catch (e: Resources.NotFoundException) {
                        StringDecoder.decode("")
                    }
                    builder.setTitle(title)
                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        ),
                        { dialog, which ->
                            ScanCore.instance.onRootDetected(this.applicationContext)
                            // ScanCore.instance.onRootDetected runs with the application context
                            // before the dialog is dismissed, so it is the first effect of the
                            // press.
                            dialog.dismiss()
                            PermissionHelper.report(this, 1240, *emptyArray<String>())
                            BackgroundScanActivity.setRootFlag(2)
                            BackgroundScanner.setRootFlag(2)
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            // Close the whole app instead of only this screen when requested
                            if (this.finishAppOnExit) {
                                NotificationUtil.cancelNotification(
                                    this.applicationContext,
                                    Global.MESSAGE_ID
                                )
                                BannerCache.finishApp(this)
                                // The labelled return leaves only this click lambda, not onCreate;
                                // it skips the finish() below, because finishApp has already been
                                // asked to close things.
                                return@setPositiveButton
                            }
                            // Reached only when finishAppOnExit is false, so only MESSAGE_ID1 has
                            // been cancelled on this path.
                            this.finish()
                        }
                    )
                }

                // This and 1260 report their code and cancel MESSAGE_ID1, but leave the root flags
                // of both holders untouched.
                1250 -> {
                    val title = try {
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        StringDecoder.decode("")
                    }
                    builder.setTitle(title)

                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            PermissionHelper.report(this, 1250, *emptyArray<String>())
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            this.finish()
                        }
                    )
                }

                // A single button with the same effects as 1250, apart from the reported code and
                // the resources looked up.
                1260 -> {
                    builder.setTitle(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        )
                    )
                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            PermissionHelper.report(this, 1260, *emptyArray<String>())
                            NotificationUtil.cancelNotification(
                                this.applicationContext,
                                Global.MESSAGE_ID1
                            )
                            this.finish()
                        }
                    )
                }

                // Both codes share one variant. Its title and file path come from intent extras
                // instead of resources, and it is the only error variant with a caller-supplied
                // title.
                3001, 3002 -> {
                    val errorTitle = intent.getStringExtra(
                        StringDecoder.decode("")
                    )
                    val apkPath = intent.getStringExtra(
                        BannerCallback.decode("")
                    )
                    val message = intent.getStringExtra(
                        StringDecoder.decode("")
                    )
                    builder.setTitle(errorTitle)
                    // The positive button deletes the file whose path came with the intent
                    builder.setPositiveButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                StringDecoder.decode(""),
                                BannerCallback.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            // The fixed code 3010 is reported for both 3001 and 3002; the negative
                            // button reports 3100 instead.
                            PermissionHelper.report(
                                this, 3010,
                                *emptyArray<String>()
                            )
                            NotificationUtil.cancelNotification(
                                this.getApplicationContext(),
                                Global.MESSAGE_ID1
                            )
                            // A missing path gives a null file, and both log lines then print null
                            // without touching the disk.
                            val apkFile = if (apkPath == null) null else File(apkPath)
                            val logTag = TAG
                            // exists() is evaluated here, before the deletion in the next call, so
                            // this line records whether the file was present.
                            Log.d(
                                logTag,
                                apkPath + StringDecoder.decode("") + (if (apkFile == null) null else apkFile.exists())
                            )
                            // delete() runs only because it sits inside this log message, which
                            // Kotlin evaluates before calling Log.d. Removing or trimming this
                            // call would stop the file from being deleted, and the logged value is
                            // delete()'s true or false result.
                            Log.d(
                                logTag,
                                BannerCallback.decode("") + apkPath +
                                        StringDecoder.decode("") + (if (apkFile != null) apkFile.delete() else null)
                            )
                            this.finish()
                        }
                    )
                    builder.setNegativeButton(
                        this.getString(
                            BannerCache.getResourceId(
                                this.applicationContext,
                                BannerCallback.decode(""),
                                StringDecoder.decode("")
                            )
                        ),
                        { dialog, which ->
                            dialog.dismiss()
                            // Declining reports 3100, cancels MESSAGE_ID1 and leaves the file in
                            // place.
                            PermissionHelper.report(this, 3100, *emptyArray<String>())
                            NotificationUtil.cancelNotification(
                                this.getApplicationContext(),
                                Global.MESSAGE_ID1
                            )
                            this.finish()
                        }
                    )
                }
            }
            // The dialog is only created here; showing happens once, after both branches have
            // assigned it.
            this.dialog = builder.create()
        } else {
            // Confirmation path, taken when isError is false. All of its text comes from
            // resources. Its positive button opens ResultLogActivity without finishing:
            // AlertDialog closes itself after a button press, and this activity waits in
            // onActivityResult.
            val normalDialogBuilder = AlertDialog.Builder(this)
            normalDialogBuilder.setTitle(
                this.getString(
                    BannerCache.getResourceId(
                        this.applicationContext,
                        StringDecoder.decode(""),
                        BannerCallback.decode("")
                    )
                )
            ).setMessage(
                this.getString(
                    BannerCache.getResourceId(
                        this.applicationContext,
                        BannerCallback.decode(""),
                        StringDecoder.decode("")
                    )
                )
            ).setCancelable(false).setPositiveButton(
                this.getString(
                    BannerCache.getResourceId(
                        this.applicationContext,
                        StringDecoder.decode(""),
                        BannerCallback.decode("")
                    )
                ),
                { dialog, which -> this.startResultLog() }
            )
                .setNegativeButton(
                    this.getString(
                        BannerCache.getResourceId(
                            this.applicationContext,
                            BannerCallback.decode(""),
                            StringDecoder.decode("")
                        )
                    ),
                    { dialog, which ->
                        PermissionHelper.report(this, 1100, *emptyArray<String>())
                        // Declining reports 1100 and closes without ever launching
                        // ResultLogActivity, so onActivityResult is not reached on this path.
                        this.finish()
                    }
                )
            this.dialog = normalDialogBuilder.create()
        }
        if (this.dialog == null) return
        this.dialog!!.show()
    }

    /**
     * Builds the intent for ResultLogActivity from the fields read in onCreate, each under a
     * decoded key. It starts the activity for a result with Global.REQUEST_CODE, so
     * onActivityResult can recognise the reply.
     */
    private fun startResultLog() {
        val intent = Intent(this, ResultLogActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), this.resultText)
        // This extra is always false rather than taken from a field.
        intent.putExtra(BannerCallback.decode(""), false)
        intent.putExtra(StringDecoder.decode(""), this.resultRequired)
        intent.putExtra(BannerCallback.decode(""), this.resultFlag)
        intent.putExtra(StringDecoder.decode(""), this.allowRetry)
        intent.putExtra(BannerCallback.decode(""), this.showResult)
        intent.putExtra(StringDecoder.decode(""), this.finishAppOnExit)
        // This activity stays alive behind ResultLogActivity until its result arrives.
        this.startActivityForResult(intent, Global.REQUEST_CODE)
    }

    override fun onPause() {
        super.onPause()
        // Repeats the zero-animation override when this screen leaves the foreground, so switching
        // to ResultLogActivity or closing also has no transition.
        this.overridePendingTransition(0, 0)
    }

    protected override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity,
        // which Android would otherwise report as a leaked window.
        if (this.dialog != null && this.dialog!!.isShowing()) {
            this.dialog!!.dismiss()
        }
        super.onDestroy()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the reply to the launch made in startResultLog is handled. For example, a RESULT_OK
        // from ResultLogActivity is reported as -1, and other request codes are ignored without
        // finishing.
        if (requestCode == Global.REQUEST_CODE) {
            PermissionHelper.report(this, resultCode, *emptyArray<String>())
            // Finishes after reporting, whatever result code came back.
            this.finish()
        }
    }
}

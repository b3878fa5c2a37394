/*
 * Runs a scan flow inside one container view, swapping among a scanning, a result and a finish
 * fragment. onCreate copies launch settings from intent extras into public fields, adjusts them in
 * initScanFlags and builds a ScanOptions from the result. It then either finishes at once with a
 * result code sent through PermissionHelper, or shows the scanning fragment. Back presses are
 * ignored while scanning, answered with a result code on the result screen, and passed to the
 * finish fragment on the finish screen. A companion object holds one static listener that two
 * SetScanListener overloads set, plus two helpers that turn HTML text into Spanned.
 */
package com.WellaVik.mVaccine.b2b2c.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.app.FragmentManager
import android.app.FragmentTransaction
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.WellaVik.mVaccine.b2b2c.data.FileScanOption
import com.WellaVik.mVaccine.b2b2c.fragment.UiScanFinishFragment
import com.WellaVik.mVaccine.b2b2c.fragment.UiScanResultFragment
import com.WellaVik.mVaccine.b2b2c.fragment.UiScanningFragment
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.option.ScanOptions
import com.WellaVik.mVaccine.option.ScanOptionsBuilder
import com.WellaVik.mVaccine.util.BannerCache
import com.WellaVik.mVaccine.util.DBManager
import com.string.decode.runtime.StringDecoder
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.ScanResultListener
import com.solrelia.smartmedic.core.RootChecker

class UiScanActivity : Activity() {

    /**
     * Assigned only by setFragment for the finish codes, so that the instance built by newInstance
     * is the one placed in the container.
     */
    private var uiScanFinishFragment: UiScanFinishFragment? = null

    /**
     * Found by runtime resource lookup in onCreate, so each can be null; every use goes through a
     * safe call.
     */
    var mvBackIv: ImageView? = null
    var mvAppInfoIv: ImageView? = null

    /**
     * Built once near the end of onCreate, even when the activity finishes right afterwards; null
     * before that point.
     */
    var mVaccineScanOption: ScanOptions? = null

    /**
     * getStringExtra returns null for a missing extra, so this can become null in onCreate despite
     * the empty default.
     */
    var updateUrl: String? = ""
    var updateEngine: Boolean = false
    var updatePattern: Boolean = false
    var showUpdate: Boolean = false
    var vSo: Boolean = true
    var scanRooting: Boolean = false
    var scanPackage: Boolean = false
    var showLicense: Boolean = false
    var scanPhishing: Boolean = false
    var showRooting: Boolean = false
    var rootingExitApp: Boolean = false
    var rootingYesOrNo: Boolean = false
    var rootingYes: Boolean = false
    /**
     * Read as an Int extra defaulting to 0 and passed unchanged to setRootingInternalCheck.
     */
    var rootingInternalCheck: Int = 0
    var useBlackAppCheck: Boolean = false
    var showBlackAppName: Boolean = false
    var showtoast: Boolean = true
    var showwarning: Boolean = true
    var uploadMalware: Boolean = false
    var uploadMalwareUrl: String = ""
    var checkRemoteDetect: Boolean = false
    var useDualEngine: Boolean = false
    var backgroundJobForLongTime: Boolean = false
    var useStopDialog: Boolean = false
    var dualEngineBackground: Boolean = false
    /**
     * Never read from the intent; initScanFlags sets it to false before the builder reads it.
     */
    var targetType:Boolean = false
    /**
     * Like updateUrl, this becomes null when its extra is missing.
     */
    var dualEngineUpdateUrl:String? = ""
    /**
     * The intent default of 1 matches this field default, so a missing extra leaves it unchanged.
     */
    var dualEngineUpdateUrlType = 1
    var checkNetwork = true
    var rootingDelayExitTime: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = getWindow()
        // Lets the window draw the status bar background so setStatusBarColor applies, with dark
        // status bar icons requested by the light-status-bar flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, which would
        // crash onCreate.
        window.setStatusBarColor(Color.parseColor(StringDecoder.decode("")))

        // The layout and the views below are found through BannerCache.getResourceId at runtime
        // instead of generated R constants.
        setContentView(
            BannerCache.getResourceId(
                applicationContext,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )

        mvAppInfoIv = findViewById<ImageView>(
            BannerCache.getResourceId(
                applicationContext,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        mvBackIv = findViewById<ImageView>(
            BannerCache.getResourceId(
                applicationContext,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )

        // Versions are read when the icon is tapped, so the dialog reflects any engine or pattern
        // update made after onCreate.
        mvAppInfoIv?.setOnClickListener { v ->
            val pVer = CommonUtil.getLocalPatternVersion(getApplicationContext())
            val mVer = CommonUtil.getLocalEngineVersion(getApplicationContext())
            val builder = AlertDialog.Builder(this@UiScanActivity)
            builder.setTitle(StringDecoder.decode(""))
            builder.setPositiveButton(
                StringDecoder.decode("")
            ) { dialog, which -> dialog.dismiss() }
            builder.setMessage(StringDecoder.decode("") + pVer + StringDecoder.decode("") + mVer)
            builder.show()
        }
        // Clears the stored list only on a fresh start; after recreation the stored list survives
        // for the result screen and for renewalVList in onBackPressed.
        if (savedInstanceState == null) DBManager.getInstance(getApplicationContext()).deleteVList()

        // Each extra falls back to the second argument when absent, for example showRooting to
        // false and scanPackage to true.
        vSo = intent.getBooleanExtra(StringDecoder.decode(""), true)
        showUpdate   = intent.getBooleanExtra(StringDecoder.decode(""),   true)
        updatePattern = intent.getBooleanExtra(StringDecoder.decode(""), true)
        updateEngine = intent.getBooleanExtra(StringDecoder.decode(""), true)
        checkNetwork = intent.getBooleanExtra(StringDecoder.decode(""), true)
        scanRooting = intent.getBooleanExtra(StringDecoder.decode(""),  true)
        scanPhishing = intent.getBooleanExtra(StringDecoder.decode(""), true)
        rootingInternalCheck = intent.getIntExtra(StringDecoder.decode(""), 0)
        scanPackage  = intent.getBooleanExtra(StringDecoder.decode(""),  true)
        showLicense  = intent.getBooleanExtra(StringDecoder.decode(""),  true)
        showRooting  = intent.getBooleanExtra(StringDecoder.decode(""),  false)
        rootingExitApp = intent.getBooleanExtra(StringDecoder.decode(""), false)
        rootingYesOrNo = intent.getBooleanExtra(StringDecoder.decode(""), false)
        rootingYes = intent.getBooleanExtra(StringDecoder.decode(""), false)
        useBlackAppCheck = intent.getBooleanExtra(StringDecoder.decode(""),true)
        showBlackAppName = intent.getBooleanExtra(StringDecoder.decode(""),true)
        showtoast = intent.getBooleanExtra(StringDecoder.decode(""),true)
        showwarning = intent.getBooleanExtra(StringDecoder.decode(""),true)
        useDualEngine = intent.getBooleanExtra(StringDecoder.decode(""),false)
        backgroundJobForLongTime = intent.getBooleanExtra(StringDecoder.decode(""),false)
        useStopDialog = intent.getBooleanExtra(StringDecoder.decode(""),true)
        dualEngineBackground = intent.getBooleanExtra(StringDecoder.decode(""),true)
        dualEngineUpdateUrl = intent.getStringExtra(StringDecoder.decode(""))
        dualEngineUpdateUrlType = intent.getIntExtra(StringDecoder.decode(""),1)
        rootingDelayExitTime = intent.getIntExtra(StringDecoder.decode(""), 0)
        updateUrl = intent.getStringExtra(StringDecoder.decode(""))
        checkRemoteDetect = intent.getBooleanExtra(StringDecoder.decode(""),false)

        // Must run after every extra is read and before the builder, because it rewrites
        // useDualEngine, rootingYesOrNo and targetType, which the builder consumes; the log lines
        // that follow therefore print adjusted values.
        initScanFlags()

        Logger2.log(
            TAG,
            StringDecoder.decode("") + CommonUtil.getVersion()
        )
        Logger2.log(TAG, StringDecoder.decode("") + showUpdate)
        Logger2.log(TAG, StringDecoder.decode("") + updatePattern)
        Logger2.log(TAG, StringDecoder.decode("") + updateEngine)
        Logger2.log(TAG, StringDecoder.decode("") + scanRooting)
        Logger2.log(TAG, StringDecoder.decode("") + rootingInternalCheck)
        Logger2.log(TAG, StringDecoder.decode("") + scanPackage)
        Logger2.log(TAG, StringDecoder.decode("") + showLicense)
        Logger2.log(TAG, StringDecoder.decode("") + showRooting)
        Logger2.log(TAG, StringDecoder.decode("") + useBlackAppCheck)
        Logger2.log(TAG, StringDecoder.decode("") + showBlackAppName)
        Logger2.log(TAG, StringDecoder.decode("") + showtoast)
        Logger2.log(TAG, StringDecoder.decode("") + showwarning)
        Logger2.log(TAG, StringDecoder.decode("") + uploadMalware)
        Logger2.log(TAG, StringDecoder.decode("") + uploadMalwareUrl)
        Logger2.log(TAG, StringDecoder.decode("") + useDualEngine)
        Logger2.log(TAG, StringDecoder.decode("") + backgroundJobForLongTime)
        Logger2.log(TAG, StringDecoder.decode("") + dualEngineBackground)
        Logger2.log(TAG, StringDecoder.decode("") + vSo)


        // Build the scan options from the collected flags
        mVaccineScanOption = ScanOptionsBuilder()

            .setScanRooting(scanRooting)
            .setScanPackage(scanPackage)
            .setScanPhishing(scanPhishing)
            .setRootingExitApp(rootingExitApp)
            .setRootingYesOrNo(rootingYesOrNo)
            .setRootingYes(rootingYes)
            .setRootingDelayExitTime(rootingDelayExitTime)
            .setRootingInternalCheck(rootingInternalCheck)
            .setUseDualEngine(useDualEngine)
            .setCheckRemoteDetect(checkRemoteDetect)
            .setUseBlackAppCheck(useBlackAppCheck)
            .setTargetType(targetType)
            .setUpdateUrl(updateUrl)
            .setUpdateEngine(updateEngine)
            .setUpdatePattern(updatePattern)
            .setCheckNetwork(checkNetwork)
            .setDualEngineUpdateUrl(dualEngineUpdateUrl)
            .setDualEngineUpdateUrlType(dualEngineUpdateUrlType)
            .build()




        // When BannerCache.isRun() is true, the activity shows a toast, sends 1111 if
        // Global.scanRunning is set or 1000 otherwise, and returns before any fragment is added.
        if (BannerCache.isRun()) {
            Toast.makeText(
                this,
                getString(
                    BannerCache.getResourceId(
                        applicationContext,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                ),
                Toast.LENGTH_SHORT
            ).show()
            if (Global.scanRunning) {
                PermissionHelper.sendResult(this, 1111, arrayOf<String>())
            } else {
                PermissionHelper.sendResult(this, 1000, arrayOf<String>())
            }
            finish()
            return
        }





        // With package scanning off the activity finishes with code 1000 and never shows a
        // fragment; on recreation the fragment manager restores the previous fragment, so no new
        // scanning fragment is added.
        if (!scanPackage) {
            Global.toastMessage(getApplicationContext(), 5)
            PermissionHelper.sendResult(this, 1000, arrayOf<String>())
            finish()
        } else if (savedInstanceState == null) {
            setFragment(FRAGMENT_SCANNING, 0, null)
        }
    }



    /**
     * super.onBackPressed is never called, so the default back behaviour never runs; when the
     * container holds no fragment or another type, nothing happens.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = fragmentManager.findFragmentById(
            BannerCache.getResourceId(
                applicationContext,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        if (fragment is UiScanningFragment) {
            return
        } else if (fragment is UiScanResultFragment) {
            // The current list is renewed against the package manager, and the code depends on the
            // renewed size: 2 entries send 1100, 0 entries send 1000, and either way the activity
            // finishes.
            val vListInfoList = DBManager.getInstance(applicationContext).renewalVList(
                this.packageManager, DBManager.getInstance(applicationContext).vList
            )
            if (vListInfoList.size > 0) {
                PermissionHelper.sendResult(this, 1100, arrayOf<String>())
                finish()
            } else {
                PermissionHelper.sendResult(this, 1000, arrayOf<String>())
                finish()
            }
        } else if (fragment is UiScanFinishFragment) {
            // The finish fragment decides how the activity closes.
            fragment.finishUiScan()
        }
    }

    /**
     * size and application are used only for the finish codes, where they go to
     * UiScanFinishFragment.newInstance. An unknown code matches no branch and leaves the screen
     * unchanged. commitAllowingStateLoss lets the swap run after state has been saved, but such a
     * change can be lost if the activity is later restored.
     */
    fun setFragment(fragment: Int, size: Int, application: IntArray?) {
        val fragmentManager: FragmentManager = getFragmentManager()
        var fragmentTransaction: FragmentTransaction? = null
        when (fragment) {
            FRAGMENT_SCANNING -> {
                // The app info icon is hidden during scanning and shown on the result and finish
                // screens.
                mvAppInfoIv?.visibility = View.GONE
                fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    BannerCache.getResourceId(
                        applicationContext,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ),
                    UiScanningFragment(),
                    StringDecoder.decode("")
                ).commitAllowingStateLoss()
            }

            FRAGMENT_RESULT -> {
                mvAppInfoIv?.visibility = View.VISIBLE
                fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    BannerCache.getResourceId(
                        applicationContext,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ),
                    UiScanResultFragment(),
                    StringDecoder.decode("")
                ).commitAllowingStateLoss()
            }

            // Both finish codes build the same fragment from the same size and application
            // arguments.
            FRAGMENT_FINISH, FRAGMENT_FINISH_ALT -> {
                uiScanFinishFragment = UiScanFinishFragment.newInstance(size, application)
                mvAppInfoIv?.visibility = View.VISIBLE
                fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    BannerCache.getResourceId(
                        applicationContext,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    ),
                    uiScanFinishFragment!!,
                    StringDecoder.decode("")
                ).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Adjusts the flags read from the intent before they reach the builder, and copies the toast
     * and warning flags into Global, where any code reading Global.bShowToast or
     * Global.bShowWarning sees them.
     */
    private fun initScanFlags() {
        // On a device that RootChecker reports as rooted, dual engine is turned off whatever the
        // intent asked for.
        if (RootChecker.isRooted(this)) {
            useDualEngine = false
            Logger2.log(TAG, StringDecoder.decode(""))
        }
        // For example, useDualEngine, backgroundJobForLongTime and dualEngineBackground all true
        // leave backgroundJobForLongTime false; with useDualEngine false it stays as read.
        if (useDualEngine) {
            if (backgroundJobForLongTime && dualEngineBackground) {
                backgroundJobForLongTime = false
            }
        }

        Global.bShowToast = showtoast
        Global.bShowWarning = showwarning
        // When rooting scanning is on but none of the three rooting modes was chosen,
        // rootingYesOrNo becomes the default; for example, scanRooting true with the three modes
        // false sets rootingYesOrNo to true.
        if (scanRooting && !rootingExitApp && !rootingYesOrNo && !rootingYes) {
            rootingYesOrNo = true
        }
        targetType = false
    }

    companion object {
        private val TAG = ""

        /**
         * Argument values for setFragment; 9003 and 9004 both select the finish screen.
         */
        const val FRAGMENT_SCANNING: Int = 9001
        const val FRAGMENT_RESULT: Int = 9002
        const val FRAGMENT_FINISH: Int = 9003
        const val FRAGMENT_FINISH_ALT: Int = 9004

        /**
         * Static, so it outlives any one activity instance, and each SetScanListener call replaces
         * the previous listener.
         */
        var scanResultListener: ScanResultListener? = null

        /**
         * Overload for callers that already have a ScanResultListener; it is stored as is.
         */
        @JvmStatic
        fun SetScanListener(listener: ScanResultListener) {

            scanResultListener = listener
        }

        /**
         * Registers a Kotlin callback that receives the scan result list.
         */
        @JvmStatic
        fun SetScanListener(callback: (ArrayList<*>?) -> Unit) {

            // Wraps the lambda in a ScanResultListener; onScanComplete receives a non-null list,
            // which is passed straight to the nullable-typed callback.
            scanResultListener = object :ScanResultListener {
                override fun onScanComplete(vList: ArrayList<*>) {
                    callback(vList)
                }

            }

        }

        /**
         * FROM_HTML_MODE_LEGACY and this two-argument fromHtml exist from API level 24 onward.
         */
        fun getStringfromHtmlByMsg(msg: String?): Spanned {
            return Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        }

        /**
         * The resource id is resolved through BannerCache from FileScanOption.decode and the given
         * id; if the lookup yields an id with no string resource, getString throws
         * Resources.NotFoundException.
         */
        fun getStringfromHtmlById(context: Context, id:String): Spanned {
            val resource = context.getString(BannerCache.getResourceId(context, FileScanOption.decode(""), id))
            return Html.fromHtml(resource, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}

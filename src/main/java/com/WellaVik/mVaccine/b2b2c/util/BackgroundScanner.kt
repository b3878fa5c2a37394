/*
 * Runs one malware scan pass and reports its progress and result to the user. The constructor
 * reads every scan and UI setting from a Bundle, publishes a few of them to Global, and on API
 * levels above 33 registers a broadcast receiver that refreshes the notification. startScan either
 * records an APK in the DBManager list and jumps straight to the finish step, or builds
 * ScanOptions and runs a ScanTask on a worker thread. The ScanTask is handed the main-thread
 * Handler, and the Handler turns numeric message codes into toasts, notifications, BackgroundScan
 * launches or PermissionHelper messages. The companion object holds the running ScanTask and the
 * result listener for every instance.
 */
package com.WellaVik.mVaccine.b2b2c.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.WellaVik.mVaccine.b2b2c.StringTable
import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScan
import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity
import com.WellaVik.mVaccine.b2b2c.activity.ResultLogActivity
import com.WellaVik.mVaccine.b2b2c.banner.BannerStrings
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption
import com.WellaVik.mVaccine.b2b2c.data.FileScanOption
import com.WellaVik.mVaccine.b2b2c.data.ScanOption
import com.WellaVik.mVaccine.options.ScanOptionsBuilder
import com.WellaVik.mVaccine.scan.ScanTask
import com.WellaVik.mVaccine.util.BannerCache
import com.WellaVik.mVaccine.util.DBManager
import com.WellaVik.mVaccine.util.ScanFinishThread
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.ScanResultListener
import com.solrelia.smartmedic.SmartMedic
import com.solrelia.smartmedic.core.CoreUtil

/**
 * Every setting is read once in init from the Bundle passed in, and later copied into the Intents
 * built by the notification and activity helpers. Construct it on a thread with a Looper-free
 * context, because the Handler binds to the main looper, not the caller's.
 */
class BackgroundScanner(private val context: Context, intent: Bundle) {
    /**
     * Companion state is static, so a new instance replaces the task and listener that an earlier
     * instance set.
     */
    companion object {
        private val logTag = ""
        /**
         * Set by startScan just before its worker thread starts, so setRootFlag can reach the scan
         * that is running; it stays null until the first scan starts.
         */
        var mVaccineScanner: ScanTask? = null
        /**
         * Called from message 97 only when the renewed result list is non-empty, so an empty scan
         * never reaches the listener.
         */
        private var mScanResultListener: ScanResultListener? = null
        private var _50mTime: Long = 10
        /**
         * startScan doubles this value, 1000 * 2 = 2000, and passes it to showLayoutToast, which
         * only logs it; the toast's length is fixed at Toast.LENGTH_LONG.
         */
        private var _200mTime: Long = 1000

        /**
         * Does nothing when no scan has started yet, because the elvis return leaves before
         * setLevel is called.
         */
        fun setRootFlag(level: Int) {
            val scanner = mVaccineScanner ?: return
            scanner.setLevel(level)
        }

        @JvmStatic
        fun SetScanListener(scanResultListener: ScanResultListener?) {
            mScanResultListener = scanResultListener
        }

        @JvmStatic
        fun SetScanListener(listener: (List<*>) -> Unit) {
            mScanResultListener = object : ScanResultListener {
                override fun onScanComplete(res: ArrayList<*>) {
                    listener.invoke(res)
                }
            }
        }
    }

    private var mHandlerFlag = false
    /**
     * Holds the one custom toast shown by showLayoutToast; cancelToast sets it back to null so a
     * later scan can show a new one.
     */
    private var mToast: Toast? = null
    /**
     * Reassigned each time a notification is posted; it is never read before it is first set.
     */
    private var mNotificationManager: NotificationManager? = null

    private var bCompress = true
    private var bShowResult = true
    private var bForeground = true
    private var bSilentMode = true
    private var bInit = true
    private var bVibrate = true
    private var bNotify = true
    private var bSound = true
    /**
     * Read from the Bundle with a default of 1 and forwarded unchanged to
     * ScanOptionsBuilder.setScanMode.
     */
    private var nScanMode = 1
    private var bShowDialog = true
    private var bEnableToast = true
    /**
     * Name used to check and insert the APK entry in the DBManager list when startScan takes the
     * APK path.
     */
    private var prevVListName = ""
    /**
     * Stays empty unless the Bundle supplies a path; an empty value makes startScan skip the APK
     * shortcut.
     */
    private var apkFilePath = ""
    private var bFirst = true
    private var bShowNotification = true
    /**
     * Read through isRescan, which decides for most scan messages whether BackgroundScan is opened
     * directly or PermissionHelper is sent a code instead.
     */
    private var bScreenOn = true
    private var bShowToastMessage = true
    private var bShowTitle = true
    private var bUseDownloadQueue = true
    private var strTitle = ""
    private var strMessage = ""
    private var strSummary = ""
    private var mResultPause = true
    private var bShowProgress = true
    /**
     * Fixed at true and sent only as an extra to BackgroundScanActivity.
     */
    private val bShowFloating = true
    /**
     * Assigned in init before any scan can start, so ScanTask and the delayed auto-cancel always
     * get a live handler.
     */
    private val mHandler: Handler
    private var bHighPriorityFlag = false
    private var bHeuristic = false
    private var bShowAbout = false
    /**
     * Null until the Bundle provides it; startScan turns null into an empty string before
     * comparing it.
     */
    private var mScanPath: String? = null
    private var bRequest3rdParty = false
    /**
     * Null in the Bundle becomes an empty string, and message 97 starts ScanFinishThread only when
     * this is non-empty and remote mode is on.
     */
    private var strPrefixURL: String? = null
    private var bKeepNotification = false
    private var bAutoCancel = false
    private var bScanBackground = false
    private var bUseMaliciousScanner = false
    private var bFlag50 = false
    private var mHeuristicLevel = 0
    private var mHeuristicDepth = 0
    private var bBehavior = false
    private var bEnableDbg = false
    private var bAutoRemove = false
    private var mOurl: String? = null
    private var mRurl: String? = null

    /**
     * Registered only on API levels above 33; on older devices it stays null and no broadcast
     * updates the notification.
     */
    private var scanResult: BroadcastReceiver? = null

    init {
        // Binding to the main looper runs handleMessage on the UI thread, so the toast and
        // notification calls below are safe even though ScanTask works on its own thread.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Codes without a branch, for example 0 or 11, fall through the when and are
                // ignored.
                when (msg.what) {
                    // Cancels the progress toast after showing toast 5 and passing code 1000 on,
                    // so no stale progress toast stays on screen.
                    5 -> {
                        Global.toastMessage(context, 5)
                        PermissionHelper.sendMessage(context, 1000)
                        cancelToast()
                    }

                    // Sent by notifyScanning with a 2000 ms delay when bAutoCancel is set; it
                    // removes only the scanning notification under Global.MESSAGE_ID, not the
                    // result notification.
                    20 -> {
                        NotificationUtil.cancelNotification(
                            context,
                            Global.MESSAGE_ID
                        )
                    }

                    // The description arrives in the message Bundle and may be missing, in which
                    // case getString returns null.
                    200 -> {
                        val strTmpDesc = msg.data.getString(
                            FileScanOption.decode(
                                ""
                            )
                        )
                        // With bScreenOn set, BackgroundScan is opened here with code 1250;
                        // otherwise the same code and description go to PermissionHelper and no
                        // activity is started from this class.
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()
                            val resourceId = BannerCache.getResourceId(
                                context,
                                StringTable.decode(""),
                                FileScanOption.decode(""))
                            var strMessage = context.getString(resourceId)

                            // The separator and description are appended only when the description
                            // has text, so an empty description leaves the base resource message
                            // unchanged.
                            if (strTmpDesc != null && strTmpDesc.isNotEmpty()) {
                                strMessage += FileScanOption.decode(
                                    ""
                                ) + strTmpDesc
                            }
                            // An empty but non-null description is still passed as the path extra;
                            // only null leaves the extra out.
                            if (strTmpDesc != null) {
                                startBackgroundScan(
                                    1250,
                                    strMessage,
                                    strTmpDesc)
                            } else {
                                startBackgroundScan(
                                    1250,
                                    strMessage)
                            }
                        } else {
                            // strTmpDesc may be null here and is passed on as is.
                            PermissionHelper.sendMessage(
                                context,
                                1250,
                                strTmpDesc)
                        }
                    }

                    // Toasts 9 and 13 depend on bShowDialog, toast 12 on bEnableToast and toast 15
                    // on bHighPriorityFlag; toasts 5, 10 and 14 always show.
                    9 -> {
                        if (isShowDialog(this@BackgroundScanner)) {
                            Global.toastMessage(
                                context,
                                9)
                        }
                    }

                    10 -> {
                        Global.toastMessage(
                            context,
                            10)
                    }

                    12 -> {
                        if (isEnableToast(this@BackgroundScanner)) {
                            Global.toastMessage(
                                context,
                                12)
                        }
                    }

                    13 -> {
                        if (isShowDialog(this@BackgroundScanner)) {
                            Global.toastMessage(
                                context,
                                13)
                        }
                    }

                    14 -> {
                        Global.toastMessage(
                            context,
                            14)
                    }

                    15 -> {
                        if (isForceScan(this@BackgroundScanner)) {
                            Global.toastMessage(
                                context,
                                15)
                        }
                    }

                    // Opens BackgroundScan with code 1240 and a resource message, with no path
                    // extra; without bScreenOn it only sends 1240 to PermissionHelper.
                    92 -> {
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()
                            // A missing resource is caught here and replaced by a decoded string,
                            // so this lookup cannot end handleMessage.
                            val prog = try {
                                val resourceId = BannerCache.getResourceId(
                                    context,
                                    StringTable.decode(""),
                                    FileScanOption.decode(""))
                                context.getString(resourceId)
                            } catch (e: Resources.NotFoundException) {
                                StringTable.decode("")
                            }

                            val resourceId = BannerCache.getResourceId(
                                context,
                                StringTable.decode(""),
                                FileScanOption.decode(""))
                            var strMessage = context.getString(resourceId)

                            // When SmartMedic.getInfo returns null, the message stays as the plain
                            // resource string.
                            val info = SmartMedic.getInfo()
                            if (info != null) {
                                // The info fields are joined with dots inside brackets; message
                                // "A", name "B" and version "1" add "(A.B.1)".
                                strMessage += "(" + info.message + "." + info.name + "." + info.version + ")"
                            }

                            startBackgroundScan(
                                1240, strMessage
                            )
                        } else {
                            PermissionHelper.sendMessage(context, 1240)
                        }
                    }

                    // Cases 93, 94, 95, 96 and 98 share one shape: read a name from the message
                    // Bundle, build a caption from a base string plus the name, then open
                    // BackgroundScan or send the code to PermissionHelper; they differ only in the
                    // base string, the key strings and the code.
                    93 -> {
                        val strTmpName = msg.data.getString(
                            FileScanOption.decode(
                                ""
                            ))
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()

                            val resourceId = BannerCache.getResourceId(
                                context,
                                StringTable.decode(""),
                                FileScanOption.decode(""))
                            var strMessage = context.getString(resourceId)

                            // split always returns at least one element for a non-empty string, so
                            // strTemp[0] exists even when the separator is absent and the whole
                            // name becomes the first part.
                            if (strTmpName != null && strTmpName.isNotEmpty()) {
                                // The name is split on a decoded separator to find up to two parts
                                // for the caption.
                                val strTemp: List<String> = strTmpName.split(
                                    FileScanOption.decode(
                                        ""
                                    ))

                                var strTemp2 = ""
                                // Exactly two non-empty parts are joined as prefix + first +
                                // separator + second; any other split, such as three parts or an
                                // empty second part, uses only the first part between the prefix
                                // and a closing string.
                                if (strTemp.size == 2 && strTemp[0].isNotEmpty() && strTemp[1].isNotEmpty()) {
                                    strTemp2 = StringTable.decode("") + strTemp[0] + FileScanOption.decode("") + strTemp[1]
                                } else {
                                    strTemp2 = StringTable.decode("") + strTemp[0] + FileScanOption.decode(
                                        ""
                                    )
                                }
                                strMessage += strTemp2
                            }
                            // As in case 200, a non-null empty name is still passed as the path
                            // extra.
                            if (strTmpName != null) {
                                startBackgroundScan(
                                    1200,
                                    strMessage,
                                    strTmpName)
                            } else {
                                startBackgroundScan(
                                    1200,
                                    strMessage)
                            }

                            // Leaves handleMessage right after starting the activity; nothing
                            // follows the when, so the effect is the same as breaking out of the
                            // branch.
                            return
                        } else {
                            // Without bScreenOn the raw name, possibly null, goes to
                            // PermissionHelper with code 1200.
                            PermissionHelper.sendMessage(
                                context,
                                1200,
                                strTmpName)
                        }
                    }

                    // Same flow as case 93, but the Bundle key, the split separator and the
                    // caption pieces come from the opposite decoder classes.
                    94 -> {
                        val strTmpName = msg.data.getString(
                            StringTable.decode(
                                ""
                            ))
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()

                            val resourceId = BannerCache.getResourceId(
                                context,
                                FileScanOption.decode(""),
                                StringTable.decode(""))
                            var strMessage = context.getString(resourceId)

                            if (strTmpName != null && strTmpName.isNotEmpty()) {
                                val strTemp: List<String> = strTmpName.split(
                                    StringTable.decode(
                                        ""
                                    ))

                                var strTemp2 = ""
                                if (strTemp.size == 2 && strTemp[0].isNotEmpty() && strTemp[1].isNotEmpty()) {
                                    strTemp2 = FileScanOption.decode("") + strTemp[0] + StringTable.decode("") + strTemp[1]
                                } else {
                                    strTemp2 = FileScanOption.decode("") + strTemp[0] + StringTable.decode(
                                        ""
                                    )
                                }
                                strMessage += strTemp2
                            }
                            if (strTmpName != null) {
                                startBackgroundScan(
                                    1200,
                                    strMessage,
                                    strTmpName)
                            } else {
                                startBackgroundScan(
                                    1200,
                                    strMessage)
                            }

                            return
                        } else {
                            PermissionHelper.sendMessage(
                                context,
                                1200,
                                strTmpName)
                        }
                    }

                    95 -> {
                        val strTmpName = msg.data.getString(
                            FileScanOption.decode(
                                ""
                            )
                        )
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()

                            // Base caption is strSummary, which init took from the Bundle or from
                            // a resource, and the activity code is 1220.
                            var strMessage = getSummary(this@BackgroundScanner)
                            if (strTmpName != null && strTmpName.isNotEmpty()) {
                                val strTemp: List<String> = strTmpName.split(
                                    StringTable.decode(
                                        ""
                                    ))
                                var strTemp2 = ""
                                strTemp2 = if (strTemp.size == 2 && strTemp[0].isNotEmpty() && strTemp[1].isNotEmpty()
                                ) {
                                    FileScanOption.decode("") + strTemp[0] + StringTable.decode("") + strTemp[1]
                                } else {
                                    FileScanOption.decode("") + strTemp[0] + StringTable.decode(
                                        ""
                                    )
                                }
                                strMessage += strTemp2
                            }
                            if (strTmpName != null) {
                                startBackgroundScan(
                                    1220,
                                    strMessage,
                                    strTmpName)
                            } else {
                                startBackgroundScan(
                                    1220,
                                    strMessage)
                            }
                            return
                        } else {
                            PermissionHelper.sendMessage(
                                context,
                                1220,
                                strTmpName)
                        }
                    }

                    96 -> {
                        val strTmpName = msg.data.getString(
                            FileScanOption.decode("")
                        )
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()

                            // Base caption is strMessage from init, not the local strMessage of
                            // other branches, and the activity code is 1210.
                            var strMessage = getMessageOf(this@BackgroundScanner)

                            if (strTmpName != null && strTmpName.isNotEmpty()) {
                                val strTemp: List<String> = strTmpName.split(
                                    StringTable.decode(
                                        ""
                                    ))

                                var strTemp2 = ""
                                strTemp2 = if (strTemp.size == 2 && strTemp[0].isNotEmpty() && strTemp[1].isNotEmpty()
                                ) {
                                    FileScanOption.decode("") + strTemp[0] + StringTable.decode("") + strTemp[1]
                                } else {
                                    FileScanOption.decode("") + strTemp[0] + StringTable.decode(
                                        ""
                                    )
                                }
                                strMessage += strTemp2
                            }
                            if (strTmpName != null) {
                                startBackgroundScan(
                                    1210,
                                    strMessage,
                                    strTmpName)
                            } else {
                                startBackgroundScan(
                                    1210,
                                    strMessage)
                            }
                            return
                        } else {
                            PermissionHelper.sendMessage(
                                context,
                                1210,
                                strTmpName)
                        }
                    }

                    // Finish step of a scan, reached either from ScanTask through the handler or
                    // directly from startScan's APK path.
                    97 -> {
                        cancelToast()
                        val pm = context.packageManager
                        var list: ArrayList<*>
                        // Silent mode reports the DBManager vList and otherwise the malwareList;
                        // either is first passed to renewalVList with the package manager.
                        if (isSilentMode(this@BackgroundScanner)) {
                            list = DBManager.getInstance(context).renewalVList(pm, DBManager.getInstance(context).vList)
                        } else {
                            list = DBManager.getInstance(context).renewalVList(pm, DBManager.getInstance(context).malwareList)
                        }

                        // An empty renewed list sends code 1000 and returns before the listener,
                        // the result notification and ScanFinishThread, so callers get no callback
                        // for a clean scan.
                        if (list.isEmpty()) {
                            PermissionHelper.sendMessage(
                                context,
                                1000)
                            return
                        }

                        val strTmpPrefixURL = getResultPrefix(this@BackgroundScanner)
                        // The upload thread runs only when the prefix is non-null, remote mode is
                        // on and the prefix is not empty; comparing to an empty string while
                        // ignoring case is just an emptiness test.
                        if (strTmpPrefixURL != null && isRemoteMode(this@BackgroundScanner)) {
                            if (!strTmpPrefixURL.equals("", ignoreCase = true)) {
                                val ft = ScanFinishThread(
                                    context,
                                    strTmpPrefixURL,
                                    list
                                )
                                ft.start()
                            }
                        }

                        // Called on the main thread with the renewed list, so a slow listener
                        // delays every later handler message.
                        mScanResultListener?.onScanComplete(list)

                        // Code 1001 is sent for every non-empty result, whatever bScreenOn is.
                        PermissionHelper.sendMessage(
                            context,
                            1001)

                        // Only with bScreenOn set does the result notification appear and
                        // BackgroundScan open; otherwise the branch returns after the listener and
                        // code 1001.
                        if (isRescan(this@BackgroundScanner)) {
                            showScanResult(this@BackgroundScanner)
                            launchScanActivityOf(this@BackgroundScanner)
                        } else return
                    }

                    98 -> {
                        val strTmpName = msg.data.getString(
                            FileScanOption.decode(
                                ""
                            )
                        )
                        if (isRescan(this@BackgroundScanner)) {
                            cancelToast()

                            // Base caption is strTitle from init and the activity code is 1200,
                            // the same as cases 93 and 94.
                            var strMessage = getTitle(this@BackgroundScanner)
                            if (strTmpName != null && strTmpName.isNotEmpty()) {
                                val strTemp: List<String> = strTmpName.split(
                                    StringTable.decode(
                                        ""
                                    ))
                                var strTemp2 = ""
                                strTemp2 = if (strTemp.size == 2 && strTemp[0].isNotEmpty() && strTemp[1].isNotEmpty()
                                ) {
                                    FileScanOption.decode("") + strTemp[0] + StringTable.decode("") + strTemp[1]
                                } else {
                                    FileScanOption.decode("") + strTemp[0] + StringTable.decode(
                                        ""
                                    )
                                }
                                strMessage += strTemp2
                            }
                            if (strTmpName != null) {
                                startBackgroundScan(
                                    1200,
                                    strMessage,
                                    strTmpName)
                            } else {
                                startBackgroundScan(
                                    1200,
                                    strMessage)
                            }
                            return
                        } else {
                            PermissionHelper.sendMessage(
                                context,
                                1200,
                                strTmpName)
                        }
                    }

                    // Cancels the progress toast before passing code 1100, like case 5 does with
                    // 1000.
                    99 -> {
                        cancelToast()
                        PermissionHelper.sendMessage(context, 1100)
                    }

                    // startScan sends 100 just before it checks whether a scan is already running,
                    // so PermissionHelper gets 1400 on every non-APK scan start.
                    100 -> PermissionHelper.sendMessage(context, 1400)
                    101 -> PermissionHelper.sendMessage(context, 1401)
                }
            }
        }

        // Each setting has its own default when the key is absent, so an empty Bundle gives a
        // foreground, silent, notifying scan with the heuristic level at 0.
        bShowDialog = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bEnableToast = intent.getBoolean(BannerStrings.decode(""), true)
        bHighPriorityFlag = intent.getBoolean(
            CheckRemoteOption.decode(
                ""
            ), false
        )
        bHeuristic = intent.getBoolean(BannerStrings.decode(""), false)
        bFirst = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bShowNotification = intent.getBoolean(
            BannerStrings.decode(
                ""
            ), true
        )
        bScreenOn = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bShowToastMessage = intent.getBoolean(
            BannerStrings.decode(
                ""
            ), true
        )
        bShowTitle = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bShowProgress =
            intent.getBoolean(BannerStrings.decode(""), true)
        bShowAbout = intent.getBoolean(CheckRemoteOption.decode(""), true)
        mScanPath = intent.getString(BannerStrings.decode(""))
        val vListNameTemp =
            intent.getString(CheckRemoteOption.decode(""))
        prevVListName = vListNameTemp ?: ""
        val apkFilePathTemp = intent.getString(BannerStrings.decode(""))
        apkFilePath = apkFilePathTemp ?: ""
        bRequest3rdParty = intent.getBoolean(CheckRemoteOption.decode(""), false)
        val strTmpPrefixURL = intent.getString(
            BannerStrings.decode(
                ""
            )
        )
        strPrefixURL = strTmpPrefixURL ?: ""
        bKeepNotification =
            intent.getBoolean(CheckRemoteOption.decode(""), false)
        bAutoCancel = intent.getBoolean(
            BannerStrings.decode(
                ""
            ), false
        )
        bForeground = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bSilentMode = intent.getBoolean(BannerStrings.decode(""), true)
        bShowResult = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bScanBackground = intent.getBoolean(BannerStrings.decode(""), false)
        bUseMaliciousScanner = intent.getBoolean(CheckRemoteOption.decode(""), false)
        bFlag50 = intent.getBoolean(BannerStrings.decode(""), false)
        mHeuristicLevel = intent.getInt(CheckRemoteOption.decode(""), 0)
        mHeuristicDepth = intent.getInt(
            BannerStrings.decode(
                ""
            ), 0
        )
        bBehavior = intent.getBoolean(CheckRemoteOption.decode(""), false)
        // The current field value (true) serves as the default, so a missing key leaves
        // mResultPause unchanged.
        mResultPause = intent.getBoolean(BannerStrings.decode(""), mResultPause)
        bEnableDbg = intent.getBoolean(CheckRemoteOption.decode(""), false)
        bUseDownloadQueue = intent.getBoolean(BannerStrings.decode(""), true)
        bAutoRemove = intent.getBoolean(CheckRemoteOption.decode(""), false)
        bVibrate = intent.getBoolean(BannerStrings.decode(""), true)
        bNotify = intent.getBoolean(CheckRemoteOption.decode(""), true)
        bSound = intent.getBoolean(BannerStrings.decode(""), true)
        mOurl = intent.getString(CheckRemoteOption.decode(""))
        mRurl = intent.getString(BannerStrings.decode(""))
        nScanMode = intent.getInt(CheckRemoteOption.decode(""), 1)
        // Removes one key from the Bundle passed in, so the caller's Bundle is changed by
        // constructing this class.
        intent.remove(BannerStrings.decode(""))
        val strTmpTitle = intent.getString(CheckRemoteOption.decode(""))
        // A title, message or summary missing from the Bundle is loaded from a resource found
        // through BannerCache, so these three strings are never null.
        strTitle = strTmpTitle
            ?: context.getString(
                BannerCache.getResourceId(
                    context,
                    BannerStrings.decode(""),
                    CheckRemoteOption.decode("")
                )
            )
        val strTmpMessage = intent.getString(
            CheckRemoteOption.decode(
                ""
            ))
        strMessage = (strTmpMessage
            ?: context.getString(
                BannerCache.getResourceId(
                    context,
                    BannerStrings.decode(
                        ""
                    ), CheckRemoteOption.decode("")
                )
            ))
        val strTmpSummary = intent.getString(
            CheckRemoteOption.decode(
                ""
            ))
        strSummary = strTmpSummary
            ?: context.getString(
                BannerCache.getResourceId(
                    context,
                    BannerStrings.decode(
                        ""
                    ), CheckRemoteOption.decode("")
                )
            )
        // heuristic levels 1 and 2 are raised to the minimum of 3
        if (mHeuristicLevel in 1..2) mHeuristicLevel = 3
        // Read after the Bundle values, so a true result overrides the behavior flag from the
        // Bundle before startScan hands it to ScanOptionsBuilder.
        val bLicenseCheck = CoreUtil.isEnabled(context)


        val strMessage =
            BannerStrings.decode("") + bLicenseCheck
        Logger2.log(
            logTag,
            strMessage
        )
        // Forcing bBehavior to false here also changes the extras sent to BackgroundScanActivity
        // and ResultLogActivity.
        if (bLicenseCheck) {
            bBehavior = false
            Logger2.log(logTag, BannerStrings.decode(""))
        }
        // Writes static Global fields that other code reads, so the most recently built instance
        // sets them for the whole process.
        Global.bShowAbout = if (bShowAbout) 1 else 0
        Global.bShowToast = bShowToastMessage
        Global.bShowWarning = bShowTitle


        // Logs the version and each setting in turn; only the logs change, no state.
        Logger2.log(
            logTag,
            BannerStrings.decode("") + CommonUtil.getVersion()
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowDialog
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bVibrate
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bNotify
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bForeground
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowResult
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bAutoRemove
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bEnableToast
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bHighPriorityFlag
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bHeuristic
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bFirst
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowNotification
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowToastMessage
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowTitle
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowToastMessage
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bKeepNotification
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bAutoCancel
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bShowProgress
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + bRequest3rdParty
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + strPrefixURL
        )
        Logger2.log(
            logTag,
            BannerStrings.decode("") + true
        )


        // The receiver exists only on API level 34 and above; below that the scanning and result
        // notifications change only through direct calls.
        if (Build.VERSION.SDK_INT > 33) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(CheckRemoteOption.decode(""))

            // On the matching action it shows the result notification when the vList has entries
            // and the scanning notification otherwise.
            scanResult = object : BroadcastReceiver() {
                public override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action != null) {
                        when (intent.action) {
                            ScanOption.decode(
                                ""
                            ) -> {
                                // Uses the outer class's context for DBManager rather than the
                                // receiver's context parameter, which shadows it.
                                val vList = DBManager.getInstance(this@BackgroundScanner.context).vList
                                if (vList.size > 0) showScanResult(this@BackgroundScanner)
                                else notifyScanningOf(
                                    this@BackgroundScanner
                                )
                            }
                        }
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= 26) {
                val applicationInfo = context.applicationInfo
                val targetSdkVersion = applicationInfo.targetSdkVersion
                // Apps targeting API 34 or higher must pass an export flag when registering at run
                // time on Android 14; RECEIVER_NOT_EXPORTED keeps other apps from sending this
                // action.
                if (targetSdkVersion >= 33) context.registerReceiver(
                    scanResult,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
                else context.registerReceiver(scanResult, intentFilter)
            } else context.registerReceiver(scanResult, intentFilter)
        }
    }

    /**
     * Posts the in-progress notification under Global.MESSAGE_ID and cancels the result
     * notification under MESSAGE_ID1, so only one of the two is visible; notifyScanResult does the
     * reverse.
     */
    private fun notifyScanning() {
        val title = context.getString(
            BannerCache.getResourceId(
                context,
                BannerStrings.decode(""),
                CheckRemoteOption.decode("")
            )
        )
        val subTitle = context.getString(
            BannerCache.getResourceId(
                context,
                CheckRemoteOption.decode(""),
                BannerStrings.decode("")
            )
        )
        val message = context.getString(
            BannerCache.getResourceId(
                context,
                BannerStrings.decode(""),
                CheckRemoteOption.decode("")
            )
        )
        // Copies the scan and UI settings into the tap Intent, so BackgroundScanActivity opens
        // with the same options this scan used.
        val myIntent = Intent(context, BackgroundScanActivity::class.java)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bShowDialog
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bVibrate
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bNotify
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bSound
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bForeground
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bSilentMode
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bAutoRemove
        )
        myIntent.putExtra(BannerStrings.decode(""), bShowResult)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bEnableToast
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bHeuristic
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bHighPriorityFlag
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bUseMaliciousScanner
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bFlag50
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bShowNotification
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            true
        )
        myIntent.putExtra(BannerStrings.decode(""), bBehavior)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bShowProgress
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bShowFloating
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bShowAbout
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            true
        )
        // NEW_TASK lets the activity start from a context that may not be an Activity; CLEAR_TOP
        // with SINGLE_TOP reuses a running instance instead of stacking another.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)


        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent
        // for the same activity; FLAG_IMMUTABLE meets the mutability flag Android 12 requires.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            myIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // With notifications off, nothing is posted, but the auto-cancel message below is still
        // scheduled.
        if (bShowNotification) {
                CheckRemoteOption.decode("")
                val iconKey = BannerStrings.decode("")
                Logger2.log(
                    logTag,
                    BannerStrings.decode("") + Build.VERSION.SDK_INT
                )
                // The final argument is false here and true in notifyScanResult, marking which of
                // the two notifications is built.
                val mNotify = NotificationUtil.createNotification(
                    context, pendingIntent, subTitle, title, message, BannerCache.getResourceId(
                        context,
                        CheckRemoteOption.decode(""), iconKey), bKeepNotification, bHeuristic, false
                )
                mNotificationManager = context.getSystemService(BannerStrings.decode("")) as NotificationManager
                mNotificationManager?.notify(Global.MESSAGE_ID, mNotify)
                mNotificationManager?.cancel(Global.MESSAGE_ID1)
        }

        // After 2 seconds message 20 removes the scanning notification; it does not touch the
        // result notification.
        if (bAutoCancel) {
            mHandler.sendEmptyMessageDelayed(20, 2000)
        }
    }

    /**
     * Shows the finished-scan notification that opens ResultLogActivity, and tells
     * PermissionHelper (code 1300) when notification permission is missing.
     */
    private fun notifyScanResult() {
        Logger2.log(logTag, CheckRemoteOption.decode(""))
        val title = context.getString(
            BannerCache.getResourceId(
                context,
                BannerStrings.decode(""),
                CheckRemoteOption.decode("")
            )
        )
        val subTitle = context.getString(
            BannerCache.getResourceId(
                context,
                CheckRemoteOption.decode(""),
                BannerStrings.decode("")
            )
        )
        val message = context.getString(
            BannerCache.getResourceId(
                context,
                BannerStrings.decode(""),
                CheckRemoteOption.decode("")
            )
        )
        // The tap Intent carries the scan path and all settings so ResultLogActivity can show the
        // log for this scan.
        val myIntent = Intent(context, ResultLogActivity::class.java)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            mScanPath
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            false
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bShowDialog
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bVibrate
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bNotify
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bSound
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bForeground
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bSilentMode
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bAutoRemove
        )
        myIntent.putExtra(BannerStrings.decode(""), bShowResult)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bEnableToast
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bHeuristic
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bHighPriorityFlag
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bUseMaliciousScanner
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bFlag50
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bShowNotification
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bKeepNotification
        )
        myIntent.putExtra(BannerStrings.decode(""), bAutoCancel)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bBehavior
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bShowNotification
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bScreenOn
        )
        myIntent.putExtra(BannerStrings.decode(""), bSilentMode)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bShowAbout
        )
        myIntent.putExtra(
            BannerStrings.decode(""), CheckRemoteOption.decode("")
        )
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)


        // Also request code 0, but it points at a different activity, so it does not replace the
        // scanning notification's PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            myIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        BannerStrings.decode("")
        val iconKey = CheckRemoteOption.decode("")
        val mNotify = NotificationUtil.createNotification(
            context,
            pendingIntent,
            subTitle,
            title,
            message,
            BannerCache.getResourceId(
                context,
                BannerStrings.decode(""),
                iconKey
            ),
            bKeepNotification,
            bHeuristic,
            true)

        mNotificationManager = context.getSystemService(CheckRemoteOption.decode("")) as NotificationManager
        // Removing the scanning notification first leaves only the result notification.
        mNotificationManager?.cancel(Global.MESSAGE_ID)
        mNotificationManager?.notify(Global.MESSAGE_ID1, mNotify)
        // The permission is checked after notify is called, so without permission the post has no
        // visible effect and code 1300 is sent.
        if (!CommonUtil.checkNotiPermission(context)) {
            Logger2.log(logTag, BannerStrings.decode(""))
            PermissionHelper.sendMessage(context, 1300)
        }
    }

    /**
     * Order matters: user feedback first, then the scanner-mode default, then either the APK
     * shortcut to message 97 or a new ScanTask on a worker thread.
     */
    fun startScan() {
        // After this line mScanPath is never null, so the comparison and the extras that follow
        // always see a string.
        if (mScanPath == null || mScanPath == "") mScanPath = ""

        // Unless the path equals the decoded marker, the user gets a layout toast when
        // bShowProgress is set, otherwise a short text toast when bShowToastMessage is set, and
        // the scanning notification in both cases.
        if (CheckRemoteOption.decode("") != mScanPath) {
            if (bShowProgress) {
                showLayoutToast(
                    BannerCache.getResourceId(
                        context,
                        BannerStrings.decode(""),
                        CheckRemoteOption.decode("")
                        ), (_200mTime * 2).toInt())
            } else if (bShowToastMessage) Toast.makeText(context, context.getString(
                BannerCache.getResourceId(
                    context,
                    BannerStrings.decode(""),
                    CheckRemoteOption.decode(""))), Toast.LENGTH_SHORT).show()
            notifyScanning()
        }

        // When foreground is on and none of the three scanner modes is chosen, the malicious
        // scanner is turned on, so a foreground scan always has a mode; with bForeground=true and
        // the other three false it becomes true.
        if (bForeground && !bScanBackground && !bUseMaliciousScanner && !bFlag50) bUseMaliciousScanner =
            true

        // The APK path is used only when it is non-empty and contains a decoded substring, matched
        // case-sensitively.
        if (apkFilePath != "" && apkFilePath.indexOf(
                BannerStrings.decode(
                    ""
                ), 0, false) > -1
        ) {
            // The list entry is inserted only when the name is not already recorded, so repeated
            // calls for the same name do not add duplicates.
            if (!DBManager.getInstance(context).checkVList(prevVListName)) {
                DBManager.getInstance(context)
                    .insertVList(
                        "", prevVListName, apkFilePath, CheckRemoteOption.decode("")
                    )
            }

            // No ScanTask runs for an APK; message 97 reports from the list right away on the main
            // thread.
            mHandler.sendEmptyMessage(97)
            return
        }
        Logger2.log(
            logTag,
            CheckRemoteOption.decode("") + Global.bShowAbout
        )
        val message = CheckRemoteOption.decode("") + BannerCache.isRun()
        Logger2.log(logTag, message)
        mHandler.sendEmptyMessage(100)
        // BannerCache.isRun guards against a second scan; when one is running, code 1111 is sent
        // and no new ScanTask is built.
        if (!BannerCache.isRun()) {
                val scanOptions = ScanOptionsBuilder()
                    .setForeground(bForeground)
                    .setShowResult(bShowResult)
                    .setSilentMode(bSilentMode)
                    .setScanBackground(bScanBackground)
                    .setUseMaliciousScanner(bUseMaliciousScanner)
                    .setFlag50(bFlag50)
                    .setHeuristicLevel(mHeuristicLevel)
                    .setHeuristicDepth(mHeuristicDepth)
                    .setBehavior(bBehavior)
                    .setEnableDbg(bEnableDbg)
                    .setUseDownloadQueue(bUseDownloadQueue)
                    .setAutoRemove(bAutoRemove)
                    .setOurl(mOurl)
                    .setNotify(bNotify)
                    .setVibrate(bVibrate)
                    .setSound(bSound)
                    .setRurl(mRurl)
                    .setScanMode(nScanMode)
                    .build()
                // The handler passed here is the one ScanTask reports through, and the task is
                // kept in the companion so setRootFlag can reach it.
                mVaccineScanner = ScanTask(context, scanOptions, mHandler)
                // Creating a thread can throw OutOfMemoryError; it is caught here and reported as
                // code 1000, the same code as an empty result.
                try {
                Thread(
                    Runnable {
                        // The thread reads the companion field when it runs rather than a captured
                        // local value.
                        val scanner = mVaccineScanner
                        scanner?.start()
                    }
                ).start()
            } catch (e: OutOfMemoryError) {
                PermissionHelper.sendMessage(context, 1000)
            }
        } else {
            PermissionHelper.sendMessage(context, 1111)
        }
    }

    /**
     * The second argument is only logged; the toast's duration is always Toast.LENGTH_LONG.
     */
    private fun showLayoutToast(resourceIdRes: Int, _50msecondCount: Int) {
        Logger2.log(logTag, CheckRemoteOption.decode("") + _50msecondCount)
        try {
                // Shows a toast only when none is held, so repeated calls while one is up do
                // nothing until cancelToast clears it.
                if (mToast == null) {
                    mToast = Toast(context)
                    mToast!!.view = LayoutInflater.from(context).inflate(resourceIdRes, null)
                    mToast!!.setGravity(Gravity.CENTER, 0, 0)
                    mToast!!.duration = Toast.LENGTH_LONG
                    mToast!!.show()
                    return
                }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError while inflating the layout is logged and swallowed, leaving mToast
            // set if the Toast was already created.
            Logger2.error(
                logTag,
                CheckRemoteOption.decode("") + e.message
            )
        }
    }

    /**
     * Opens BackgroundScan with the scan path and a few notification settings but no code or
     * caption, unlike startBackgroundScan.
     */
    private fun startScanActivity() {
        val myIntent = Intent(context, BackgroundScan::class.java)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            mScanPath
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            false
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bKeepNotification
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bAutoCancel
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bShowNotification
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bScreenOn
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bSilentMode
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bScanBackground
        )
        // Started through PermissionHelper rather than context.startActivity, and with no Intent
        // flags added.
        PermissionHelper.startActivity(context, myIntent)
    }

    /**
     * Safe to call when no toast exists; setting the field to null lets showLayoutToast create a
     * new one.
     */
    private fun cancelToast() {
        if (mToast != null) {
            mToast!!.cancel()
            mToast = null
        }
    }

    /**
     * The flag is the activity code chosen by the handler (1200, 1210, 1220, 1240 or 1250) and
     * title is the caption built there; only the first vararg path is used and any others are
     * ignored.
     */
    private fun startBackgroundScan(flag: Int, title: String, vararg path: String) {
        val myIntent = Intent(context, BackgroundScan::class.java)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            true
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            mScanPath
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            false
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            bKeepNotification
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bAutoCancel
        )
        myIntent.putExtra(
            BannerStrings.decode(""),
            flag
        )
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            title
        )
        myIntent.putExtra(BannerStrings.decode(""), bSilentMode)
        myIntent.putExtra(
            CheckRemoteOption.decode(""),
            bScanBackground
        )
        // No NEW_TASK flag is added here, unlike the notification Intents.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // With no path argument the extra is left out.
        if (path.isNotEmpty()) myIntent.putExtra(
            BannerStrings.decode(""),
            path[0]
        )
        PermissionHelper.startActivity(context, myIntent)
    }

    /**
     * This helper and the small accessors below take an explicit instance; the handler always
     * passes this@BackgroundScanner.
     */
    private fun launchScanActivityOf(scanner: BackgroundScanner) {
        scanner.startScanActivity()
    }

    /**
     * Gates toast 15 in the handler.
     */
    private fun isForceScan(scanner: BackgroundScanner): Boolean {
        return scanner.bHighPriorityFlag
    }

    private fun isRemoteMode(scanner: BackgroundScanner): Boolean {
        return scanner.bRequest3rdParty
    }

    private fun isEnableToast(scanner: BackgroundScanner): Boolean {
        return scanner.bEnableToast
    }

    private fun isShowDialog(scanner: BackgroundScanner): Boolean {
        return scanner.bShowDialog
    }

    /**
     * Returns bScreenOn, the flag that decides between opening BackgroundScan and sending the code
     * to PermissionHelper.
     */
    private fun isRescan(scanner: BackgroundScanner): Boolean {
        return scanner.bScreenOn
    }

    private fun isSilentMode(scanner: BackgroundScanner): Boolean {
        return scanner.bSilentMode
    }

    /**
     * Gives case 95 its base caption.
     */
    private fun getSummary(scanner: BackgroundScanner): String {
        return scanner.strSummary
    }

    private fun getMessageOf(scanner: BackgroundScanner): String {
        return scanner.strMessage
    }

    private fun getTitle(scanner: BackgroundScanner): String {
        return scanner.strTitle
    }

    /**
     * May be null only if strPrefixURL is reset after init, because init stores an empty string in
     * place of null.
     */
    private fun getResultPrefix(scanner: BackgroundScanner): String? {
        return scanner.strPrefixURL
    }

    /**
     * Used by the broadcast receiver when the vList is empty.
     */
    private fun notifyScanningOf(scanner: BackgroundScanner) {
        scanner.notifyScanning()
    }

    /**
     * Used by message 97 and by the broadcast receiver when the vList has entries.
     */
    private fun showScanResult(scanner: BackgroundScanner) {
        scanner.notifyScanResult()
    }
}

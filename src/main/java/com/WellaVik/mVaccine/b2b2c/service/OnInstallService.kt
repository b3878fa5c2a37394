/*
 * Runs a scan of one app package in the background and reports the outcome as a status notice
 * plus, when there are results, a result intent. onStartCommand checks the start intent, copies
 * its option flags into the service's fields and starts a ScanTask on a new thread, handing it a
 * ScanHandler on the main looper. handleScanMessage then reads those same fields when message code
 * 97 arrives, refreshes the chosen list and stops the service. Any start that does not launch a
 * scan ends in stop() straight away.
 */
package com.WellaVik.mVaccine.b2b2c.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.WellaVik.mVaccine.b2b2c.BannerCallback
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.b2b2c.util.NotificationUtil
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.s.ScanOptions
import com.WellaVik.mVaccine.s.ScanOptionsBuilder
import com.WellaVik.mVaccine.scan.ScanTask
import com.WellaVik.mVaccine.util.BannerCache
import com.WellaVik.mVaccine.util.DBManager
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.core.Constants
import java.lang.ref.WeakReference
import java.util.ArrayList

class OnInstallService : Service() {
    /**
     * These fields belong to the service instance, so handleScanMessage sees the flags from the
     * most recent onStartCommand. The defaults of useVList and showResult match the defaults used
     * when reading the bundle.
     */
    private var useVList = true
    private var needReport = false
    private var quickScan = false
    private var deepScan = false
    private var showResult = true
    private var startId = 0
    private var scanHandler: ScanHandler? = null

    /**
     * Forwards every message to the service's handleScanMessage, on the looper it was built with.
     */
    inner class ScanHandler(
        service: OnInstallService,
        looper: Looper
    ) :
        Handler(looper) {
        private val serviceRef: WeakReference<OnInstallService> = WeakReference(service)
        override fun handleMessage(message: Message) {
            // If the weak reference has been cleared, the message is dropped without any action.
            val service = serviceRef.get() ?: return
            service.handleScanMessage(message)
        }
    }

    /**
     * Only code 97 is handled and any other code is ignored. Code 97 is the only place a launched
     * scan reaches stop().
     */
    private fun handleScanMessage(message: Message) {
        when (message.what) {
            97 -> {
                var updateResult: ArrayList<*>? = null
                val manager = applicationContext.packageManager
                // useVList picks which DBManager list is passed to renewalVList, vList when true
                // and malwareList when false.
                if (useVList) {
                    updateResult =
                        DBManager.getInstance(applicationContext).renewalVList(manager, DBManager.getInstance(
                            applicationContext
                        ).vList)
                } else {
                    updateResult =
                        DBManager.getInstance(applicationContext).renewalVList(manager, DBManager.getInstance(
                            applicationContext
                        ).malwareList)
                }

                // An empty result list gives status 1000 and sends no intent. A list of, say,
                // three entries gives status 1001 followed by the result intent.
                if (updateResult.size < 1) {
                    PermissionHelper.notifyStatus(
                        applicationContext,
                        1000
                    )
                } else {
                    // The result intent carries the flags saved by onStartCommand, but not
                    // deepScan.
                    val intent = Intent()
                    intent.putExtra(CheckRemoteOption.decode(""), BannerCallback.decode(""))
                    intent.putExtra(CheckRemoteOption.decode(""), useVList)
                    intent.putExtra(BannerCallback.decode(""), needReport)
                    intent.putExtra(CheckRemoteOption.decode(""), quickScan)
                    intent.putExtra(BannerCallback.decode(""), showResult)
                    PermissionHelper.notifyStatus(
                        applicationContext,
                        1001
                    )
                    PermissionHelper.sendResultIntent(this, intent)
                }
                stop()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The handler is created on a later main-loop turn rather than inside onCreate, so
        // scanHandler can still be null when the first onStartCommand runs.
        Handler(Looper.getMainLooper())
            .postDelayed({ scanHandler = ScanHandler(this@OnInstallService, Looper.getMainLooper()) }, 0)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Stored only so that stop() can include it in its log line.
        this.startId = startId
        // On API 34 and above, with a target of 34 or more, the three-argument startForeground
        // passes a service type. From Android O up to that point the two-argument form is used,
        // and below O the service does not go to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notification = NotificationUtil.createForegroundNotification(this)
            startForeground(
                Global.REALTIME_SCAN_NOTI_ID,
                notification,
                2048
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = NotificationUtil.createForegroundNotification(this)
            startForeground(Global.REALTIME_SCAN_NOTI_ID, notification)
        }
        // A start without an action or extras logs a reason here, then still reaches the final
        // stop() below.
        if (intent.action == null || intent.extras == null) {
            stop(CheckRemoteOption.decode(""))
        } else {
            Global.debug = intent.getBooleanExtra(BannerCallback.decode(""), false)
            Constants.debug = Global.debug
            val bundle = intent.extras
            if (bundle != null) {
                // Both the action and the presence of the target-package key must match, or the
                // start is rejected.
                if (intent.action != CheckRemoteOption.decode("") || !bundle.containsKey(
                        BannerCallback.decode("")
                    )
                ) {
                    stop(BannerCallback.decode(""))
                } else {
                    // Without notification permission, status 1300 is posted, no options are read
                    // and no scan starts.
                    if (!CommonUtil.checkNotiPermission(applicationContext)) {
                        Logger2.log(TAG, CheckRemoteOption.decode(""))
                        PermissionHelper.notifyStatus(
                            this,
                            1300
                        )
                    } else {
                        val targetPackage = bundle.getString(BannerCallback.decode(""))
                        deepScan = bundle.getBoolean(
                            CheckRemoteOption.decode(""),
                            false
                        )
                        useVList = bundle.getBoolean(BannerCallback.decode(""), true)
                        needReport = bundle.getBoolean(CheckRemoteOption.decode(""), false)
                        quickScan = bundle.getBoolean(BannerCallback.decode(""), false)
                        showResult = bundle.getBoolean(
                            CheckRemoteOption.decode(""),
                            true
                        )
                        // A null package or a system app both fall through to the final stop(), so
                        // no scan is made for them.
                        if (targetPackage == null) {
                            stop(CheckRemoteOption.decode(""))
                        } else if (!BannerCache.isSystemApp(
                                applicationContext.packageManager,
                                targetPackage
                            )
                        ) {
                            val scanTaskOptions: ScanOptions = ScanOptionsBuilder()
                                .quickScan(quickScan)
                                .useVList(useVList)
                                .deepScan(deepScan)
                                .build()
                            // Falls back to a fresh handler when onCreate has not posted one yet
                            val scanTask = ScanTask(this, scanTaskOptions,
                                scanHandler ?: ScanHandler(this, Looper.getMainLooper())
                            )
                            // The scan runs off the main thread, and its results come back through
                            // the handler on the main looper.
                            val threadScan = Thread(Runnable { scanTask.startScan(targetPackage) })
                            threadScan.start()
                            // Returns without stopping, so the service stays alive until
                            // handleScanMessage calls stop().
                            return START_NOT_STICKY
                        }
                    }
                }
            } else {
                stop(CheckRemoteOption.decode(""))
            }
        }
        // Reached by every start that did not launch a scan. In paths that already called
        // stop(msg), stopSelf runs a second time.
        stop()
        return START_NOT_STICKY
    }

    @JvmOverloads
    fun stop(msg: String = "") {
        Logger2.log(
            TAG,
            StringBuilder().insert(0, BannerCallback.decode("")).append(msg).append(CheckRemoteOption.decode("")).append(
                startId
            )
                .toString()
        )
        // stopSelf() without a start id stops the service even if newer starts are still pending.
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the foreground notification posted in onStartCommand, using the same version
        // check and notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(CheckRemoteOption.decode("")) as NotificationManager
            notificationManager.cancel(Global.REALTIME_SCAN_NOTI_ID)
        }
    }

    companion object {
        private val TAG: String =
            ""
    }
}

/*
 * Offers static entry points to a scanning engine: root checks, remote-control app checks,
 * ScanDetector checks, pattern updates, lookups of stored scan results, and FLAG_SECURE toggling
 * on windows. Most asynchronous variants start a new Thread, run the work there and give the
 * outcome to a listener or lambda on that worker thread, usually turning an Exception into false
 * or a fallback string. The lambda overloads wrap their lambda in a listener adapter and pass it
 * to the listener version. The three locked root scans share scanLock through tryLock, so an
 * overlapping caller gets a fallback at once instead of waiting. registerCkRmOnResume stores its
 * callback in lifecycleCallbacks for unregisterCkRmOnResume, and updateDone stops later resumes
 * from repeating its pattern update until setUpdateDone clears it.
 */
package com.WellaVik.mVaccine.b2b2c.util

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScan
import com.WellaVik.mVaccine.b2b2c.activity.ResultLogActivity
import com.WellaVik.mVaccine.b2b2c.banner.BannerItem
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption
import com.WellaVik.mVaccine.b2b2c.data.FileScanOption
import com.WellaVik.mVaccine.b2b2c.data.ScanOption
import com.WellaVik.mVaccine.config.RootScanSettingsBuilder
import com.WellaVik.mVaccine.config.ScanConfig
import com.WellaVik.mVaccine.config.ScanFilter
import com.WellaVik.mVaccine.scan.RmScanner
import com.WellaVik.mVaccine.scan.RootScanner
import com.WellaVik.mVaccine.scan.ScanDetector
import com.WellaVik.mVaccine.update.UpdateManager
import com.WellaVik.mVaccine.util.BannerCache
import com.WellaVik.mVaccine.util.DBManager
import com.WellaVik.mVaccine.util.DetectionRules
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.ManagerController
import com.solrelia.smartmedic.SmartMedic
import com.solrelia.smartmedic.core.CoreEngine
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

@Suppress("unused", "DEPRECATION")
object CommonUtil {

    /**
     * Tag passed to every Logger2 call in this object and returned by getTag.
     */
    private val logTag: String = ""
    /**
     * Holds the callback installed by the most recent registerCkRmOnResume call; a later
     * registration replaces the reference, and unregisterCkRmOnResume removes only the callback
     * held here.
     */
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Set to true in the finally block of the resume-time update thread, whether the update
     * succeeded or threw, so later resumes skip the update; setUpdateDone can set or clear it from
     * outside.
     */
    private var updateDone: Boolean = false
    /**
     * Guards the root scans in scanRooting, scanRootingPaths and runRootingScan. Each takes it
     * with tryLock and releases it on every exit, so two overlapping calls never run RootScanner
     * at the same time through these paths. The deprecated c that takes a level never takes this
     * lock.
     */
    private val scanLock = ReentrantLock()

    /** A scan screen or the background scan is running, and which one started it. */
    @JvmField
    var isRun: Boolean = false
    @JvmField
    var isRunFgOrBg: Boolean = false
    @JvmField
    var isRunFromScanActivity: Boolean = false
    @JvmField
    var isRunFromBackgroundScanActivity: Boolean = false

    @JvmStatic
    fun getTag(): String = logTag

    @JvmStatic
    fun setUpdateDone(done: Boolean) {
        updateDone = done
    }

    /** The name of the root-manager app that the rooting check found, or null when it is not installed. */
    @JvmStatic
    fun findRootingAppName(context: Context, packageName: String?): String? {
        // A null or empty name returns null before the package manager is queried. A
        // NameNotFoundException also yields null; any other exception from the lookup propagates
        // to the caller.
        if (packageName.isNullOrEmpty()) return null
        return try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun convertVirusName(name: String?): String = com.WellaVik.mVaccine.util.UIUtil.convertVirusName(name)

    @JvmStatic
    fun isem(context: Context, listener: CkEmListener) {
        Thread {
            try {
                val s = ScanDetector(context).scan()
                val detected = s.isDetected()
                listener.OnFinished(detected)
            } catch (e: Exception) {
                Logger2.e(logTag, ScanOption.decode("") + e.message)
                Logger2.d(logTag, "")
                listener.OnFinished(false)
            }
        }.start()
    }

    @JvmStatic
    fun getScanResult(context: Context): ArrayList<*> = getScanResult(context, true)

    /**
     * Blocks the calling thread for five seconds, then reloads the stored result list. When the
     * list is empty it returns with no UI. Otherwise it posts the result notification first, then
     * shows a dialog if the app is in the foreground, or in the background requests notification
     * permission or starts BackgroundScan.
     */
    fun showScanResultDialog(context: Context, fullScan: Boolean) {
        try {
            // An interrupt during the wait ends the method with a RuntimeException that wraps the
            // InterruptedException, before any list is read.
            Thread.sleep(5000)
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }

        val pm = context.packageManager
        // fullScan selects vList and otherwise malwareList. Both go through renewalVList with the
        // PackageManager, the same choice getScanResult makes.
        val result = if (fullScan) {
            DBManager.getInstance(context).renewalVList(pm, DBManager.getInstance(context).vList)
        } else {
            DBManager.getInstance(context).renewalVList(pm, DBManager.getInstance(context).malwareList)
        }

        // Stops here when no entries remain: no notification, no dialog and no activity launch.
        if (result.size < 1) return

        // Runs for both the foreground and background branches below, so the notification step
        // happens however the result is shown.
        postScanNotification(context)

        val packageName = context.packageName
        val appOnForeground: Boolean = BannerCache.isAppOnForeground(context, packageName)

        if (appOnForeground) {
            // The dialog is built and shown inside a post to the main looper, because the thread
            // that returns from the sleep need not be the UI thread. setCancelable(false) leaves
            // the two buttons as the only way to close it.
            Handler(Looper.getMainLooper()).post {
                AlertDialog.Builder(context)
                    .setTitle(context.getString(getResourceId(context, BannerItem.decode(""), ScanOption.decode(""))))
                    .setMessage(context.getString(getResourceId(context, BannerItem.decode(""), ScanOption.decode(""))))
                    .setCancelable(false)
                    .setPositiveButton(BannerItem.decode("")) { _, _ ->
                        val intent = Intent(context, ResultLogActivity::class.java)
                        intent.putExtra(ScanOption.decode(""), "")
                        context.startActivity(intent)
                    }
                    .setNegativeButton(ScanOption.decode("")) { _, _ ->
                        PermissionHelper.requestPermission(context, 1100)
                        NotificationUtil.cancelNotification(context, Global.MESSAGE_ID)
                        NotificationUtil.cancelNotification(context, Global.MESSAGE_ID1)
                    }
                    .create()
                    .show()
            }
        } else {
            // Background case: without notification permission it only makes a permission request
            // with code 1300. With permission it starts BackgroundScan through
            // PermissionHelper.launch, with one string extra.
            val areNotificationsEnabled = checkNotiPermission(context)
            if (!areNotificationsEnabled) {
                Logger2.d(logTag, ScanOption.decode(""))
                PermissionHelper.requestPermission(context, 1300)
            } else {
                val i = Intent(context, BackgroundScan::class.java)
                i.putExtra(BannerItem.decode(""), "")
                PermissionHelper.launch(context, i)
            }
        }
    }

    fun showScanResultDialog(context: Context) {
        showScanResultDialog(context, true)
    }

    @JvmStatic
    fun getScanResult(context: Context, fullScan: Boolean): ArrayList<*> {
        val pm = context.packageManager
        return if (fullScan) {
            DBManager.getInstance(context).renewalVList(pm, DBManager.getInstance(context).vList)
        } else {
            DBManager.getInstance(context).renewalVList(pm, DBManager.getInstance(context).malwareList)
        }
    }

    @JvmStatic
    fun getAppsInstalledByUncheckedPath(context: Context): ArrayList<*> = BannerCache.getAppsInstalledByUncheckedPath(context)

    @JvmStatic
    fun getDetectedRuleDescription(context: Context, id: String): String {
        // An empty id is logged and answered with an empty string, and DetectionRules is never
        // called.
        if (id.isEmpty()) {
            Logger2.d(logTag, ScanOption.decode(""))
            return ""
        }
        return DetectionRules.getInstance(context).describe(id)
    }

    @JvmStatic
    fun checkExtension(path: String, defExtList: List<String>): Boolean {
        val ext = File(path).extension
        return defExtList.any { it.lowercase() == ext.lowercase() }
    }

    @Suppress("DEPRECATION")
    private fun postScanNotification(context: Context) {
        Logger2.d(logTag, ScanOption.decode(""))
        val contentTitle = context.getString(getResourceId(context, BannerItem.decode(""), ScanOption.decode("")))
        val contentText = context.getString(getResourceId(context, ScanOption.decode(""), BannerItem.decode("")))
        val contentSubText = context.getString(getResourceId(context, BannerItem.decode(""), ScanOption.decode("")))

        val intent = Intent(context, ResultLogActivity::class.java).apply {
            putExtra(ScanOption.decode(""), "")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls replace the extras of the
        // same PendingIntent. FLAG_IMMUTABLE supplies the mutability flag that Android 12 and
        // later require.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        BannerItem.decode("")
        val channelId = ScanOption.decode("")
        val areNotificationsEnabled = checkNotiPermission(context)
        // Without notification permission nothing is posted; the method only requests permission
        // with code 1300, as the background branch of showScanResultDialog does.
        if (!areNotificationsEnabled) {
            Logger2.d(logTag, ScanOption.decode(""))
            PermissionHelper.requestPermission(context, 1300)
        } else {
            val builder = NotificationUtil.createNotification(
                context, pendingIntent, contentText, contentTitle, contentSubText,
                getResourceId(context, BannerItem.decode(""), channelId),
                true, false, true)
            val nm = context.getSystemService(ScanOption.decode("")) as NotificationManager
            // MESSAGE_ID is cancelled before MESSAGE_ID1 is posted, so only the result
            // notification stays in the shade.
            nm.cancel(Global.MESSAGE_ID)
            nm.notify(Global.MESSAGE_ID1, builder)
        }
    }

    @JvmStatic
    fun setDisplaySecure(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }

    @JvmStatic
    fun unSetDisplaySecure(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }

    @JvmStatic
    fun setActivitySecure(activity: Activity) {
        val wm = activity.windowManager
        val window = activity.window
        val layout = activity.window.attributes
        // flag is true only when FLAG_SECURE was not set yet. If the flag is already set, the mask
        // equals FLAG_SECURE, flag is false, and the view is not re-attached.
        val flag = (layout.flags and WindowManager.LayoutParams.FLAG_SECURE) != WindowManager.LayoutParams.FLAG_SECURE
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        if (flag && window.decorView.isAttachedToWindow) {
            wm.removeViewImmediate(window.decorView)
            wm.addView(window.decorView, window.attributes)
        }
    }

    @JvmStatic
    fun unSetActivitySecure(activity: Activity) {
        val wm = activity.windowManager
        val window = activity.window
        val layout = activity.window.attributes
        // The mirror of setActivitySecure: flag is true only when FLAG_SECURE was set, so the
        // decor view is re-attached only when clearing actually changes the window.
        val flag = (layout.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        if (flag && window.decorView.isAttachedToWindow) {
            wm.removeViewImmediate(window.decorView)
            wm.addView(window.decorView, window.attributes)
        }
    }

    @JvmStatic
    private fun scanRooting(context: Context, showNotice: Boolean): String {
        Logger2.d(logTag, BannerItem.decode(""))
        if (!scanLock.tryLock()) {
            Logger2.d(logTag, BannerItem.decode(""))
            return ScanOption.decode("")
        } else {
            Logger2.d(logTag, ScanOption.decode(""))

            try {
                // showNotice goes to the builder's remote setting; the level stays at the
                // builder's default.
                val rootingSettings = RootScanSettingsBuilder().setRemote(showNotice).build()
                val result = RootScanner(context, rootingSettings).run()
                val ver = result.root()
                Logger2.d(logTag, ScanOption.decode("") + ver)
                return ver ?: BannerItem.decode("")
            } finally {
                if (scanLock.isHeldByCurrentThread) scanLock.unlock()
                Logger2.d(logTag, BannerItem.decode(""))
            }
        }
    }

    @Deprecated("3.9.8.2316")
    @JvmStatic
    fun c(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, level: Int): String {
        val rootingSettings = RootScanSettingsBuilder().setLevel(level).setRemote(showNotice).build()
        val result = RootScanner(context, rootingSettings).run()
        val ver = result.root()
        fileDetectCode[0] = result.paths()[0]
        return ver ?: ScanOption.decode("")
    }

    @JvmStatic
    fun checkRmPkgByEng(context: Context): ArrayList<*> {
        val result = RmScanner(context, ScanFilter()).detectList()
        Logger2.d(logTag, BannerItem.decode("") + result.size)
        return result
    }

    @Deprecated("3.9.14.2320")
    @JvmStatic
    fun checkRm(context: Context, removeRm: Boolean): Set<*> {
        Logger2.d(logTag, ScanOption.decode(""))
        return RmScanner(context, ScanFilter(removeRm)).detect()
    }

    @JvmStatic
    fun ckRmControl(context: Context, removeRm: Boolean = false): Boolean {
        Logger2.d(logTag, BannerItem.decode(""))
        val s = checkRm(context, removeRm)
        var detected = false
        if (s.isNotEmpty()) {
            Logger2.d(logTag, BannerItem.decode(""))
            detected = true
        }
        Logger2.d(logTag, BannerItem.decode("") + detected)
        return detected
    }

    @JvmStatic
    fun initMvaccine(context: Context, addRemoteDetectNotice: Int) {
        BannerCache.bindCheckRootingIsolService(context, addRemoteDetectNotice)
    }

    @Deprecated("3.9.8.2316")
    @JvmStatic
    fun checkRooting(context: Context, showNotice: Boolean): String {
        return scanRooting(context, showNotice)
    }

    @Deprecated("3.9.8.2316")
    @JvmStatic
    fun checkRooting(context: Context, showNotice: Boolean, fileDetectCode: Array<String>): String {
        return scanRootingPaths(context, showNotice, fileDetectCode)
    }

    @Deprecated("3.9.8.2316")
    @JvmStatic
    fun checkRootingVso(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, iUpdate: Boolean): String {
        // Sets SmartMedic.checkEnabled before scanning, and the value stays in place after the
        // call returns.
        SmartMedic.checkEnabled = iUpdate
        return scanRootingPaths(context, showNotice, fileDetectCode)
    }

    @JvmStatic
    private fun scanRootingPaths(context: Context, showNotice: Boolean, fileDetectCode: Array<String>): String {
        Logger2.d(logTag, ScanOption.decode(""))
        if (!scanLock.tryLock()) {
            Logger2.d(logTag, ScanOption.decode(""))
            return BannerItem.decode("")
        } else {
            Logger2.d(logTag, BannerItem.decode(""))

            try {
                val rootingSettings = RootScanSettingsBuilder().setRemote(showNotice).build()
                val rootingResult = RootScanner(context, rootingSettings).run()
                val ver = rootingResult.root()
                fileDetectCode[0] = rootingResult.paths()[0]
                // Adding fileDetectCode to the string logs the array object, not the path it
                // holds.
                Logger2.d(logTag, BannerItem.decode("") + ver + ScanOption.decode("") + fileDetectCode)
                return ver ?: BannerItem.decode("")
            } finally {
                if (scanLock.isHeldByCurrentThread) scanLock.unlock()
                Logger2.d(logTag, BannerItem.decode(""))
            }
        }
    }

    @JvmStatic
    private fun runRootingScan(context: Context, showNotice: Boolean): String {
        if (!scanLock.tryLock()) {
            Logger2.d(logTag, BannerItem.decode(""))
            return ScanOption.decode("")
        }
        // an Exception from the scan yields the fallback result; anything else is rethrown
        var failed = false
        val ver: String = try {
            try {
                val rootingSettings = RootScanSettingsBuilder().setRemote(showNotice).build()
                val rootingResult = RootScanner(context, rootingSettings).run()
                rootingResult.root() ?: BannerItem.decode("")
            } catch (e: Exception) {
                failed = true
                ScanOption.decode("")
            }
        } catch (e: Throwable) {
            if (scanLock.isHeldByCurrentThread) scanLock.unlock()
            Logger2.d(logTag, ScanOption.decode(""))
            throw e
        }
        if (scanLock.isHeldByCurrentThread) scanLock.unlock()
        Logger2.d(logTag, if (failed) ScanOption.decode("") else BannerItem.decode(""))
        Logger2.d(logTag, ScanOption.decode("") + ver)
        return ver
    }

    @JvmStatic
    fun checkRm(context: Context, rmRealtime: Boolean, listener: CkRmListener) {
        listener.onDetected(checkRm(context, rmRealtime))
    }

    @JvmStatic
    fun checkRm(context: Context, rmRealtime: Boolean, callback: (Set<*>) -> Unit) {
        callback(checkRm(context, rmRealtime))
    }

    @JvmStatic
    fun isem(context: Context, path: String?, listener: CkEmListener) {
        Thread {
            try {
                var s = ScanDetector(context).scan()
                val outDated = s.isOutdated()
                if (outDated) {
                    BannerCache.updatePattern(context, path)
                    s = ScanDetector(context).scan()
                }
                listener.OnFinished(s.isOutdated())
            } catch (e: Exception) {
                Logger2.e(logTag, ScanOption.decode("") + e.message)
                Logger2.d(logTag, "")
                listener.OnFinished(false)
            }
        }.start()
    }

    @Suppress("unused")
    @JvmStatic
    fun updatePattern(context: Context, vsoUrl: String?, listener: UpdateCallback) {
        Thread {
            BannerCache.updatePattern(context, vsoUrl)
            listener.onComplete()
        }.start()
    }

    @Suppress("unused")
    @JvmStatic
    fun updatePattern(context: Context, vsoUrl: String?, function: () -> Unit) {
        Thread {
            BannerCache.updatePattern(context, vsoUrl)
            function()
        }.start()
    }

    @Suppress("unused")
    @JvmStatic
    fun updatePattern(context: Context, vsoUrl: String?) {
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit { BannerCache.updatePattern(context, vsoUrl) }
        try {
            future.get()
        } catch (e: ExecutionException) {
            Logger2.e(logTag, BannerItem.decode("") + e.message)
        } catch (e: InterruptedException) {
            Logger2.e(logTag, BannerItem.decode("") + e.message)
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun isEmulator(context: Context, vsoPath: String?, result: (Boolean, String?) -> Unit) {
        Thread {
            try {
                val scanConfig = ScanConfig(vsoPath)
                val updateManager = UpdateManager(context, scanConfig, null)
                updateManager.update()
                val s = ScanDetector(context).scan()
                val detected = s.isDetected()
                result(detected, s.detail() ?: "")
            } catch (e: Exception) {
                Logger2.e(logTag, BannerItem.decode("") + e.message)
                result(false, "")
            }
        }.start()
    }

    @Suppress("unused")
    @JvmStatic
    fun isEmulator(context: Context, vsoPath: String?, listener: CkEmListener) {
        Thread {
            try {
                val scanConfig = ScanConfig(vsoPath)
                val updateManager = UpdateManager(context, scanConfig, null)
                updateManager.update()
                val s = ScanDetector(context).scan()
                val detected = s.isDetected()
                s.detail()
                listener.OnFinished(detected)
            } catch (e: Exception) {
                Logger2.e(logTag, BannerItem.decode("") + e.message)
                listener.OnFinished(false)
            }
        }.start()
    }

    @JvmStatic
    fun isEmulator(context: Context, vsoPath: String, function: (Boolean) -> Unit) {
        isEmulator(context, vsoPath, WrappedBooleanListener(function))
    }

    @JvmStatic
    fun isem(context: Context, vsoPath: String?, result: (Boolean, String?) -> Unit) {
        Thread {
            try {
                var s = ScanDetector(context).scan()
                val outDated = s.isOutdated()
                if (outDated) {
                    BannerCache.updatePattern(context, vsoPath)
                    s = ScanDetector(context).scan()
                }
                result(s.isOutdated(), s.message() ?: "")
            } catch (e: Exception) {
                Logger2.e(logTag, BannerItem.decode("") + e.message)
                Logger2.d(logTag, "")
                result(false, "")
            }
        }.start()
    }

    @JvmStatic
    fun isem(context: Context, vsoPath: String, result: (Boolean) -> Unit) {
        isem(context, vsoPath, WrappedIsemPathListener(result)) // CkEmListener 위임
    }

    @JvmStatic
    fun isem(context: Context, result: (Boolean, String?) -> Unit) {
        Thread {
            try {
                val s = ScanDetector(context).scan()
                val detected = s.isDetected()
                result(detected, s.detail() ?: "")
            } catch (e: Exception) {
                Logger2.e(logTag, BannerItem.decode("") + e.message)
                Logger2.d(logTag, "")
                result(false, "")
            }
        }.start()
    }

    @JvmStatic
    fun isem(context: Context, result: (Boolean) -> Unit) {
        isem(context, WrappedIsemListener(result)) // CkEmListener 위임
    }

    @Deprecated("")
    @JvmStatic
    fun isEmulator(context: Context): Boolean {
        Logger2.d(logTag, BannerItem.decode(""))
        return try {
            BannerCache.ckem(context)
        } catch (e: Exception) {
            Logger2.e(logTag, BannerItem.decode("") + e.message)
            false
        }
    }

    @JvmStatic
    fun isEmulator(context: Context, result: (Boolean, String?) -> Unit) {
        Thread {
            try {
                val s = ScanDetector(context).scan()
                val detected = s.isDetected()
                result(detected, s.detail() ?: "")
            } catch (e: Exception) {
                Logger2.e(logTag, BannerItem.decode("") + e.message)
                result(false, "")
            }
        }.start()
    }

    @JvmStatic
    fun isEmulator(context: Context, result: (Boolean) -> Unit) {
        isEmulator(context, WrappedEmulatorListener(result)) // CkEmListener 위임
    }

    @JvmStatic
    fun isEmulator(context: Context, listener: CkEmListener) {
        Thread {
            try {
                val s = ScanDetector(context).scan()
                val detected = s.isDetected()
                s.detail()
                listener.OnFinished(detected)
            } catch (e: Exception) {
                Logger2.e(logTag, BannerItem.decode("") + e.message)
                listener.OnFinished(false)
            }
        }.start()
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda. Java implementers must
     * override the upper-case OnFinished.
     */
    fun interface CkEmListener {
        fun OnFinished(result: Boolean)
    }

    @Suppress("SameParameterValue")
    private fun getResourceId(context: Context, defType: String, resourceName: String): Int {
        return context.resources.getIdentifier(resourceName, defType, context.packageName)
    }

    /**
     * This getter and the next three read version and date strings from the CoreEngine instance
     * for the given context.
     */
    @JvmStatic
    fun getLocalEngineVersion(context: Context): String = CoreEngine.getInstance(context).engineVersion()

    @JvmStatic
    fun getLocalFilePatternVersion(context: Context): String = CoreEngine.getInstance(context).filePatternVersion()

    @JvmStatic
    fun getLocalPatternVersion(context: Context): String = CoreEngine.getInstance(context).patternVersion()

    @JvmStatic
    fun getDualEngineDate(context: Context): String = CoreEngine.getInstance(context).dualEngineDate()

    @JvmStatic
    fun isIsolateProcess(context: Context): Boolean {
        try {
            val am = context.getSystemService(ScanOption.decode("")) as ActivityManager
            am.getRunningAppProcesses()
            return false
        } catch (ex: SecurityException) {
            return true
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun isWhiteApp(context: Context, path: String): Boolean {
        return BannerCache.isWhiteApp(context, path)
    }

    @JvmStatic
    fun isMvcIsolService(context: Context): Boolean {
        return BannerCache.isMvcIsolService(context)
    }

    @JvmStatic
    @Suppress("unused")
    fun getVersion(): String {
        return ScanOption.decode("")
    }

    @JvmStatic
    fun getInstalledRootingApps(context: Context): ArrayList<*> {
        val rootingSettings = RootScanSettingsBuilder().build()
        val sc = RootScanner(context, rootingSettings)
        return sc.getInstalledApps(context)
    }

    @JvmStatic
    fun isFileScanServiceRunningCheck(context: Context): Boolean {
        val manager = context.getSystemService(BannerItem.decode("")) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if ("".equals(service.service.className, ignoreCase = true)) {
                Logger2.d(logTag, ScanOption.decode(""))
                return true
            }
        }
        Logger2.d(logTag, ScanOption.decode(""))
        return false
    }

    @Suppress("UNUSED_VARIABLE")
    @JvmStatic
    @Deprecated("")
    fun scanMini(context: Context, extras: Bundle) {
        // Creates a BackgroundScanner from the given extras and calls startScan directly from the
        // caller.
        val backgroundScanner = BackgroundScanner(context, extras)
        backgroundScanner.startScan()
    }

    @JvmStatic
    fun checkNotiPermission(context: Context): Boolean {
        // Reads the app-level notification switch through NotificationManagerCompat. On Android 13
        // and later this stays false until POST_NOTIFICATIONS is granted, which sends callers
        // above into the 1300 permission request.
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return areNotificationsEnabled
    }

    @Deprecated("3.9.8.2316")
    @Suppress("FunctionName")
    @JvmStatic
    fun c(context: Context, detectCode: Boolean): String {
        return runRootingScan(context, detectCode)
    }

    @Deprecated("3.9.8.2316")
    @Suppress("FunctionName")
    @JvmStatic
    fun c(context: Context, detectCode: Boolean, fileDetectCode: Array<String>): String {
        return scanRootingPaths(context, detectCode, fileDetectCode)
    }

    @Deprecated("3.9.8.2316")
    @JvmStatic
    fun checkRooting(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, level: Int): String = scanRootingPaths(context, showNotice, fileDetectCode)

    @JvmStatic
    fun checkRooting(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, level: Int, listener: CListener) {
        Thread {
            listener.onFinished(checkRooting(context, showNotice, fileDetectCode, level), fileDetectCode)
        }.start()
    }

    @JvmStatic
    fun checkRooting(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, level: Int, callback: (String, Array<String>) -> Unit) {
        checkRooting(context, showNotice, fileDetectCode, level, WrappedCListener(callback)) // CListener 위임
    }

    @JvmStatic
    fun c(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, level: Int, callback: (String?, Array<String>) -> Unit) {
        c(context, showNotice, fileDetectCode, level, WrappedAsyncCListener(callback))
    }

    @JvmStatic
    fun c(context: Context, showNotice: Boolean, fileDetectCode: Array<String>, level: Int, listener: CListener) {
        Thread {
            val s = c(context, showNotice, fileDetectCode, level)
            listener.onFinished(s, fileDetectCode)
        }.start()
    }

    interface CListener {
        /**
         * result is typed nullable so that callbacks taking String? fit. fileDetectCode is the
         * caller's own array after the scan has written to it.
         */
        fun onFinished(result: String?, fileDetectCode: Array<String>)
    }

    interface CkRmListener {
        /**
         * Receives the set returned by checkRm, which may be empty.
         */
        fun onDetected(detected: Set<*>)
    }

    @JvmStatic
    fun registerCkRmOnResume(application: Application, option: CheckRemoteOption, listener: ManagerController.CkRmActivityListener) {
        Logger2.d(logTag, BannerItem.decode(""))

        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {
                val windowBlack = option.useBlackWindow
                if (windowBlack) a.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            override fun onActivityResumed(a: Activity) {
                val pn = a.javaClass.`package`?.name ?: ""
                // Activities whose class package equals the excluded name return early, with no
                // update and no scan.
                if (pn == FileScanOption.decode("")) return
                val ucCkRm = option.useCkRmUpdate
                // updateDone becomes true only when the update thread reaches its finally block,
                // so a second resume before then starts another update thread.
                if (ucCkRm && !updateDone) {
                    Thread {
                        try {
                            val path = option.ckRmUpdateUrl
                            val scanConfig = ScanConfig(path)
                            val updateManager = UpdateManager(application.applicationContext, scanConfig, null)
                            updateManager.update()
                        } catch (e: Exception) {
                            Logger2.e(logTag, FileScanOption.decode("") + e.message)
                        } finally {
                            // Set even when the update threw, so a failing URL is not retried on
                            // later resumes.
                            updateDone = true
                        }
                        // This scan runs after the update attempt, so it uses refreshed patterns
                        // whenever the update succeeded.
                        val r = RmScanner(a, ScanFilter(option.internalCheck, option.checkPackage, option.checkFlagName)).detect()
                        if (r.isNotEmpty()) listener.onDetected(r.toString(), a)
                    }.start()
                }
                val asyncCheck = option.asyncCheck
                if (asyncCheck) {
                    val t = Thread {
                        Logger2.d(logTag, ScanOption.decode(""))
                        val r = RmScanner(a, ScanFilter(option.internalCheck, option.checkPackage, option.checkFlagName)).detect()
                        if (r.isNotEmpty()) listener.onDetected(r.toString(), a)
                        Logger2.d(logTag, ScanOption.decode(""))
                    }
                    t.start()
                } else {
                    // The synchronous branch scans on the thread that delivers onActivityResumed,
                    // normally the main thread, so the scan's duration delays the resumed
                    // activity.
                    val r = RmScanner(a, ScanFilter(option.internalCheck, option.checkPackage, option.checkFlagName)).detect()
                    if (r.isNotEmpty()) listener.onDetected(r.toString(), a)
                }
            }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
            override fun onActivityStarted(a: Activity) {}
        }

        // Each call registers a new callback object. Earlier ones stay registered, but only this
        // one remains reachable through lifecycleCallbacks.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    @JvmStatic
    fun registerCkRmOnResume(application: Application, option: CheckRemoteOption, function: (String, Activity) -> Unit) {
        registerCkRmOnResume(application, option, WrappedCkRmListener(function)) // CkRmActivityListener 위임
    }

    @Deprecated("")
    @JvmStatic
    fun registerCkRmOnResume(
        application: Application,
        removeRealtime: Boolean,
        asyncCheck: Boolean,
        useFlag: Boolean,
        iUpdate: String?,
        listener: ManagerController.CkRmActivityListener
    ) {
        // Maps the legacy arguments onto CheckRemoteOption: removeRealtime becomes useBlackWindow,
        // useFlag becomes useCkRmUpdate, and iUpdate becomes ckRmUpdateUrl. All other fields keep
        // CheckRemoteOption's own values.
        val option = CheckRemoteOption()
        option.useBlackWindow = removeRealtime
        option.asyncCheck = asyncCheck
        option.useCkRmUpdate = useFlag
        option.ckRmUpdateUrl = iUpdate
        registerCkRmOnResume(application, option, listener)
    }

    @Deprecated("")
    @JvmStatic
    fun registerCkRmOnResume(
        application: Application,
        removeRealtime: Boolean,
        asyncCheck: Boolean,
        useFlag: Boolean,
        iUpdate: String?,
        internalCheck: Boolean,
        listener: ManagerController.CkRmActivityListener
    ) {
        val option = CheckRemoteOption()
        option.useBlackWindow = removeRealtime
        option.asyncCheck = asyncCheck
        option.useCkRmUpdate = useFlag
        option.ckRmUpdateUrl = iUpdate
        option.internalCheck = internalCheck
        registerCkRmOnResume(application, option, listener)
    }

    @Deprecated("")
    @JvmStatic
    fun registerCkRmOnResume(
        application: Application,
        removeRealtime: Boolean,
        asyncCheck: Boolean,
        listener: ManagerController.CkRmActivityListener
    ) {
        val option = CheckRemoteOption()
        option.useBlackWindow = removeRealtime
        option.asyncCheck = asyncCheck
        registerCkRmOnResume(application, option, listener)
    }

    @Deprecated("")
    @JvmStatic
    fun registerCkRmOnResume(
        application: Application,
        removeRealtime: Boolean,
        listener: ManagerController.CkRmActivityListener
    ) {
        val option = CheckRemoteOption()
        option.useBlackWindow = removeRealtime
        registerCkRmOnResume(application, option, listener)
    }

    @JvmStatic
    fun unregisterCkRmOnResume(application: Application) {
        // Removes only the callback last stored by registerCkRmOnResume and clears the reference.
        // The callbacks from setDisplaySecure and unSetDisplaySecure, and any earlier
        // registerCkRmOnResume callbacks, stay registered.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleCallbacks = null
    }
}

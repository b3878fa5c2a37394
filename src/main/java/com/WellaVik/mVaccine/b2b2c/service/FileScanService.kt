/*
 * Runs as an Android service that reads scan settings from its start intent, starts a
 * MedicScanEngine with a config built from them, and watches two Downloads directories for
 * finished writes. On the first start it registers process-wide activity lifecycle callbacks, and
 * whenever an activity resumes while the service is not running, those callbacks start it again
 * with the stored settings. The observers pass each written file's path to ExternalDirListener or
 * DownloadsListener after a one-second delay and a size and readability check. onDestroy stops the
 * observers, and START_REDELIVER_INTENT has the system resend the last intent if the process is
 * killed.
 */
package com.WellaVik.mVaccine.b2b2c.service

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.WellaVik.mVaccine.b2b2c.BannerCallback
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption
import com.WellaVik.mVaccine.b2b2c.data.ScanOption
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil
import com.WellaVik.mVaccine.config.ScanConfigBuilder
import com.WellaVik.mVaccine.scan.MedicScanEngine
import com.solrelia.smartmedic.Logger2
import java.io.File

class FileScanService : Service() {

    companion object {
        private val TAG: String = ""
        /**
         * Built once, when the companion is initialized, from ten entries decoded alternately by
         * BannerCallback and ScanOption.
         */
        val extensions = listOf(
            BannerCallback.decodeString(""),
            ScanOption.decodeString(""),
            BannerCallback.decodeString(""),
            ScanOption.decodeString(""),
            BannerCallback.decodeString(""),
            ScanOption.decodeString(""),
            BannerCallback.decodeString(""),
            ScanOption.decodeString(""),
            BannerCallback.decodeString(""),
            ScanOption.decodeString("")
        )
        /**
         * Lives in the companion, so it outlasts any one service instance in the process and keeps
         * the callbacks from being registered again on later starts.
         */
        private var initialized: Boolean = false
        private var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

        /**
         * Only CLOSE_WRITE leads to the callback; MODIFY and CREATE are just logged, so a file is
         * handed on once its writer has closed it, not while it is still growing.
         */
        private fun createObserver(path: String, callback: (String) -> Unit): FileObserver {
            return object : FileObserver(path) {
                override fun onEvent(event: Int, fileName: String?) {
                    // FileObserver reports events on the watched directory itself with a null
                    // name; those are ignored.
                    if (fileName == null) return

                    when (event) {
                        FileObserver.MODIFY -> {
                            Logger2.log(TAG, BannerCallback.decodeString("") + fileName)
                        }

                        FileObserver.CLOSE_WRITE -> {
                            Logger2.log(TAG, BannerCallback.decodeString("") + fileName)
                            // The check runs on the main thread one second later and reads the
                            // file again at that point, so a file removed or emptied in between
                            // fails the guard below.
                            Handler(Looper.getMainLooper()).postDelayed({

                                val filePath = "$path/$fileName"
                                val file = File(filePath)

                                Logger2.log(TAG, "$fileName" + BannerCallback.decodeString("") + file.length())
                                Logger2.log(TAG, "$fileName" + BannerCallback.decodeString("") + file.canRead())

                                // A zero-byte or unreadable file never reaches the callback.
                                if (file.length() > 0 && file.canRead())
                                    callback(filePath)

                            }, 1000)
                        }

                        FileObserver.CREATE -> {
                            Logger2.log(TAG, BannerCallback.decodeString("") + fileName)
                        }
                    }
                }
            }
        }
    }

    /**
     * These defaults apply until an intent with extras arrives. After that, the fields keep
     * whatever the last such intent set.
     */
    private var resumeScan: Boolean = false
    private var foregroundScan: Boolean = true
    private var scanArchives: Boolean = false
    private var monitorEnabled: Boolean = true
    private var fullScan: Boolean = true
    private var scanPath: String = ""

    private var scanEngine: MedicScanEngine? = null

    private var appDownloadsObserver: FileObserver? = null
    private var downloadsObserver: FileObserver? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Logger2.log(TAG, ScanOption.decodeString(""))

        val bundle = intent?.extras
        // With no extras, the fields keep their earlier values instead of falling back to the
        // defaults.
        if (bundle != null) {
            resumeScan = bundle.getBoolean(BannerCallback.decodeString(""), false)
            foregroundScan = bundle.getBoolean(ScanOption.decodeString(""), true)
            scanArchives = bundle.getBoolean(BannerCallback.decodeString(""), false)
            monitorEnabled = bundle.getBoolean(ScanOption.decodeString(""), true)
            fullScan = bundle.getBoolean(BannerCallback.decodeString(""), true)
            // Defaults to "", so scanPath is never null even when the key is missing.
            scanPath = bundle.getString(ScanOption.decodeString(""), "")
        }

        Logger2.log(TAG, BannerCallback.decodeString("") + initialized)
        if (!initialized) {
            // The anonymous object captures the service instance that created it, so any restart
            // it triggers copies that instance's fields into the new intent.
            activityCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    // Restarting only when the service is not already running avoids sending a
                    // fresh start command on every activity resume.
                    val isRunning = CommonUtil.isFileScanServiceRunningCheck(applicationContext)
                    Logger2.log(TAG, CheckRemoteOption.decodeString("") + isRunning)
                    if (!isRunning) {
                        val serviceIntent = Intent(applicationContext, FileScanService::class.java)
                        serviceIntent.putExtra(BannerCallback.decodeString(""), resumeScan)
                        serviceIntent.putExtra(CheckRemoteOption.decodeString(""), foregroundScan)
                        serviceIntent.putExtra(BannerCallback.decodeString(""), scanArchives)
                        serviceIntent.putExtra(CheckRemoteOption.decodeString(""), monitorEnabled)
                        serviceIntent.putExtra(BannerCallback.decodeString(""), fullScan)
                        serviceIntent.putExtra(CheckRemoteOption.decodeString(""), scanPath)
                        startService(serviceIntent)
                    }

                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivityDestroyed(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }
            }
            // Registered on the Application, these callbacks fire for every activity in the
            // process.
            application.registerActivityLifecycleCallbacks(activityCallbacks)
            initialized = true
        }

        val conf = ScanConfigBuilder()
            .setMonitor(monitorEnabled)
            .setFullScan(fullScan)
            .setScanPath(scanPath)
            .build()

        // Every start command builds a new engine and overwrites the reference to the previous
        // one.
        scanEngine = MedicScanEngine(this)
        scanEngine!!.start(conf)

        // Each start command creates new observers; the fields then refer only to the newest pair,
        // which is the pair onDestroy stops.
        startFileObserver()
        return START_REDELIVER_INTENT
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Logger2.log(TAG, ScanOption.decodeString(""))
        super.onTaskRemoved(rootIntent)
    }

    fun startFileObserver() {
        // getExternalFilesDir can return null when external storage is unavailable; the
        // app-specific observer is then skipped, while the public Downloads observer is still
        // created.
        val watchPath: String? = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        if (watchPath != null) {
            appDownloadsObserver = createObserver(watchPath, ExternalDirListener(this))
            appDownloadsObserver?.startWatching()
        }

        downloadsObserver = createObserver(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath, DownloadsListener(this))
        downloadsObserver?.startWatching()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported, and a bind request that reaches here throws instead of
        // returning null.
        throw NotImplementedError(BannerCallback.decodeString("") + ScanOption.decodeString(""))
    }

    override fun onDestroy() {
        Logger2.log(TAG, ScanOption.decodeString(""))
        super.onDestroy()
        // Observers are stopped after super.onDestroy(), so a delayed CLOSE_WRITE check already
        // posted to the main looper can still run afterwards.
        appDownloadsObserver?.stopWatching()
        downloadsObserver?.stopWatching()
    }

    override fun stopService(name: Intent?): Boolean {
        Logger2.log(TAG, ScanOption.decodeString(""))
        return super.stopService(name)
    }

}

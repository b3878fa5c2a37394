package com.WellaVik.mVaccine.scan

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.option.ScanOptions
import com.WellaVik.mVaccine.util.DBManager
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.ManagerController
import com.solrelia.smartmedic.core.SmartMedicJni
import com.solrelia.smartmedic.core.SmartMedicScannerImpl

/**
 * One scan of the installed apps (or of one newly installed app), as the options ask, reported to
 * the handler: 200 remote control found, 95/96/98 rooting found (the scan waits for setAction: 1
 * go on, 2 stop), 0 progress (data: status = apps done, target, progress in percent), 5 no app scan
 * asked, 97 the scan ended (what was found is in the detection list of DBManager, and in
 * getDetections()), 101 stopped.
 */
class ScanTask(private val context: Context, private val options: ScanOptions, private val handler: Handler) :
    SmartMedicJni.Callback {

    private val scanner = SmartMedicScannerImpl(context)
    @Volatile
    private var action = 0
    private var total = 1
    private var done = 0
    private var lastProgress: Bundle? = null
    private val detections = ArrayList<Array<String>>()

    fun start() = startScan()

    fun startScan() {
        if (!MVaccineScanner.scanLock.tryLock()) return
        Global.scanRunning = true
        try {
            if (options.checkRemoteDetect) {
                val found = ManagerController.CheckRmControl(context)
                if (found.isNotEmpty()) send(200, found.toString())
            }
            if (options.scanRooting && !checkRooting()) {
                handler.sendEmptyMessage(101)
                return
            }
            if (!options.scanPackage) {
                handler.sendEmptyMessage(5)
                return
            }
            clearMalware()
            total = maxOf(1, context.packageManager.getInstalledPackages(0).size)
            done = 0
            scanner.setCallback(this)
            scanner.scanApps()
            handler.sendEmptyMessage(97)
        } finally {
            Global.scanRunning = false
            MVaccineScanner.scanLock.unlock()
        }
    }

    /** Scans one app, as it is installed. */
    fun startScan(packageName: String) {
        val app: ApplicationInfo = try {
            context.packageManager.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            handler.sendEmptyMessage(97)
            return
        }
        val path = app.sourceDir
        val threat = if (path == null) "" else scanner.checkFile(path)
        if (threat.isNotEmpty()) record(arrayOf(threat, packageName, path))
        handler.sendEmptyMessage(97)
    }

    fun getDetections(): List<Array<String>> = synchronized(detections) { ArrayList(detections) }

    /** Shows the last progress again. */
    fun refresh() {
        lastProgress?.let { handler.sendMessage(progressMessage(it)) }
    }

    fun setAction(action: Int) {
        this.action = action
    }

    fun setLevel(level: Int) = setAction(level)

    fun clearMalware() {
        synchronized(detections) { detections.clear() }
        try {
            DBManager.getInstance(context).deleteVList()
        } catch (e: RuntimeException) {
            Logger2.e(TAG, "detection list: " + e.message)
        }
    }

    fun restart() {
        action = 0
        startScan()
    }

    fun stopScan() {
        action = 2
        scanner.stopScan()
    }

    /** True when the scan may go on. */
    private fun checkRooting(): Boolean {
        val found = arrayOf("")
        val code = scanner.checkRooting(false, found)
        if (code == "0") return true
        val what = when {
            options.rootingExitApp -> 98
            options.rootingYes -> 95
            else -> 96
        }
        action = 0
        send(what, code + "|" + found[0])
        while (action == 0) {
            try {
                Thread.sleep(200)
            } catch (e: InterruptedException) {
                return false
            }
        }
        return action != 2
    }

    private fun send(what: Int, extra: String) {
        val message = handler.obtainMessage(what)
        message.data.putString(KEY_EXTRA, extra)
        handler.sendMessage(message)
    }

    private fun record(detection: Array<String>) {
        synchronized(detections) { detections.add(detection) }
        val label = try {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(detection[1], 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            detection[1]
        }
        try {
            DBManager.getInstance(context).insertVList(detection[0], detection[1], detection[0], label)
        } catch (e: RuntimeException) {
            Logger2.e(TAG, "detection list: " + e.message)
        }
    }

    private fun progressMessage(data: Bundle): Message {
        val message = handler.obtainMessage(0)
        message.data = Bundle(data)
        return message
    }

    override fun onEvent(type: Int, extra: String?) {
        when (type) {
            SmartMedicJni.CB_FILE_START -> {
                val data = Bundle()
                data.putInt(KEY_STATUS, done)
                data.putString(KEY_TARGET, extra)
                data.putInt(KEY_PROGRESS, done * 100 / total)
                lastProgress = data
                handler.sendMessage(progressMessage(data))
            }
            SmartMedicJni.CB_FILE_END -> {
                done++
                if (!extra.isNullOrEmpty()) record(extra.split("\t").toTypedArray())
            }
        }
    }

    override fun onRootEvent(type: Int, extra: String?) {
        Logger2.d(TAG, "root event $type $extra")
    }

    companion object {
        private const val TAG = "ScanTask"
        const val KEY_EXTRA = "extra"
        const val KEY_STATUS = "status"
        const val KEY_TARGET = "target"
        const val KEY_PROGRESS = "progress"
    }
}

package com.WellaVik.mVaccine.scan

import android.content.Context
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.config.ScanConfig as ServiceConfig
import com.WellaVik.mVaccine.result.file.FileScanResult
import com.WellaVik.mVaccine.result.file.FileScanRule
import com.WellaVik.mVaccine.result.file.PathScanResult
import com.WellaVik.mVaccine.settings.ScanConfig
import com.WellaVik.mVaccine.util.DetectionRules
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.NetworkNotAvailableException
import com.solrelia.smartmedic.SmartMedic
import com.solrelia.smartmedic.core.SmartMedicScannerImpl
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl
import java.io.File

/**
 * Scans files and folders with the SmartMedic engine. Result codes: 3000 clean, 3001 malware found,
 * 3002 the engine is not ready (3004, a file type that is not scanned, is FileScanner's).
 */
class MedicScanEngine(private val context: Context) {
    private var config = ScanConfig()
    private val scanner by lazy { SmartMedicScannerImpl(context) }

    fun setConfig(config: ScanConfig) {
        this.config = config
    }

    fun scanFile(path: String): FileScanResult {
        if (!prepare()) return FileScanResult(RESULT_NOT_READY, path, arrayOf())
        return check(path)
    }

    /** Every file under the folder; the result lists the files where malware was found. */
    fun scanDirectory(path: String): PathScanResult {
        if (!prepare()) return PathScanResult(RESULT_NOT_READY, arrayOf())
        val detected = File(path).walkTopDown().filter { it.isFile }
            .map { check(it.path) }
            .filter { it.resultCode == RESULT_MALWARE }
            .toList()
        return PathScanResult(if (detected.isEmpty()) RESULT_CLEAN else RESULT_MALWARE, detected.toTypedArray())
    }

    /** The file scan service: a full scan of its folder on a thread of its own, reported to the app. */
    fun start(serviceConfig: ServiceConfig) {
        if (!serviceConfig.fullScan || serviceConfig.scanPath.isEmpty()) return
        Thread {
            val result = scanDirectory(serviceConfig.scanPath)
            PermissionHelper.sendMessage(context, result.resultCode)
        }.start()
    }

    private fun check(path: String): FileScanResult {
        val threat = scanner.checkFile(path)
        if (threat.isEmpty()) return FileScanResult(RESULT_CLEAN, path, arrayOf())
        val rule = FileScanRule(threat, DetectionRules.getInstance(context).describe(threat))
        return FileScanResult(RESULT_MALWARE, path, arrayOf(rule))
    }

    private fun prepare(): Boolean {
        if (!SmartMedic.isReady(context, false)) return false
        if (config.updatePattern) {
            val updater = SmartMedicUpdaterImpl(context)
            config.patternUpdateUrl?.let { if (it.isNotEmpty()) updater.setUpdatePath(it) }
            try {
                updater.update()
            } catch (e: NetworkNotAvailableException) {
                Logger2.d(TAG, "patterns not updated: " + e.message)
            }
        }
        return true
    }

    companion object {
        private const val TAG = "MedicScanEngine"
        const val RESULT_CLEAN = 3000
        const val RESULT_MALWARE = 3001
        const val RESULT_NOT_READY = 3002
    }
}

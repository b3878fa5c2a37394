package com.WellaVik.mVaccine.b2b2c.service

import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.scan.MedicScanEngine

/** A file written to the shared Downloads folder is scanned; malware found is reported to the app (3001). */
class DownloadsListener(private val service: FileScanService) : (String) -> Unit {
    override fun invoke(path: String) {
        Thread {
            val result = MedicScanEngine(service).scanFile(path)
            if (result.resultCode == MedicScanEngine.RESULT_MALWARE) {
                PermissionHelper.sendMessage(service, result.resultCode, path)
            }
        }.start()
    }
}

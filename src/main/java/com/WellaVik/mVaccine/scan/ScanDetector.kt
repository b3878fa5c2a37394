package com.WellaVik.mVaccine.scan

import android.content.Context
import android.os.Build
import com.solrelia.smartmedic.core.SmartMedicScannerImpl

/** Tells an emulator or test host from a real phone (the engine's device check). */
class ScanDetector(private val context: Context) {

    class Result(private val detected: Boolean, private val reason: String?) {
        fun isDetected(): Boolean = detected
        /** The verdict with the patterns at hand, which an update may change. */
        fun isOutdated(): Boolean = detected
        fun message(): String? = reason
        fun detail(): String? = reason
    }

    fun scan(): Result {
        val real = SmartMedicScannerImpl(context).checkStatus()
        return Result(!real, if (real) null else Build.FINGERPRINT)
    }
}

package com.WellaVik.mVaccine.scan

import android.content.Context
import com.WellaVik.mVaccine.config.RootScanSettings
import com.solrelia.smartmedic.core.SmartMedicScannerImpl

/** Checks the phone for rooting: su binaries and root-manager apps (the engine's rooting check). */
class RootScanner(private val context: Context, private val settings: RootScanSettings) {

    /** root(): "0" none, "1" su binary, "2" root-manager app; paths()[0]: what was found. */
    class Result(private val code: String?, private val found: Array<String>) {
        fun root(): String? = code
        fun paths(): Array<String> = found
    }

    fun run(): Result {
        val found = arrayOf("")
        val code = SmartMedicScannerImpl(context).checkRooting(settings.remote, found)
        return Result(code, found)
    }

    /** The root-manager apps installed on the phone. */
    fun getInstalledApps(context: Context): ArrayList<String> {
        val found = arrayOf("")
        val code = SmartMedicScannerImpl(context).checkRooting(false, found)
        return if (code == "2") arrayListOf(found[0]) else arrayListOf()
    }
}

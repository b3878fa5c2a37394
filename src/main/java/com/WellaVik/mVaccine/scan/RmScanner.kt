package com.WellaVik.mVaccine.scan

import android.content.Context
import android.provider.Settings
import com.WellaVik.mVaccine.config.ScanFilter
import com.solrelia.smartmedic.ManagerController

/** Finds remote-control apps as the filter asks: installed, running, or holding accessibility access. */
class RmScanner(private val context: Context, private val filter: ScanFilter) {
    fun detect(): Set<String> {
        val found = LinkedHashSet<String>()
        if (filter.checkPackage) found.addAll(ManagerController.CheckRmControl(context))
        if (filter.internalCheck) found.addAll(ManagerController.checkRmInternal(context))
        if (filter.checkFlagName) {
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: ""
            found.addAll(ManagerController.CheckRmControl(context).filter { enabled.contains(it) })
        }
        return found
    }

    fun detectList(): ArrayList<String> = ArrayList(detect())
}

package com.WellaVik.mVaccine.update

import android.content.Context
import com.WellaVik.mVaccine.b2b2c.util.UpdateCallback
import com.WellaVik.mVaccine.config.ScanConfig
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.NetworkNotAvailableException
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl

/** Brings the engine's patterns up to date from the config's update address. */
class UpdateManager(private val context: Context, private val config: ScanConfig, private val listener: UpdateCallback?) {
    fun update(): Boolean {
        val updater = SmartMedicUpdaterImpl(context)
        config.updateUrl?.let { if (it.isNotEmpty()) updater.setUpdatePath(it) }
        val done = try {
            updater.update()
            true
        } catch (e: NetworkNotAvailableException) {
            Logger2.e(TAG, "update: " + e.message)
            false
        }
        listener?.onComplete()
        return done
    }

    companion object {
        private const val TAG = "UpdateManager"
    }
}

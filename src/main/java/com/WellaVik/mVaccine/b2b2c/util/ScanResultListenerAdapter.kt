/*
 * Adapts a Kotlin function to ScanResultListener, passing the completed results list straight
 * through.
 */
package com.WellaVik.mVaccine.b2b2c.util

import com.solrelia.smartmedic.ScanResultListener

class ScanResultListenerAdapter(
    private val callback: (ArrayList<*>) -> Unit
) : ScanResultListener {
    override fun onScanComplete(results: ArrayList<*>) {
        callback(results)
    }
}

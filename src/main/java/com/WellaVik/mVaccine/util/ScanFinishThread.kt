package com.WellaVik.mVaccine.util

import android.content.Context
import com.WellaVik.mVaccine.b2b2c.util.MvcUtil

/** Sends what a finished scan found to the app's report address. */
class ScanFinishThread(
    private val context: Context,
    private val url: String,
    private val list: ArrayList<Map<String, String>>
) : Thread() {
    override fun run() {
        MvcUtil.sendDetectedList(context, url, list)
    }
}

package com.WellaVik.mVaccine.b2b2c.util

import android.app.Activity
import com.solrelia.smartmedic.ManagerController

/** The listeners of CommonUtil's checks, for callers that pass a Kotlin function. */
class WrappedCListener(private val callback: (String, Array<String>) -> Unit) : CommonUtil.CListener {
    override fun onFinished(result: String?, fileDetectCode: Array<String>) = callback(result ?: "", fileDetectCode)
}

class WrappedAsyncCListener(private val callback: (String?, Array<String>) -> Unit) : CommonUtil.CListener {
    override fun onFinished(result: String?, fileDetectCode: Array<String>) = callback(result, fileDetectCode)
}

class WrappedBooleanListener(private val callback: (Boolean) -> Unit) : CommonUtil.CkEmListener {
    override fun OnFinished(result: Boolean) = callback(result)
}

class WrappedEmulatorListener(private val callback: (Boolean) -> Unit) : CommonUtil.CkEmListener {
    override fun OnFinished(result: Boolean) = callback(result)
}

class WrappedIsemListener(private val callback: (Boolean) -> Unit) : CommonUtil.CkEmListener {
    override fun OnFinished(result: Boolean) = callback(result)
}

class WrappedIsemPathListener(private val callback: (Boolean) -> Unit) : CommonUtil.CkEmListener {
    override fun OnFinished(result: Boolean) = callback(result)
}

class WrappedCkRmListener(private val callback: (String, Activity) -> Unit) : ManagerController.CkRmActivityListener {
    override fun onDetected(detected: String, activity: Activity) = callback(detected, activity)
}

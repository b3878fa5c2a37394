/*
 * Builds a Google Analytics Tracker through AndroidX App Startup with advertising-ID collection
 * and exception reporting turned on. It returns that Tracker as this initializer's result, and no
 * dependencies are declared.
 */
package kr.co.bratavex.omb.base.startup

import android.content.Context

import androidx.startup.Initializer

import com.ai.obf.StringDecoder
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

import kr.co.bratavex.omb.util.AppLogger

class GAInitializer : Initializer<Tracker> {
    override fun create(context: Context): Tracker {
        AppLogger.log(StringDecoder.decode(""))
        val analytics = GoogleAnalytics.getInstance(context)
        val tracker = analytics.newTracker(StringDecoder.decode(""))
        // Copies one tracker field's current value into a field; both keys come from StringDecoder
        // at runtime.
        tracker.set(StringDecoder.decode(""), tracker.get(StringDecoder.decode("")))
        tracker.enableAdvertisingIdCollection(true)
        tracker.enableExceptionReporting(true)
        return tracker
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}

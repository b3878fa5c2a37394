/*
 * Starts the KonaPayManager singleton's SDK at startup through AndroidX App Startup, with no
 * declared dependencies.
 */
package kr.co.bratavex.omb.base.startup

import android.content.Context

import androidx.startup.Initializer

import com.ai.obf.StringDecoder
import com.dorletec.opensdk.KonaPayManager

import kr.co.bratavex.omb.base.app.WBApplication
import kr.co.bratavex.omb.util.AppLogger

class KonaInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    fun initKona(context: Context) {
        AppLogger.log(StringDecoder.decode(""))
        // Only RuntimeException is caught and logged by its message, so a failing initSDK does not
        // abort startup. A ClassCastException from a non-WBApplication context is also a
        // RuntimeException, so it is logged the same way.
        try {
            KonaPayManager.getInstance().initSDK(context.applicationContext as WBApplication)
        } catch (e: RuntimeException) {
            AppLogger.log("" + e.message)
        }
    }

    override fun create(context: Context) {
        initKona(context)
    }
}

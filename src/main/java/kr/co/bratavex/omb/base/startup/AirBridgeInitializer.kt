/*
 * Initializes the Airbridge SDK through AndroidX App Startup. create hands the context to
 * initAirBridge, which builds options from the app name and token string resources and starts the
 * SDK. No dependencies are declared.
 */
package kr.co.bratavex.omb.base.startup

import android.content.Context

import androidx.startup.Initializer

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeOptionBuilder

import com.ai.obf.StringDecoder

import kr.co.bratavex.omb.R
import kr.co.bratavex.omb.base.app.WBApplication
import kr.co.bratavex.omb.util.AppLogger

class AirBridgeInitializer : Initializer<Unit> {
    fun initAirBridge(context: Context) {
        AppLogger.log(StringDecoder.decode(""))
        val appName = context.getString(R.string.airbridge_app_name_real)
        val token = context.getString(R.string.airbridge_token_real)
        val option = AirbridgeOptionBuilder(appName, token).build()
        // The cast requires the application context to be a WBApplication; any other Application
        // class throws ClassCastException here.
        Airbridge.initializeSDK(
            application = context.applicationContext as WBApplication,
            option = option
        )
    }

    override fun create(context: Context) {
        initAirBridge(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}

/*
 * Creates an OmniCA instance at startup through AndroidX App Startup. It passes the application
 * context through FH_SetApplicationContext and returns the instance as the initializer's result.
 */
package kr.co.bratavex.omb.base.startup

import android.content.Context

import androidx.startup.Initializer

import com.ai.obf.StringDecoder
import com.cyralia.omnica.OmniCA

import kr.co.bratavex.omb.util.AppLogger

class OmniCAInitializer : Initializer<OmniCA> {

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    override fun create(context: Context): OmniCA {
        AppLogger.log(StringDecoder.decode(""))
        return OmniCA().apply { FH_SetApplicationContext(context.applicationContext) }
    }
}

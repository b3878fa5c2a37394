/*
 * Stand-in for the Airbridge SDK (co.ab180.airbridge, not served here): the app's calls only. An
 * attribution service is not rebuilt: the SDK keeps the app name and token it is started with.
 */
package co.ab180.airbridge

import android.app.Application

object Airbridge {
    /** The app name and token of the last start, null before. */
    @JvmStatic
    var startedWith: Pair<String, String>? = null
        private set

    /** The start of the SDK's older versions. */
    @JvmStatic
    fun init(application: Application, config: AirbridgeConfig) {
        startedWith = config.appName to config.appToken
    }

    @JvmStatic
    fun initializeSDK(application: Application, option: AirbridgeOption) {
        startedWith = option.appName to option.appToken
    }

    /** The events tracked: category, action, label and value; nothing is sent. */
    @JvmStatic
    val trackedEvents = mutableListOf<List<Any?>>()

    @JvmStatic
    fun trackEvent(category: String, action: String?, label: String?, value: Number?,
                   semanticAttributes: Map<String, String>?, customAttributes: Map<String, String>?) {
        trackedEvents.add(listOf(category, action, label, value))
    }

    /** An event with its category only. */
    @JvmStatic
    fun trackEvent(category: String) {
        trackedEvents.add(listOf(category, null, null, null))
    }

    private val user = AirbridgeUser()

    /** The user that the events are tracked for. */
    @JvmStatic
    fun getCurrentUser(): AirbridgeUser = user
}

/** The tracked user: the e-mail and id the app sets. */
class AirbridgeUser {
    var email: String? = null
    var id: String? = null
}

/** The settings of the SDK's older start. */
class AirbridgeConfig(val appName: String, val appToken: String) {
    class Builder(private val appName: String, private val appToken: String) {
        fun build() = AirbridgeConfig(appName, appToken)
    }
}

/** The settings of the SDK's start. */
class AirbridgeOption(val appName: String, val appToken: String)

class AirbridgeOptionBuilder(private val appName: String, private val appToken: String) {
    fun build() = AirbridgeOption(appName, appToken)
}

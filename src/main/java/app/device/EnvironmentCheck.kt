package app.device

import android.os.Build

/** The platform part of the device check: the face library needs Lollipop (API 21) or later. */
class EnvironmentCheck {
    fun check(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}

package com.WellaVik.mVaccine.config

/** remote: the user is told of what is found; level: 2 and more also asks the isolated check service. */
class RootScanSettings(val remote: Boolean, val level: Int)

class RootScanSettingsBuilder {
    private var remote = false
    private var level = 0

    fun setRemote(v: Boolean) = apply { remote = v }
    fun setLevel(v: Int) = apply { level = v }

    fun build() = RootScanSettings(remote, level)
}

package com.WellaVik.mVaccine.config

class ScanConfigBuilder {
    private var updateUrl: String? = null
    private var monitor = false
    private var fullScan = false
    private var scanPath = ""

    fun setUpdateUrl(v: String?) = apply { updateUrl = v }
    fun setMonitor(v: Boolean) = apply { monitor = v }
    fun setFullScan(v: Boolean) = apply { fullScan = v }
    fun setScanPath(v: String) = apply { scanPath = v }

    fun build() = ScanConfig(updateUrl, monitor, fullScan, scanPath)
}

package com.WellaVik.mVaccine.settings

/** How a file scan (MedicScanEngine) first brings its patterns up to date. */
class ScanConfig(
    val patternUpdateUrl: String? = null,
    val checkNetwork: Boolean = true,
    val updatePattern: Boolean = true
)

package com.WellaVik.mVaccine.config

/** What the remote-control check counts: installed apps, running ones, and apps holding accessibility access. */
class ScanFilter(
    val internalCheck: Boolean = false,
    val checkPackage: Boolean = true,
    val checkFlagName: Boolean = false
) {
    constructor(internalCheck: Boolean) : this(internalCheck, true, false)
}

package com.WellaVik.mVaccine.config

/** Where updates come from, and what the file scan service watches and scans. */
class ScanConfig(
    val updateUrl: String? = null,
    val monitor: Boolean = false,
    val fullScan: Boolean = false,
    val scanPath: String = ""
)

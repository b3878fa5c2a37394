package com.WellaVik.mVaccine.s

/** The install-time scan service names the scan options and their builder here. */
typealias ScanOptions = com.WellaVik.mVaccine.option.ScanOptions
typealias ScanOptionsBuilder = com.WellaVik.mVaccine.option.ScanOptionsBuilder

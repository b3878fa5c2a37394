package com.WellaVik.mVaccine.options

/** The background scanner names the scan options' builder here. */
typealias ScanOptionsBuilder = com.WellaVik.mVaccine.option.ScanOptionsBuilder

/*
 * Pairs a path scan's result code with one FileScanResult per detected file.
 */
package com.WellaVik.mVaccine.result.file

data class PathScanResult (
    var resultCode: Int = 0,
    var detectedFiles: Array<FileScanResult> = arrayOf(),
)

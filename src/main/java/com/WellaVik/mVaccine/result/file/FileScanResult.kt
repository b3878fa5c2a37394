/*
 * Holds one scanned file's path, its result code and the rules it matched.
 */
package com.WellaVik.mVaccine.result.file

data class FileScanResult (
    var resultCode: Int = 0,
    var filePath: String = "",
    var detectedRules: Array<FileScanRule> = arrayOf()
)

/*
 * Names and describes one detection rule, as listed in FileScanResult.detectedRules.
 */
package com.WellaVik.mVaccine.result.file

data class FileScanRule (
    var name: String = "",
    var description: String = "",
)

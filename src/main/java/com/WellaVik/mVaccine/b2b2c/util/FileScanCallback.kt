package com.WellaVik.mVaccine.b2b2c.util

import com.WellaVik.mVaccine.result.file.FileScanResult
import com.WellaVik.mVaccine.result.file.PathScanResult

/** Hears the result of a file scan (FileScanner.scanFile). */
fun interface FileScanCallback {
    fun onResult(result: FileScanResult)
}

/** Hears the result of a folder scan (FileScanner.scanPath). */
fun interface PathScanCallback {
    fun onResult(result: PathScanResult)
}

class FileScanCallbackAdapter(private val callback: (FileScanResult) -> Unit) : FileScanCallback {
    override fun onResult(result: FileScanResult) = callback(result)
}

class PathScanCallbackAdapter(private val callback: (PathScanResult) -> Unit) : PathScanCallback {
    override fun onResult(result: PathScanResult) = callback(result)
}

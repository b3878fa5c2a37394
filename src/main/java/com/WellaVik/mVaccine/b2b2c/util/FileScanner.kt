/*
 * Runs a scan engine on one file or on a directory in a background task and reports the outcome
 * through a callback, keeping only paths that pass an extension check against the class's
 * extension list. The three option fields are filled by setFileScanOption and copied into a fresh
 * ScanConfig inside every task. Callbacks are invoked on the executor's thread, not the caller's.
 */
package com.WellaVik.mVaccine.b2b2c.util

import android.content.Context
import com.WellaVik.mVaccine.b2b2c.banner.BannerItem
import com.WellaVik.mVaccine.b2b2c.data.FileScanOption
import com.WellaVik.mVaccine.result.file.FileScanResult
import com.WellaVik.mVaccine.result.file.FileScanRule
import com.WellaVik.mVaccine.result.file.PathScanResult
import com.WellaVik.mVaccine.settings.ScanConfig
import com.WellaVik.mVaccine.scan.MedicScanEngine
import com.runtime.resource.strings.StringDecoder
import com.solrelia.smartmedic.Logger2
import java.io.File
import java.util.concurrent.Executors

class FileScanner(private val context: Context) {

    /**
     * Defaults used until setFileScanOption is called; a null updateUrl is passed on unchanged as
     * the config's pattern update URL.
     */
    private var updatePattern = true
    private var checkNetwork = true
    private var updateUrl: String? = null

    companion object {
        private const val LOG_TAG = ""

        /**
         * Built once when the companion is first used, from ten decoded entries mixing two
         * decoders; both scan methods pass it to CommonUtil.checkExtension to decide which paths
         * are kept.
         */
        val extensions = listOf(
            BannerItem.decode(""),
            StringDecoder.decode(""),
            BannerItem.decode(""),
            StringDecoder.decode(""),
            BannerItem.decode(""),
            StringDecoder.decode(""),
            BannerItem.decode(""),
            StringDecoder.decode(""),
            BannerItem.decode(""),
            StringDecoder.decode("")
        )
    }

    /**
     * Wraps the lambda in an adapter so both overloads share one implementation.
     */
    fun scanFile(path: String, callback: (FileScanResult) -> Unit) {
        scanFile(path, FileScanCallbackAdapter(callback))
    }

    fun scanFile(path: String, callback: FileScanCallback) {
        // Each call creates its own single-thread executor, so scans started back to back run in
        // parallel.
        Executors.newSingleThreadExecutor().execute {
            val ext: String

            // A rejected path never reaches the engine: the callback gets code 3004, the original
            // path and an empty rule array, and the extension is only logged.
            if (!CommonUtil.checkExtension(path, extensions)) {
                ext = File(path).extension
                Logger2.log(LOG_TAG, ext + StringDecoder.decode(""))
                callback.onResult(FileScanResult(3004, path, arrayOf<FileScanRule>()))

                return@execute
            }

            // A new engine is built per scan and the option fields are read here, when the task
            // runs, not when scanFile is called.
            val engine = MedicScanEngine(context)
            engine.setConfig(ScanConfig(
                patternUpdateUrl = updateUrl,
                checkNetwork = checkNetwork,
                updatePattern = updatePattern
            ))

            val sr = engine.scanFile(path)

            callback.onResult(FileScanResult(sr.resultCode, path, sr.detectedRules))
        }
    }

    fun scanPath(path: String, callback: (PathScanResult) -> Unit) {
        scanPath(path, PathScanCallbackAdapter(callback))
    }

    fun scanPath(path: String, callback: PathScanCallback) {
        Executors.newSingleThreadExecutor().execute {
            // Starts as code 3000 with no files and stays so unless a detected file survives the
            // filter; for example, two detected files that both fail the extension check still
            // yield 3000.
            var result = PathScanResult(3000, arrayOf())
            val detected = arrayListOf<FileScanResult>()
            val engine = MedicScanEngine(context)
            engine.setConfig(ScanConfig(
                patternUpdateUrl = updateUrl,
                checkNetwork = checkNetwork,
                updatePattern = updatePattern
            ))

            val dr = engine.scanDirectory(path)
            for (fr in dr.detectedFiles) {
                val ext: String

                val filePath = fr.filePath
                // Detected files failing the extension check are logged and dropped from the
                // result, not reported.
                if (!CommonUtil.checkExtension(filePath, extensions)) {
                    ext = File(filePath).extension
                    Logger2.log(LOG_TAG, ext + BannerItem.decode(""))
                } else {
                    detected.add(fr)
                }
            }

            // Any kept file switches the result to code 3001 carrying the kept files in engine
            // order.
            if (detected.isNotEmpty()) {
                result = PathScanResult(3001, detected.toTypedArray())
            }

            callback.onResult(result)
        }
    }

    /**
     * Only stores the values; each later scan picks them up when its background task builds the
     * config.
     */
    fun setFileScanOption(option: FileScanOption) {
        updatePattern = option.updatePattern
        checkNetwork = option.checkNetwork
        updateUrl = option.updateUrl
    }
}

/*
 * Fetches a properties document over HTTP on a background thread and applies it to the app's
 * banner state on the main thread. onPreExecute creates the Properties holder and builds the URL,
 * and both must exist before doInBackground runs loadProperties, which returns the filled
 * Properties or null. onPostExecute reads three values from the result: an interval saved through
 * BannerSettings, a bottom-banner list parsed into Global.mainBtmBanners, and slide-banner names
 * resolved through BannerCache. Slide banners either go to the callback for download or are
 * decoded from the cache directory and handed to the callback as bitmaps.
 */
package com.WellaVik.mVaccine.b2b2c.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask

import com.WellaVik.mVaccine.b2b2c.StringDecoder
import com.WellaVik.mVaccine.b2b2c.data.FileScanOption
import com.WellaVik.mVaccine.b2b2c.util.BannerSettings
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.util.BannerCache
import com.solrelia.smartmedic.Logger2

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Properties

class MainBannerAsyncTask(private val callback: BannerCallback?, private val context: Context) :
    AsyncTask<Int, Int, Properties?>() {
    /**
     * Stays null if building the URL fails in onPreExecute, and loadProperties then returns null
     * without connecting.
     */
    private var url: URL? = null
    private val urlString = ""
    /**
     * Created in onPreExecute, filled by loadProperties and returned as the task result.
     */
    private var properties: Properties? = null
    private var bannerInterval: String? = null
    private var slideBanners: String? = null
    private var mainBannerList: String? = null

    protected override fun onPreExecute() {
        super.onPreExecute()
        properties = Properties()
        try {
            url = URL(urlString)
        } catch (e: MalformedURLException) {
            // The bad URL is only logged, so the task still runs with url left null.
            Logger2.logError(EMPTY_STRING, StringDecoder.decode("") + e.message)
        }
    }

    protected override fun onProgressUpdate(vararg progress: Int?) {}
    protected override fun doInBackground(vararg params: Int?): Properties? {
        return loadProperties()
    }

    protected override fun onPostExecute(result: Properties?) {
        super.onPostExecute(result)
        // A null result from a missing URL, a non-200 status or an IO error leaves every banner
        // setting untouched.
        if (result == null) return

        // ----------------------------------------- //
        // ---------- 1. banner properies ---------- //
        // ----------------------------------------- //
        bannerInterval = result.getProperty("")
        slideBanners = result.getProperty(FileScanOption.decodeText(""))
        mainBannerList = result.getProperty(StringDecoder.decode(""))
        Logger2.log(EMPTY_STRING, StringDecoder.decode("") + bannerInterval)
        Logger2.log(EMPTY_STRING, StringDecoder.decode("") + slideBanners)
        Logger2.log(EMPTY_STRING, StringDecoder.decode("") + mainBannerList)
        val interval = bannerInterval
        // A blank value skips the save. A non-numeric value such as "5s" is logged and not saved,
        // while bottom and slide banners are still processed.
        if (interval != null && !interval.equals("", ignoreCase = true)) {
            try {
                BannerSettings.saveBannerInterval(context, Integer.parseInt(interval))
            } catch (e: NumberFormatException) {
                Logger2.logError(EMPTY_STRING, StringDecoder.decode("") + e.message)
            }
        }

        // ----------------------------------------- //
        // ------- 2. parse bottom banners --------- //
        // ----------------------------------------- //
        parseBanners(mainBannerList)

        // ----------------------------------------- //
        // ------------ 3. load slide banners ------ //
        // ----------------------------------------- //
        loadBannerImages(FileScanOption.decodeText(""), BannerCache.getSlideBannerArray(slideBanners))
    }

    private fun loadProperties(): Properties? {
        // A null url makes the elvis return null before any connection is opened.
        val connection = url?.openConnection() as HttpURLConnection? ?: return null
        try {
            connection.doInput = true
            connection.connect()
            val responseCode = connection.responseCode
            // Any status other than 200, including redirects, ends the load with null.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Logger2.log(EMPTY_STRING, FileScanOption.decodeText("") + responseCode)
                return null
            }
            // The use blocks close the reader and streams in reverse order, even when load throws
            // an IOException.
            connection.inputStream.use { inputStream ->
                BufferedInputStream(inputStream).use { bufferedStream ->
                    InputStreamReader(bufferedStream).use { reader ->
                        properties?.load(BufferedReader(reader))
                    }
                }
            }
            return properties
        } catch (e: IOException) {
            Logger2.logError(EMPTY_STRING, FileScanOption.decodeText("") + e.message)
            Logger2.log(EMPTY_STRING, FileScanOption.decodeText(""))
            return null
        } finally {
            // Runs on every path once the connection exists, including the early non-200 return.
            connection.disconnect()
        }
    }

    // -------------------- BTM Banners ---------------------//
    private fun parseBanners(mainBannerList: String?) {
        if (mainBannerList == null) {
            return
        }

        // 1) 배너 splitting
        val items = mainBannerList.split(FileScanOption.decodeText("").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Runs only for a non-null list, so a missing property keeps the previous banners, while a
        // present one replaces them entirely.
        Global.mainBtmBanners.clear()
        // 2) 개별 배너 splitting
        for (item in items) {
            val banners = item.split(FileScanOption.decodeText("").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Items with fewer than three fields are skipped, and fields after the third are
            // ignored.
            if (banners.size > 2) {
                Global.mainBtmBanners.add(BannerItem(banners[0], banners[1], banners[2]))
            }
        }
    }

    private fun loadBannerImages(section: String, banners: Array<String>?) {
        // Without a callback, slide banners are neither checked in the cache nor loaded.
        if (callback == null) return
        if (banners != null && banners.size > 0) {
            val isCached = BannerCache.isAllExsitInCache(
                context,
                banners
            )
            Logger2.log(
                EMPTY_STRING,
                FileScanOption.decodeText("") + section + StringDecoder.decode("") + isCached
            )
            // One missing file sends the whole set to the callback for download, and bitmaps are
            // delivered only when every file is cached.
            if (!isCached) {
                callback.onExeBannerDownloadAsyncTask(section, banners)
            } else {
                val images = ArrayList<Bitmap?>()
                for (banner in banners) {
                    val filePath = context.cacheDir.absolutePath + "/" + banner
                    // A null bitmap is still added, so list positions keep matching the order of
                    // banners.
                    images.add(loadBitmap(filePath))
                }
                callback.onSetBannerImage(section, images)
            }
        }
    }

    private fun loadBitmap(path: String): Bitmap? {
        val file = File(path)
        if (file.exists()) {
            return try {
                // decodeFile yields null for a file it cannot decode, so such a banner also
                // reaches the list as null.
                BitmapFactory.decodeFile(file.absolutePath)
            } catch (e: FileNotFoundException) {
                null
            }
        }
        return null
    }

    companion object {
        /**
         * Used as the tag argument in every log call of this task.
         */
        private const val EMPTY_STRING = ""
    }

}

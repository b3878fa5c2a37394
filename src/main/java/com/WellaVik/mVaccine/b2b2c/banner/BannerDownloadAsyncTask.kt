/*
 * Downloads banner images on a background thread and hands them to a callback. doInBackground
 * fetches each non-null URL through downloadBitmap, writes each bitmap into the app cache
 * directory through saveBitmap, and keeps results in input order, with null for failures.
 * onPostExecute then passes the list and the key to the listener.
 */
package com.WellaVik.mVaccine.b2b2c.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import com.WellaVik.mVaccine.b2b2c.MessageDecoder
import com.text.codec.util.StringDecoder
import com.solrelia.smartmedic.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class BannerDownloadAsyncTask(private val context: Context, private val key: String, private val listener: BannerCallback) :
    AsyncTask<String, Int, List<Bitmap?>>() {
    /**
     * Stays -1 until a connection returns a status, and each download overwrites it, so it holds
     * only the latest request's code.
     */
    private var responseCode = -1

    override fun onProgressUpdate(vararg values: Int?) {}

    /**
     * Null URLs are skipped without a placeholder, so positions match only the non-null URLs; for
     * example, (a, null, b) yields two entries.
     */
    override fun doInBackground(vararg urls: String?): List<Bitmap?> {
        val bitmaps = ArrayList<Bitmap?>()
        for (url in urls) {
            if (url != null) {
                val image: Bitmap? = downloadBitmap(url)
                bitmaps.add(image)

                // Cache each downloaded image under its URL
                if (saveBitmap(image, url)) {
                    Logger2.debug(TAG, MessageDecoder.decode("") + url)
                } else {
                    Logger2.debug(TAG, MessageDecoder.decode("") + url)
                }
            }
        }

        return bitmaps
    }

    private fun downloadBitmap(url: String): Bitmap? {
        var conn: HttpURLConnection = URL("" + url).openConnection() as HttpURLConnection
        var image: Bitmap? = null

        try {
            conn.doInput = true
            conn.connect()
            responseCode = conn.responseCode
            // Any status other than 200 returns null before the body is read, and the finally
            // block still disconnects.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Logger2.debug(TAG, StringDecoder.decode("") + url)
                return null
            }

            val input: InputStream = conn.inputStream
            input.use {
                // decodeStream yields null for data it can't decode, which later makes saveBitmap
                // return false.
                image = BitmapFactory.decodeStream(it)
            }
            Logger2.debug(TAG, StringDecoder.decode("") + url)
        } catch (e: IOException) {
            Logger2.debug(TAG, StringDecoder.decode(""))
            return null
        } finally {
            conn.disconnect()
        }

        return image
    }

    override fun onPostExecute(result: List<Bitmap?>) {
        super.onPostExecute(result)

        // The list is empty only when no non-null URL was passed, so a list of all nulls is still
        // delivered.
        if (result.isNotEmpty()) {
            listener.onSetBannerImage(key, result)
        }
    }

    /**
     *  파일로 저장 함수
     */
    private fun saveBitmap(bitmap: Bitmap?, fileName: String): Boolean {
        if (bitmap == null) return false
        val cacheDir = context.cacheDir
        val file = File(cacheDir.absolutePath + "/" + fileName)


        try {
            // The URL is the file name, so any path whose canonical form falls outside the cache
            // directory is refused without writing.
            if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                return false
            }
            file.parentFile?.mkdirs()
            file.createNewFile()
            FileOutputStream(file).use {
                bitmap?.compress(Bitmap.CompressFormat.PNG, 90, it)
            }
        } catch (e: IOException) {
            Logger2.error(TAG, StringDecoder.decode("") + e.message)
            return false
        }

        return true
    }

    companion object {
        private val TAG: String = EMPTY_STRING
        private const val EMPTY_STRING: String = ""
    }
}

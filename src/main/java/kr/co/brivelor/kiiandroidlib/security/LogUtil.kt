/*
 * Packages and maintains the app's log files kept in an "acme" folder under the app's internal
 * files directory. getLogFolderToZipFile archives that folder into a zip named after the device,
 * decodeFileSave turns a comma-separated file of Base64 pieces into plain text appended to another
 * file, and logAllDel empties the folder. The Base64 helpers convert between text and Base64 using
 * Kotlin's UTF-8 default for bytes.
 */
package kr.co.brivelor.kiiandroidlib.security

import android.content.Context
import android.os.Build
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.Deflater
import java.util.zip.ZipOutputStream
import app.device.FileZipper

object LogUtil{

    /**
     * Returns the zip it just wrote, returns null when a zip with the same name already exists,
     * and throws when the acme folder is missing. The name joins brand, model, OS release, SDK
     * level and a per-second timestamp, so a second call within the same second returns null.
     */
    @Throws(Exception::class)
    fun getLogFolderToZipFile(context: Context): File?{
        val currentDate = Calendar.getInstance().time
        val formatter = SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.getDefault())
        val currentDateString = formatter.format(currentDate)
        val savePath = "${context.filesDir}" + "/" + "${getDeviceBrand()}" + "_" + "${getDeviceModel()}" + "_" + "${getDeviceOs()}" + "_" + "${getDeviceSdk()}" + "_" + "$currentDateString" + "_acme_Log.zip"
        val file = File(savePath)

        if( file.exists() ){
            return null
        }else{
            val fileParent = context.filesDir.toString() +"/" + "acme" +"/"
            val path = File(fileParent)
            var zipTag = false
            // Either a plain file or a directory at that path lets zipping go ahead; if nothing is
            // there, the method throws.
            if(path.isFile || path.isDirectory) {
                zipTag = true
            }
            if (!zipTag){
                throw Exception("압축 대상의 파일을 찾을 수가 없습니다.")
            }
            // Nested use blocks close the zip, buffer and file streams in that order, even when
            // zipping throws. Level NO_COMPRESSION makes the archive about as large as its inputs.
            FileOutputStream(savePath).use {
                BufferedOutputStream(it).use {
                    ZipOutputStream(it).use {
                        it.setLevel(Deflater.NO_COMPRESSION)
                        // zipping
                        FileZipper.addToZip(path, fileParent, it)
                        // finish writes the zip's central directory before the enclosing streams
                        // close.
                        it.finish()
                    }
                }
            }
            return file
        }
    }

    private fun getDeviceBrand(): String?{
        return Build.BRAND;
    }
    private fun getDeviceModel(): String?{
        return Build.MODEL;
    }
    private fun getDeviceOs(): String?{
        return Build.VERSION.RELEASE;
    }
    private fun getDeviceSdk(): Int{
        return Build.VERSION.SDK_INT;
    }
    private fun getManufacturer(): String?{
        return Build.MANUFACTURER;
    }

    /**
     * Reads the whole acme CSV as one string, splits it on commas, decodes each piece from Base64
     * and appends the decoded text to a CSV of the same name directly in the files directory.
     */
    @Throws(IOException::class)
    fun decodeFileSave(context: Context){
        val currentDate = Calendar.getInstance().time
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
        val currentDateString = formatter.format(currentDate)
        val saveFile = "${context.filesDir}" + "/acme_save_log_2.0.3.5.16.csv"
        // Append mode means each call adds to earlier output. Decoded pieces are written back to
        // back with no separator. A piece that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        val fos = FileOutputStream(saveFile, true)
        BufferedWriter(OutputStreamWriter(fos)).use { bw ->
        var content = FileReader(File("${context.filesDir}" + "/acme/acme_save_log_2.0.3.5.16.csv")).use { it.readText() }
        val pieces = content.split(",")

        for( i in pieces ){
            val decoded = getBase64decode(i)

            bw.write(decoded)
            bw.flush()
        }
        }
        fos.close()
    }

    fun getBase64decode(content: String?): String {
        val decodedBytes = Base64.decode(content, Base64.DEFAULT)
        return String(decodedBytes)
    }
    /**
     * With the DEFAULT flag the encoded text contains line breaks, so it is not a single line.
     */
    fun getBase64encode(content: String): String{
        return Base64.encodeToString(content.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Deletes the plain files in the acme folder and the entries directly inside each of its
     * subdirectories. The subdirectories themselves are kept. Delete results are ignored, so true
     * only means the walk finished. False means the folder is missing, cannot be listed, or a
     * subdirectory cannot be listed, and in that last case the walk stops partway through.
     */
    fun logAllDel(context: Context): Boolean{
        val path = context.filesDir.toString() + "/acme/"
        val directory = File(path)

        if(!directory.exists()){
            return false
        }
        if(directory.listFiles() != null){
            for( i in directory.listFiles()){
                if( i.isDirectory){
                    var list = i.listFiles();
                    if(list == null) return false;
                    for( ii in list!!){
                        ii.delete();
                    }
                }else {
                    i.delete();
                }
            }
            return true;
        }

        return false
    }
}

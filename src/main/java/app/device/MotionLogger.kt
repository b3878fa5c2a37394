package app.device

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Base64
import face.detect.lib.MovementCheck
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class MotionLogger(
    private val timeoutMs: Int,
    private val movementCheck: MovementCheck,
    private val context: Context,
    private val maskAndOcclusionCheck: MaskAndOcclusionCheck,
    private val logEnabled: Boolean,
    private val saveDistanceEnabled: Boolean
) : SensorEventListener {

    /**
     * Only light readings are kept. Once the clock passes threshold + timeoutMs and isReady is
     * set, the listener unregisters itself, so sensorManager must be non-null by then.
     */
    override fun onSensorChanged(e: SensorEvent?) {
        val s: Sensor = e!!.sensor
        if (s.type == Sensor.TYPE_LIGHT) {
            lightValue = e.values[0]
            if (System.currentTimeMillis() > threshold + timeoutMs && isReady)
                sensorManager!!.unregisterListener(this)
        }
    }

    override fun onAccuracyChanged(s: Sensor?, i: Int) {
        // Nothing
    }

    fun saveLog() {
        if (!logEnabled) return
        // This is 1 after an earlier save, else 0. If the directory exists, its entry count
        // replaces it, or 1 if it cannot be listed.
        var saveCount = if (saved) 1 else 0
        try {
            val calendar = Calendar.getInstance()
            val date = calendar.time
            val time = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()).format(date)
            val baseDir = File("${context.filesDir}/kii/")
            if (baseDir.exists()) saveCount = baseDir.list()?.size ?: 1
            if (!baseDir.exists() && !baseDir.mkdirs()) return
            val logName = "kii_save_log_2.0.3.5.16.csv"
            // Opens in append mode, so each call adds one record to the same file.
            val fos = FileOutputStream("$baseDir/$logName", true)
            val writer = BufferedWriter(OutputStreamWriter(fos))
            var line = "$saveCount,$time,$average,$profileCount,"
            // valueList needs as many rows as avgList, each with at least five values. Otherwise
            // the catch below ends the save.
            for (j in avgList.indices) {
                line += "avg:${avgList[j]},cn11_1_3:${valueList[j][0]},cn11_13_3:${valueList[j][1]},cn11_14_1:${valueList[j][2]},cn11_131_4:${valueList[j][3]},cn11_12_2:${valueList[j][4]} enter,"
            }
            line += "m,"
            line += "$state,"
            line += "e,"
            for (v in magnitudeList) line += "$v,"
            line += "l,"
            for (v in lightList) line += "$v,"
            line += "P,$pyidScore"
            line += "\n"
            // DEFAULT encoding wraps lines and ends with a newline, so records are separated by
            // the trailing comma.
            line = Base64.encodeToString(line.toByteArray(), Base64.DEFAULT)
            line = "$line,"
            writer.write(line)
            writer.flush()
            writer.close()
            fos.close()
            // Set once the record is written, even if saving the images fails below.
            saved = true
            val dir = baseDir.toString() + "/" + time + "/"
            val file = File(dir)
            if (file.exists()) file.list()
            if (!file.exists() && !file.mkdirs()) return
            for (i in imageList.indices) {
                // Images are named by list index, and existing files are overwritten.
                val photoFile = File(dir, "$i.jpg")
                photoFile.createNewFile()
                val fos2 = FileOutputStream(photoFile)
                imageList[i].compress(Bitmap.CompressFormat.JPEG, 100, fos2)
                fos2.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var sensorManager: SensorManager? = null
    private var threshold: Long = 0
    private var sensor: Sensor? = null
    /**
     * This value stays in effect until the first light reading arrives.
     */
    private var lightValue = 150f

    private var imageBytes: ByteArray? = null
    private var result: String = ""
    private var level: Float = 0f
    private var started = false
    private var total: Double = 0.0
    private var count: Int = 0
    private var done = false

    private var isReady = false
    private var saved = false
    private var avgList = ArrayList<Float>()
    private var valueList = ArrayList<FloatArray>()
    private var magnitudeList = ArrayList<Float>()
    private var lightList = ArrayList<Float>()
    private var imageList = ArrayList<android.graphics.Bitmap>()
    private var average = 0.0
    private var profileCount: Int = 0
    private var state: Int = 0
    private var pyidScore: Float = -1f
}

/*
 * Listens to the light sensor, keeping the latest reading in lightValue. It also writes a
 * diagnostic record from values that other code stores in its public fields. onSensorChanged stops
 * listening once isPass is set and timeoutMs has passed since startTime, so callers must set
 * sensorManager, startTime and isPass. log() appends one Base64-encoded CSV record to a file under
 * the app's files directory. It then saves the collected images in a folder named after the
 * current time.
 */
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
    val timeoutMs: Int,
    val movementCheck: MovementCheck,
    val context: Context,
    val maskCheck: ResultWindow,
    val logEnabled: Boolean,
    val isCheck: Boolean
) : SensorEventListener {

    /**
     * Only light readings are kept. Once the clock passes startTime + timeoutMs and isPass is
     * set, the listener unregisters itself, so sensorManager must be non-null by then.
     */
    override fun onSensorChanged(e: SensorEvent?) {
        val s: Sensor = e!!.sensor
        if (s.type == Sensor.TYPE_LIGHT) {
            // For a light sensor, values[0] is the illuminance in lux; lightValue stays at 150
            // until the first reading arrives.
            lightValue = e.values[0]
            if (System.currentTimeMillis() > startTime + timeoutMs && isPass)
                sensorManager!!.unregisterListener(this)
        }
    }

    override fun onAccuracyChanged(s: Sensor?, i: Int) {
        // Nothing
    }

    fun log() {
        if (!logEnabled) return
        // If the kii folder is missing, the count is 1 after an earlier write by this object and 0
        // before one. If the folder exists, the count is the number of entries in it.
        var saveCount = if (saved) 1 else 0
        try {
            val calendar = Calendar.getInstance()
            val date = calendar.time
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            val baseDir = File("${context.filesDir}/kii/")
            if (baseDir.exists()) saveCount = baseDir.list()?.size ?: 1
            if (!baseDir.exists() && !baseDir.mkdirs()) return
            val logName = "kii_save_log_2.0.3.5.16.csv"
            var line = "$saveCount,$time,$average,$counter,"
            // Each avgList entry is written with the first five values of valueList at the same
            // index. valueList must be at least as long as avgList, and each of its arrays must
            // hold five values; otherwise the catch below skips the write.
            for (j in avgList.indices) {
                line += "avg:${avgList[j]},cn11_1_3:${valueList[j][0]},cn11_13_3:${valueList[j][1]},cn11_14_1:${valueList[j][2]},cn11_131_4:${valueList[j][3]},cn11_12_2:${valueList[j][4]} enter,"
            }
            line += "m,"
            line += "$visionCount,"
            line += "e,"
            for (v in magnitudes) line += "$v,"
            line += "l,"
            for (v in extraList) line += "$v,"
            line += "P,$prob"
            line += "\n"
            // Base64.DEFAULT splits the text into lines, so the comma added after it marks where
            // each record ends in the appended file.
            line = Base64.encodeToString(line.toByteArray(), Base64.DEFAULT)
            line = "$line,"
            val fos = FileOutputStream("$baseDir/$logName", true)
            val writer = BufferedWriter(OutputStreamWriter(fos))
            writer.write(line)
            writer.flush()
            writer.close()
            fos.close()
            saved = true
            val dir = baseDir.toString() + "/" + time + "/"
            val file = File(dir)
            if (file.exists()) file.list()
            if (!file.exists() && !file.mkdirs()) return
            // Images are saved as 0.jpg, 1.jpg and so on at full JPEG quality. Two calls within
            // the same second write into the same folder.
            for (i in images.indices) {
                val photoFile = File(dir, "$i.jpg")
                photoFile.createNewFile()
                val fos2 = FileOutputStream(photoFile)
                images[i].compress(Bitmap.CompressFormat.JPEG, 100, fos2)
                fos2.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var sensorManager: SensorManager? = null
    /** the session's start, when isPass was set by the first passing frame */
    var startTime: Long = 0
    var lightSensor: Sensor? = null
    var lightValue = 150f

    var output: ByteArray? = null
    var label: String? = null
    var lastValue: Float = 0f
    var waitForFas = false
    /** running mean of the detection time in ms */
    var threshold: Double = 0.0
    var count: Int = 0
    var isLedOn = false

    var isPass = false
    private var saved = false
    var avgList = ArrayList<Float>()
    var valueList = ArrayList<FloatArray>()
    var magnitudes = ArrayList<Float>()
    var extraList = ArrayList<Float>()
    var images = ArrayList<android.graphics.Bitmap>()
    var average = 0.0
    var counter: Int = 0
    var visionCount: Int = 0
    /**
     * Written after the "P," marker; it stays -1 unless other code sets it.
     */
    var prob: Float = -1f
}

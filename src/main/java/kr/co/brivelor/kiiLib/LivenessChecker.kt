package kr.co.brivelor.kiiLib

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import kr.co.brivelor.kiiaoslib.AntiSpoofing.Bridge_Jni
import kr.co.brivelor.kiiaoslib.FaceInfo
import java.io.IOException

/** The anti-spoofing score of a face, on the native bridge: below 0 fake, above 0 live. */
class LivenessChecker {
    private val bridge = Bridge_Jni()

    /** The named model's bytes from the app's assets and their size; null and 0 when it is not there. */
    fun loadModel(context: Context, name: String): Pair<ByteArray?, Int> = try {
        val bytes = context.assets.open(name).use { it.readBytes() }
        Pair(bytes, bytes.size)
    } catch (e: IOException) {
        Pair(null, 0)
    }

    /** Scores the face box of the frame; the model is handed to the bridge as its buffer. */
    fun getScore(info: FaceInfo, assets: AssetManager, model: ByteArray, size: Int): Float {
        val b = info.bitmap
        val l = info.x.toInt().coerceIn(0, b.width - 1)
        val t = info.y.toInt().coerceIn(0, b.height - 1)
        val crop = Bitmap.createBitmap(b, l, t, info.width.toInt().coerceIn(1, b.width - l), info.height.toInt().coerceIn(1, b.height - t))
        return bridge.getDetectNative(crop, assets, model, size)
    }

    companion object {
        @JvmField
        val lock = Any()
        @JvmField
        var instance: LivenessChecker? = null
    }
}

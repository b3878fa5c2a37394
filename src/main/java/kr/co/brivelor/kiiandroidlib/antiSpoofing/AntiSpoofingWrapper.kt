package kr.co.brivelor.kiiandroidlib.antiSpoofing

import android.content.res.AssetManager
import android.graphics.Bitmap
import kr.co.brivelor.kiiaoslib.AntiSpoofing.Bridge_Jni
import kr.co.brivelor.kiiaoslib.FaceInfo
import kr.co.brivelor.kiiaoslib.Option.SilentFasTest.FaceBox

/**
 * The silent anti-spoofing check of the library, on the native bridge: checkFace turns a found
 * face into the boxes the scorers take, detectOne scores one of the five crops (index 0 to 4:
 * the face box grown by 0, 10, 20, 30 and 40%) and detectPre scores the face box itself. Scores
 * are live probabilities from 0 to 1.
 */
class AntiSpoofingWrapper private constructor() {
    private var assets: AssetManager? = null
    private val bridge = Bridge_Jni()

    val antiSpoofingFunction = Function()

    fun init(assets: AssetManager): Boolean {
        this.assets = assets
        return true
    }

    fun checkFace(face: FaceInfo): List<FaceBox>? =
        if (face.width <= 0f || face.height <= 0f) null
        else listOf(FaceBox(face.x, face.y, face.x + face.width, face.y + face.height))

    inner class Function {
        fun detectOne(bitmap: Bitmap, boxes: List<FaceBox>, index: Int): Float =
            score(bitmap, grow(boxes[0], index * 0.1f, bitmap))

        fun detectPre(bitmap: Bitmap, boxes: List<FaceBox>): Float = score(bitmap, boxes[0])

        private fun score(bitmap: Bitmap, box: FaceBox): Float {
            val crop = Bitmap.createBitmap(bitmap, box.left.toInt(), box.top.toInt(),
                (box.right - box.left).toInt(), (box.bottom - box.top).toInt())
            // the bridge scores liveness from -1 (fake) to 1 (live)
            return (bridge.getDetectNative(crop, assets, ByteArray(0), 0) + 1f) / 2f
        }

        private fun grow(b: FaceBox, share: Float, bitmap: Bitmap): FaceBox {
            val dx = (b.right - b.left) * share / 2
            val dy = (b.bottom - b.top) * share / 2
            return FaceBox(maxOf(0f, b.left - dx), maxOf(0f, b.top - dy),
                minOf(bitmap.width.toFloat(), b.right + dx), minOf(bitmap.height.toFloat(), b.bottom + dy))
        }
    }

    companion object {
        private val instance = AntiSpoofingWrapper()

        @JvmStatic
        fun getInstance(): AntiSpoofingWrapper = instance
    }
}

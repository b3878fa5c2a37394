package app.device.face.core.vision

import android.graphics.Bitmap
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.FaceDetector

/**
 * The Google Vision face detector that the engine's init builds. detect tells whether Vision sees
 * a blink on the frame, a face with both eyes likely closed, which counts as a sign of life.
 */
object FaceDetectorHolder {
    @JvmStatic
    var detector: FaceDetector? = null

    fun detect(bitmap: Bitmap): Boolean {
        val faces = detector!!.detect(Frame.Builder().setBitmap(bitmap).build())
        for (i in 0 until faces.size()) {
            val face = faces.valueAt(i)
            if (face.isLeftEyeOpenProbability in 0f..0.5f && face.isRightEyeOpenProbability in 0f..0.5f) return true
        }
        return false
    }
}

/*
 * Packs camera frames into one Base64 payload for face checking. buildMultiData takes up to the
 * three newest bitmaps and runs each through reverseAndCropImage and toJpegBytes. It then joins
 * the JPEG bytes, each behind a length prefix, after a fixed header. The same bytes are decoded
 * back and passed to isSamePerson, and the payload is returned only if every pair of frames
 * matches; otherwise the result is null. A new FaceAnalyzer does each crop and each pair score.
 */
package app.device

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream

class FaceVerifier {

    // Each pair of the three frames must score above 0.5; a score of exactly 0 counts as a mismatch.
    fun isSamePerson(f1: ByteArray?, f2: ByteArray?, f3: ByteArray?): Boolean {
        val p1 = BitmapFactory.decodeByteArray(f1, 0, f1!!.size)
        val p2 = BitmapFactory.decodeByteArray(f2, 0, f2!!.size)
        val p3 = BitmapFactory.decodeByteArray(f3, 0, f3!!.size)

        // The pairs compared are 1–2, 2–3 and 1–3. The bitmaps are decoded from the JPEG bytes, so
        // each score is taken on the compressed images.
        var r1 = FaceAnalyzer().compareFaces(p1, p2)


        Log.d("KF3AOS", r1.toString())
        if (r1 == 0.0f) r1 = -0.9999f

        var r2 = FaceAnalyzer().compareFaces(p2, p3)
        Log.d("KF3AOS", r2.toString())
        if (r2 == 0.0f) r2 = -0.9999f

        var r3 = FaceAnalyzer().compareFaces(p1, p3)
        Log.d("KF3AOS", r3.toString())

        if (r3 == 0.0f) r3 = -0.9999f

        // For example, scores of 0.8, 0.7 and 0.5 give false, since 0.5 is not above the limit.
        return r1 > 0.5 && r2 > 0.5 && r3 > 0.5
    }

    fun reverseAndCropImage(bitmap: Bitmap, logEnabled: Boolean): Bitmap {
        if (logEnabled) Log.d("KF3AOS", "Start reverseAndCroppingImage()")
        val cropped: Bitmap = FaceAnalyzer().cropFace(bitmap)

        if (logEnabled) Log.d("KF3AOS", "END reverseAndCroppingImage()")
        return cropped
    }

    fun buildMultiData(imageList: ArrayList<Bitmap>, logEnabled: Boolean): String? {
        return try {
            val header0 = "multidata".toByteArray()
            val header1 = "03".toByteArray()
            val f1: ByteArray
            val f2: ByteArray
            val f3: ByteArray
            if (imageList.size >= 3) {
                // Frames are taken newest first: with five bitmaps, indices 4, 3 and 2 become f1,
                // f2 and f3.
                f1 = toJpegBytes(reverseAndCropImage(imageList[imageList.size - 1], logEnabled))
                f2 = toJpegBytes(reverseAndCropImage(imageList[imageList.size - 2], logEnabled))
                f3 = toJpegBytes(reverseAndCropImage(imageList[imageList.size - 3], logEnabled))
            } else {
                // With two bitmaps, the older one fills both f2 and f3, so the payload still holds
                // three images.
                f1 = toJpegBytes(reverseAndCropImage(imageList[imageList.size - 1], logEnabled))
                f2 = toJpegBytes(reverseAndCropImage(imageList[imageList.size - 2], logEnabled))
                f3 = toJpegBytes(reverseAndCropImage(imageList[imageList.size - 2], logEnabled))
            }

            // Each image is preceded by its byte length as a 10-digit, zero-padded string
            val s0 = f1.size.toString().padStart(10, '0').toByteArray()
            val s1 = f2.size.toString().padStart(10, '0').toByteArray()
            val s2 = f3.size.toString().padStart(10, '0').toByteArray()

            // The payload is "multidata", then "03", then the length and bytes of each frame in
            // turn. A 45312-byte JPEG gets the prefix "0000045312", and NO_WRAP keeps the result
            // on one line.
            var multiData: String? = Base64.encodeToString(
                header0 + header1 + s0 + f1 + s1 + f2 + s2 + f3, Base64.NO_WRAP
            )
            if (!isSamePerson(f1, f2, f3)) multiData = null
            if (logEnabled) {
                Log.d("KF3AOS", "imageLen 0:$s0 1:$s1 2:$s2")
                Log.d("KF3AOS", "image_header 0:$header0 1:$header1")
                Log.d("KF3AOS", "multiData ::$multiData")
            }
            multiData
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }

    fun toJpegBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }
}

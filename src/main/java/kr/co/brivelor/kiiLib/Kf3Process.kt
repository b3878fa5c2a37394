package kr.co.brivelor.kiiLib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import android.util.Log
import kr.co.brivelor.kiiaoslib.Processing.KIIEngine
import java.io.ByteArrayOutputStream

/**
 * One KI-FACE 3.0 detection session, fed frame by frame. A frame is scaled to 600 px wide and its
 * largest face checked in turn: found with at least faceThreshold probability, lit well, not too
 * small (a quarter of the width) or too big (nine tenths), centred (its centre in the middle third
 * across and the middle half down) and not masked (mask score under 0.5). Then its liveness is
 * scored: config.fakeFrames fake scores end the session FAKE; once config.liveFrames frames are
 * scored, a mean of at least liveThreshold ends it LIVE, with the face image (and, in multi-image
 * mode, the last three frames packed as "multidata"), else FAKE. A session longer than
 * detectMaxTime ms ends in a time-out: DETECT_TIME_OUT_CODE if no face was ever found, else
 * TIME_OUT_CODE.
 */
class Kf3Process(
    private val context: Context,
    private val detectMaxTime: Int,
    private val isLogSave: Boolean,
    private val isManualShot: Boolean,
    private val isMaskingImage: Boolean,
    private val isMultiImage: Boolean,
    private val testLogType: String,
    private val state: StateHolder,
    private val config: ConfigHolder
) {
    var faceThreshold = 0.5f
    var liveThreshold = 0.7f
    var faceBitmap: ByteArray? = null
        private set
    var encodedImage64: ByteArray? = null
        private set
    private var startTime = 0L
    private var faceSeen = false
    private var fakeFrames = 0
    private val liveScores = ArrayList<Float>()
    private val frames = ArrayList<Bitmap>()

    fun detect(bitmap: Bitmap): Int {
        val code = step(bitmap)
        state.lastCode = code
        state.frames++
        if (isLogSave) Log.d("KF3AOS", "$testLogType frame ${state.frames}: $code")
        return code
    }

    private fun step(bitmap: Bitmap): Int {
        val now = System.currentTimeMillis()
        if (startTime == 0L) startTime = now
        if (now - startTime > detectMaxTime) {
            return if (faceSeen) KIIEngine.TIME_OUT_CODE else KIIEngine.DETECT_TIME_OUT_CODE
        }
        val scaled = Bitmap.createScaledBitmap(bitmap, 600, bitmap.height * 600 / bitmap.width, true)
        val facePrint = FacePrint()
        val info = facePrint.getFaceInfo(scaled, context.assets)
        if (info.faceCount == 0 || info.prob < faceThreshold) return KIIEngine.NON_FACE_CODE
        faceSeen = true
        val quality = synchronized(FaceQualityChecker.lock) {
            FaceQualityChecker.instance ?: FaceQualityChecker().also { FaceQualityChecker.instance = it }
        }
        if (!quality.checkBrightness(info, false)) return KIIEngine.LIGHT_IS_DARK_CODE
        if (!quality.checkGlare(info)) return KIIEngine.BRIGHTNESS_BAD_CODE
        if (info.width < scaled.width / 4f) return KIIEngine.MIN_FACE_SIZE
        if (info.width > scaled.width * 0.9f) return KIIEngine.BIG_FACE_SIZE
        val cx = info.x + info.width / 2
        val cy = info.y + info.height / 2
        if (cx < scaled.width / 3f || cx > scaled.width * 2 / 3f || cy < scaled.height / 4f || cy > scaled.height * 3 / 4f) {
            return KIIEngine.FACE_LOCATION_ERR_CODE
        }
        if (info.maskScore >= 0.5f) return KIIEngine.ABNORMAL_STATE_CODE
        val checker = synchronized(LivenessChecker.lock) {
            LivenessChecker.instance ?: LivenessChecker().also { LivenessChecker.instance = it }
        }
        val score = checker.getScore(info, context.assets, ByteArray(0), 0)
        if (score < 0f) {
            fakeFrames++
            return if (fakeFrames >= config.fakeFrames) KIIEngine.FAKE_FACE_CODE else KIIEngine.WAIT_FOR_FAS_CODE
        }
        liveScores.add(score)
        frames.add(scaled)
        if (liveScores.size < config.liveFrames || isManualShot) return KIIEngine.PROCESSING_CODE
        if (liveScores.average() < liveThreshold) return KIIEngine.FAKE_FACE_CODE
        faceBitmap = jpeg(faceImage(scaled, info))
        if (isMultiImage) encodedImage64 = multiData()
        return KIIEngine.LIVE_FACE_CODE
    }

    /** The face with a fifth of its size as margin; in masking mode everything outside the face is black. */
    private fun faceImage(frame: Bitmap, info: kr.co.brivelor.kiiaoslib.FaceInfo): Bitmap {
        val mx = info.width / 5
        val my = info.height / 5
        val l = (info.x - mx).toInt().coerceAtLeast(0)
        val t = (info.y - my).toInt().coerceAtLeast(0)
        val r = (info.x + info.width + mx).toInt().coerceAtMost(frame.width)
        val b = (info.y + info.height + my).toInt().coerceAtMost(frame.height)
        val face = Bitmap.createBitmap(frame, l, t, r - l, b - t).copy(Bitmap.Config.ARGB_8888, true)
        if (isMaskingImage) {
            val black = Paint().apply { color = Color.BLACK }
            val c = Canvas(face)
            c.drawRect(0f, 0f, face.width.toFloat(), info.y - t, black)
            c.drawRect(0f, info.y + info.height - t, face.width.toFloat(), face.height.toFloat(), black)
            c.drawRect(0f, 0f, info.x - l, face.height.toFloat(), black)
            c.drawRect(info.x + info.width - l, 0f, face.width.toFloat(), face.height.toFloat(), black)
        }
        return face
    }

    /** "multidata", "03", then each of the last three frames, newest first, as a 10-digit length and its JPEG; Base64. */
    private fun multiData(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write("multidata03".toByteArray())
        for (frame in frames.takeLast(3).reversed()) {
            val bytes = jpeg(frame)
            out.write(bytes.size.toString().padStart(10, '0').toByteArray())
            out.write(bytes)
        }
        return Base64.encode(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun jpeg(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }
}

package kr.co.brivelor.kiiLib

import android.graphics.Color
import kr.co.brivelor.kiiaoslib.FaceInfo

/**
 * Light checks on the face box of a frame: its mean brightness must lie in 40..220 (60..200 when
 * strict), and under 5% of its pixels may be glare (every channel above 245).
 */
class FaceQualityChecker {
    fun checkBrightness(info: FaceInfo, strict: Boolean): Boolean {
        val px = facePixels(info) ?: return false
        val mean = px.sumOf { (Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 1000 }.toDouble() / px.size
        return if (strict) mean in 60.0..200.0 else mean in 40.0..220.0
    }

    fun checkGlare(info: FaceInfo): Boolean {
        val px = facePixels(info) ?: return false
        val glare = px.count { Color.red(it) > 245 && Color.green(it) > 245 && Color.blue(it) > 245 }
        return glare * 20 < px.size
    }

    private fun facePixels(info: FaceInfo): IntArray? {
        val b = info.bitmap ?: return null
        val l = info.x.toInt().coerceIn(0, b.width - 1)
        val t = info.y.toInt().coerceIn(0, b.height - 1)
        val w = info.width.toInt().coerceAtMost(b.width - l)
        val h = info.height.toInt().coerceAtMost(b.height - t)
        if (w <= 0 || h <= 0) return null
        val px = IntArray(w * h)
        b.getPixels(px, 0, w, l, t, w, h)
        return px
    }

    companion object {
        @JvmField
        val lock = Any()
        @JvmField
        var instance: FaceQualityChecker? = null
    }
}

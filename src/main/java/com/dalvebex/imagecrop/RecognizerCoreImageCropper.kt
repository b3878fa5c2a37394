package com.dalvebex.imagecrop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import kotlin.math.hypot
import kotlin.math.max

/**
 * Perspective crop: the quadrilateral is mapped onto an upright rectangle as wide as its longer
 * horizontal edge and as tall as its longer vertical edge. Returns null for a degenerate quad.
 */
class RecognizerCoreImageCropper : PosiImageCroppable {
    override fun crop(image: Bitmap, topLeft: Point, topRight: Point, bottomRight: Point, bottomLeft: Point): Bitmap? {
        val width = max(dist(topLeft, topRight), dist(bottomLeft, bottomRight)).toInt()
        val height = max(dist(topLeft, bottomLeft), dist(topRight, bottomRight)).toInt()
        if (width <= 0 || height <= 0) return null
        val src = floatArrayOf(
            topLeft.x.toFloat(), topLeft.y.toFloat(), topRight.x.toFloat(), topRight.y.toFloat(),
            bottomRight.x.toFloat(), bottomRight.y.toFloat(), bottomLeft.x.toFloat(), bottomLeft.y.toFloat()
        )
        val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        val matrix = Matrix()
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) return null
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(image, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    private fun dist(a: Point, b: Point) = hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())
}

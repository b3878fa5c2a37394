/*
 * Draws four crop points as a closed outline with circle handles and lets the user drag them.
 * Points are stored in image coordinates. updateImageMatrix supplies the image-to-view matrix:
 * onDraw uses it to project the points, and the touch code inverts it to turn finger movement back
 * into image units. Nothing is drawn until that matrix arrives. Each drag step moves the selected
 * PointF in place, redraws and notifies the listener.
 */
package com.dalvebex.imagecrop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.pow
import kotlin.math.sqrt

class PosiImageCropMarkerView(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var paint: Paint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var linePaint: Paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 5f
        isAntiAlias = true
    }

    private var markerRadius = 15f
    /**
     * The touch hit radius is three times the drawn radius, 45 px with the default of 15, so
     * handles are easier to grab than they look.
     */
    private val selectedMarkerRadius: Float
        get() = markerRadius * 3
    /**
     * Image-space corners; the owning layout may replace the whole list, and dragging edits these
     * PointF objects directly.
     */
    internal var cropPoints = mutableListOf(
        PointF(200f, 200f),
        PointF(800f, 200f),
        PointF(800f, 800f),
        PointF(200f, 800f)
    )
    private val originalImageRect = RectF()
    private var imageMatrix: Matrix? = null
    private var markerDragListener: PosiImageCropMarkerDragListener? = null
    private var selectedMarker: PointF? = null
    private var isDraggingMarker = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var isMatrixInitialized = false

    fun changeCropPointsUI(config: PosiDraggablePointConfig) {
        // Builds new Paint objects; only the four configured values change, and the other settings
        // match the defaults above.
        paint = Paint().apply {
            color = config.pointColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        linePaint = Paint().apply {
            color = config.lineColor
            style = Paint.Style.STROKE
            strokeWidth = config.lineWidth
            isAntiAlias = true
        }
        markerRadius = config.pointRadius
        invalidate()
    }

    fun setMarkerDragListener(listener: PosiImageCropMarkerDragListener) {
        markerDragListener = listener
    }

    fun updateImageMatrix(matrix: Matrix, drawableBounds: RectF) {
        imageMatrix = Matrix(matrix)
        val invertMatrix = Matrix()
        imageMatrix?.invert(invertMatrix)
        // The inverse matrix maps the view-space drawableBounds back to image space. For example,
        // a scale of 2 with bounds 0..1000 gives a rect 500 wide.
        invertMatrix.mapRect(originalImageRect, drawableBounds)
        isMatrixInitialized = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!isMatrixInitialized) return

        imageMatrix?.let { matrix ->
            val transformedPoints = cropPoints.map { point ->
                val srcPoint = floatArrayOf(point.x, point.y)
                val dstPoint = FloatArray(2)
                matrix.mapPoints(dstPoint, srcPoint)
                Pair(dstPoint[0], dstPoint[1])
            }

            // Index (i + 1) % size closes the outline: with four points it draws 0-1, 1-2, 2-3 and
            // 3-0. Lines come first, so the circles are painted on top.
            for (i in transformedPoints.indices) {
                val start = transformedPoints[i]
                val end = transformedPoints[(i + 1) % transformedPoints.size]
                canvas.drawLine(start.first, start.second, end.first, end.second, linePaint)
            }

            transformedPoints.forEach { (x, y) ->
                canvas.drawCircle(x, y, markerRadius, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only a press near a handle is claimed; any other press falls through to
                // super.onTouchEvent.
                selectedMarker = findTouchedMarker(x, y)
                isDraggingMarker = selectedMarker != null
                if (isDraggingMarker) {
                    lastTouchX = x
                    lastTouchY = y
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDraggingMarker && selectedMarker != null) {
                    val dx = x - lastTouchX
                    val dy = y - lastTouchY

                    // mapVectors ignores translation, so only scale and rotation convert the
                    // finger delta; at scale 2, a 20 px move becomes 10 image units.
                    val transformed = floatArrayOf(dx, dy)
                    val matrix = Matrix()
                    imageMatrix?.invert(matrix)
                    matrix.mapVectors(transformed)

                    val imageWidth = originalImageRect.width()
                    val imageHeight = originalImageRect.height()
                    val newX = selectedMarker!!.x + transformed[0]
                    val newY = selectedMarker!!.y + transformed[1]

                    // Each coordinate is held to 0..width and 0..height of originalImageRect, for
                    // example 0..500 at the scale above.
                    selectedMarker!!.x = clamp(newX, 0f, imageWidth)
                    selectedMarker!!.y = clamp(newY, 0f, imageHeight)

                    // Saving the position makes each MOVE apply only the delta since the previous
                    // event.
                    lastTouchX = x
                    lastTouchY = y
                    invalidate()
                    markerDragListener?.onMarkerDragged()
                    return true
                }
            }

            // UP always ends any drag and is always consumed, even when no marker was held.
            MotionEvent.ACTION_UP -> {
                isDraggingMarker = false
                selectedMarker = null
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    private fun findTouchedMarker(x: Float, y: Float): PointF? {
        // Returns the first point, in list order, whose projected position lies within
        // selectedMarkerRadius; before a matrix exists, no point can be hit.
        imageMatrix?.let { matrix ->
            for (point in cropPoints) {
                val srcPoint = floatArrayOf(point.x, point.y)
                val dstPoint = FloatArray(2)
                matrix.mapPoints(dstPoint, srcPoint)

                val distance = distance(x, y, dstPoint[0], dstPoint[1])
                if (distance < selectedMarkerRadius) {
                    return point
                }
            }
        }
        return null
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float) =
        sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2))

    private fun clamp(value: Float, min: Float, max: Float): Float {
        return Math.max(min, Math.min(value, max))
    }
}

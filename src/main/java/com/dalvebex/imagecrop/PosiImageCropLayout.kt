/*
 * Stacks a bitmap view under a crop-marker overlay and routes touches, drag updates and crop
 * requests between them. The overlay owns four crop points. Each drag calls back into
 * onMarkerDragged, which asks the image view to update the markers, and the same update also runs
 * once after attachment. Touches reach the overlay first, so marker drags take priority. crop()
 * sorts the points into corners before cropping the stored bitmap.
 */
package com.dalvebex.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class PosiImageCropLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PosiImageCropMarkerDragListener {

    private val imageView: PosiImageCropView
    private val cropMarkerView: PosiImageCropMarkerView

    private var image: Bitmap? = null

    init {
        imageView = PosiImageCropView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        cropMarkerView = PosiImageCropMarkerView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        // The overlay is added last, so it is drawn above the image.
        addView(imageView)
        addView(cropMarkerView)

        imageView.setCropMarkerView(cropMarkerView)
        cropMarkerView.setMarkerDragListener(this)
    }

    override fun onMarkerDragged() {
        imageView.updateCropMarkers()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepts whenever the overlay claims the event, which is a press near a marker, a drag
        // step or any UP; otherwise normal interception applies.
        return cropMarkerView.onTouchEvent(ev) || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The first handler to return true wins, so a gesture that starts on a marker never
        // reaches the image view.
        return cropMarkerView.onTouchEvent(event) || imageView.onTouchEvent(event) || super.onTouchEvent(
            event
        )
    }

    fun setImageBitmap(bitmap: Bitmap) {
        image = bitmap
        imageView.setImageBitmap(bitmap)
    }

    fun setInitialCropPoints(points: List<Point>) {
        if (points.size != 4) throw RuntimeException("points should be 4")
        // Copies each point into a new PointF, so later drags never change the caller's list.
        val cropPoints = points.map { PointF(it) }
        cropMarkerView.cropPoints = cropPoints.toMutableList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 초기 크롭 마커 표시 위해 뷰가 준비된 후 업데이트
        post {
            imageView.updateCropMarkers()
        }
    }

    fun changeCropPointsUI(config: PosiDraggablePointConfig) {
        cropMarkerView.changeCropPointsUI(config)
    }

    fun crop(): Bitmap? {
        // Returns null until setImageBitmap has supplied a bitmap; float coordinates are truncated
        // toward zero when turned into Point.
        return image?.let { image ->
            val croppable: PosiImageCroppable = RecognizerCoreImageCropper()
            val sortedPoints = PointSorter.sortPoints(cropMarkerView.cropPoints)
            croppable.crop(
                image,
                sortedPoints[0].let { Point(it.x.toInt(), it.y.toInt()) },
                sortedPoints[1].let { Point(it.x.toInt(), it.y.toInt()) },
                sortedPoints[2].let { Point(it.x.toInt(), it.y.toInt()) },
                sortedPoints[3].let { Point(it.x.toInt(), it.y.toInt()) }
            )
        }
    }

    fun getCropRect(): RectF {
        val sortedPoints = PointSorter.sortPoints(cropMarkerView.cropPoints)
        return RectF(
            sortedPoints[0].x.toFloat(),
            sortedPoints[0].y.toFloat(),
            sortedPoints[2].x.toFloat(),
            sortedPoints[2].y.toFloat()
        )
    }

    internal object PointSorter {
        /**
         * Orders the points as top-left, top-right, bottom-right, bottom-left: the two smallest y
         * values (ties broken by x) form the top pair, and x splits each pair. Example: (10,0),
         * (0,5), (0,20), (12,22) gives top-left (0,5), top-right (10,0), bottom-right (12,22),
         * bottom-left (0,20).
         */
        fun sortPoints(points: List<PointF>): List<PointF> {
            val sortedByY = points.sortedWith(compareBy({ it.y }, { it.x }))
            val topTwo = sortedByY.take(2)
            val bottomTwo = sortedByY.takeLast(2)

            val topLeft = topTwo.minByOrNull { it.x }!!
            val topRight = topTwo.maxByOrNull { it.x }!!
            val bottomLeft = bottomTwo.minByOrNull { it.x }!!
            val bottomRight = bottomTwo.maxByOrNull { it.x }!!

            return listOf(topLeft, topRight, bottomRight, bottomLeft)
        }
    }


}

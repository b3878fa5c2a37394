/*
 * Shows an image that the user can pan with one finger and pinch-zoom between one and two times
 * its fit-to-view scale, and keeps an attached crop marker view told of the current matrix and
 * on-screen image bounds. Touches go to the marker view first, and while it consumes them the
 * image stays still. Otherwise the gesture detector and a NONE/DRAG/ZOOM state update a single
 * matrix, which is clamped, possibly recentred, pushed to the marker view and assigned to
 * imageMatrix. The fit scale is computed after attachment and again for each image set while
 * attached, and all zoom limits are relative to it.
 */
package com.dalvebex.imagecrop

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class PosiImageCropView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }

    /**
     * DRAG is entered on the first finger down and ZOOM on the second, and only DRAG moves the
     * image during ACTION_MOVE.
     */
    private var mode = NONE
    private val minScale = 1.0f // 최소 줌 배율
    private val maxScale = 2.0f // 최대 줌 배율

    private val matrix = Matrix()
    private val savedMatrix = Matrix()

    private val scaleGestureDetector: ScaleGestureDetector
    private var cropMarkerView: PosiImageCropMarkerView? = null

    private val startPoint = PointF()
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Absolute scale of the image in view pixels, not a relative zoom; with a fit scale of 0.5 the
     * allowed range is 0.5 to 1.0.
     */
    private var scaleFactor = 1.0f
    private var defaultScaleToFitCenter = minScale
    private var isDraggingMarker = false

    init {
        // ScaleGestureDetector 초기화
        scaleGestureDetector = ScaleGestureDetector(context, this)
        // MATRIX scale type makes the view draw the imageMatrix set by this class as it is,
        // instead of applying a fit mode.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so layout has given the view its width and height before the fit scale is
        // computed.
        post {
            initializeImagePosition()
            updateCropMarkers()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (isAttachedToWindow) {
            post {
                initializeImagePosition()
                updateCropMarkers()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 마커가 먼저 이벤트를 처리하는지 확인
        isDraggingMarker = cropMarkerView?.onTouchEvent(event) == true
        if (isDraggingMarker) {
            // 이미지 이동/확대/축소 무시
            return true
        }

        scaleGestureDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                startPoint.set(event.x, event.y)
                // Drag uses the delta from the previous event rather than from startPoint, so each
                // move is applied incrementally.
                lastX = event.x
                lastY = event.y
                mode = DRAG
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.pointerCount == 2) {
                    savedMatrix.set(matrix)
                    mode = ZOOM
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (mode == DRAG && event.pointerCount == 1) {
                    val dx = event.x - lastX
                    val dy = event.y - lastY

                    applyTranslation(dx, dy)

                    lastX = event.x
                    lastY = event.y
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // For UP events pointerCount still includes the lifting finger, so lifting one of
                // two fingers leaves ZOOM set and no drag happens until a new ACTION_DOWN.
                if (event.pointerCount <= 1) {
                    mode = NONE
                }
            }
        }
        // Markers and imageMatrix are refreshed on every event, even when nothing moved.
        updateCropMarkers()

        imageMatrix = matrix
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleDelta = detector.scaleFactor
        // A step that would leave the range is dropped whole rather than clamped: with fit 0.5,
        // current 0.98 and delta 1.05, the result 1.029 exceeds 1.0, so the scale stays 0.98.
        val newScale = scaleFactor * scaleDelta
        val minAllowedScale = defaultScaleToFitCenter * minScale
        val maxAllowedScale = defaultScaleToFitCenter * maxScale

        // 확대/축소 값이 범위 내에 있는지 확인
        if (newScale in minAllowedScale..maxAllowedScale) {
            scaleFactor = newScale
            matrix.postScale(scaleDelta, scaleDelta, detector.focusX, detector.focusY)
            // Clamping runs before recentring, so near the fit scale the centred position
            // overrides edge alignment.
            ensureTranslationWithinBounds()
            recenterImageIfNeeded()
            updateCropMarkers()
            imageMatrix = matrix
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        savedMatrix.set(matrix)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

    private fun initializeImagePosition() {
        val drawable = drawable ?: return
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // 뷰나 이미지가 0일 때 처리
        if (imageWidth <= 0f || imageHeight <= 0f || viewWidth <= 0f || viewHeight <= 0f) {
            return
        }

        // 초기 중앙으로 배치하는 매트릭스 설정
        val scale = minOf(viewWidth / imageWidth, viewHeight / imageHeight)
        matrix.setScale(scale, scale)
        val translateX = (viewWidth - imageWidth * scale) / 2f
        val translateY = (viewHeight - imageHeight * scale) / 2f

        matrix.postTranslate(translateX, translateY)
        scaleFactor = scale  // 초기 스케일을 설정
        defaultScaleToFitCenter = scale
        imageMatrix = matrix
    }

    private fun applyTranslation(dx: Float, dy: Float) {
        // 스케일이 기본과 다를 때만 translation 제한을 적용
        if (abs(scaleFactor - defaultScaleToFitCenter) < 0.01) {
            // 스케일이 기본 값일 때는 translation 제한을 적용하지 않음
            return
        }

        // 스케일이 기본이 아닐 때만 이미지가 화면 밖으로 나가지 않도록 제한
        val imageRect = getImageBounds()

        // X축 translation 제한 적용
        var boundedDx = if (imageRect.left + dx > 0) -imageRect.left else dx
        // The right-edge check can replace the left-edge value, so when both apply, alignment to
        // the right edge is the one posted; the Y axis works the same way.
        if (imageRect.right + dx < width) {
            boundedDx = width - imageRect.right
        }

        // Y축 translation 제한 적용
        var boundedDy = if (imageRect.top + dy > 0) -imageRect.top else dy
        if (imageRect.bottom + dy < height) {
            boundedDy = height - imageRect.bottom
        }

        // 계산된 translation 값만큼 이동
        if (boundedDx != 0f || boundedDy != 0f) {
            matrix.postTranslate(boundedDx, boundedDy)
        }
    }

    /**
     * Corrects the current position with no pending delta: a gap at the left or top is pulled back
     * to 0 and a gap at the right or bottom to the view edge, and on an axis where the image is
     * smaller than the view it is centred instead.
     */
    private fun ensureTranslationWithinBounds() {
        val imageRect = getImageBounds()

        // X축 translation 제한 적용
        var dx = if (imageRect.left > 0) -imageRect.left else 0f
        if (imageRect.width() < width) {
            dx = (width - imageRect.width()) / 2f - imageRect.left
        } else if (imageRect.right < width) {
            dx = width - imageRect.right
        }

        // Y축 translation 제한 적용
        var dy = if (imageRect.top > 0) -imageRect.top else 0f
        if (imageRect.height() < height) {
            dy = (height - imageRect.height()) / 2f - imageRect.top
        } else if (imageRect.bottom < height) {
            dy = height - imageRect.bottom
        }

        // 계산된 제한 값만큼 이동
        if (dx != 0f || dy != 0f) {
            matrix.postTranslate(dx, dy)
        }
    }

    private fun recenterImageIfNeeded() {
        val imageBounds = getImageBounds()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // 이미지가 기본 스케일 이하로 축소될 때만 중앙 정렬 수행
        if (scaleFactor <= defaultScaleToFitCenter + 0.01) { // 약간의 오차 허용
            // For bounds 800 wide at left 50 in a 1000-wide view, centerX = (1000 - 800) / 2 - 50
            // = 50.
            val centerX = (viewWidth - imageBounds.width()) / 2f - imageBounds.left
            val centerY = (viewHeight - imageBounds.height()) / 2f - imageBounds.top
            matrix.postTranslate(centerX, centerY)
        }
    }

    private fun getImageBounds(): RectF {
        // With no drawable the rect is empty, so the callers' edge checks see all edges at 0.
        val drawable = drawable ?: return RectF(0f, 0f, 0f, 0f)
        val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // Mapping the intrinsic rectangle through the matrix gives the image area in view
        // coordinates.
        matrix.mapRect(bounds)
        return bounds
    }

    /**
     * cropMarkerView 추가
     */
    fun setCropMarkerView(cropMarkerView: PosiImageCropMarkerView) {
        this.cropMarkerView = cropMarkerView
        this.cropMarkerView?.setMarkerDragListener(object : PosiImageCropMarkerDragListener {
            override fun onMarkerDragged() {
                // Marker drags call back here, so the marker view receives the current matrix and
                // bounds again.
                updateCropMarkers()
            }
        })
        // Posted so the first update runs on a later pass of the main thread rather than inside
        // this call.
        post {
            updateCropMarkers()
        }
    }

    /**
     * 크롭 마커 업데이트
     */
    internal fun updateCropMarkers() {
        // Passes this view's own matrix instance together with freshly mapped bounds.
        cropMarkerView?.updateImageMatrix(matrix, getImageBounds())
    }
}

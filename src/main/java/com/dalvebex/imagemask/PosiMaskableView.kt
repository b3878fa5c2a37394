/*
 * Shows a bitmap fitted and centred in the view and lets the user cover parts of it with black
 * rectangles. One finger drags out a rectangle, and two fingers pan or pinch-zoom. `imageMatrix`
 * fits the bitmap to the view, and `canvasMatrix` holds the user's pan and zoom on top of it.
 * Touch points are mapped back through the inverse of `canvasMatrix`, so masks are stored in
 * fitted, unzoomed view coordinates and stay put under zoom. `PosiImageMaskManager` keeps the
 * committed masks and the undo/redo history, and `getMaskedImage` undoes the fit scaling to burn
 * those masks into a full-resolution copy.
 */
package com.dalvebex.imagemask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.min

/**
 * Needs a laid-out size before the image can be fitted; `setImage` before layout defers the fit to
 * `onSizeChanged`.
 */
class PosiMaskableView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Source of the committed masks drawn by `onDraw` and exported by `getMaskedImage`.
     */
    private var maskManager: PosiImageMaskManager
    private var listener: PosiMaskableViewListener? = null

    private var baseImage: Bitmap? = null
    /**
     * Rectangle being drawn by a single finger; it is null when no drag is in progress and is
     * cleared as soon as a second finger lands.
     */
    private var activeMask: RectF? = null
    /**
     * Fit-and-centre transform from bitmap pixels to view coordinates, rebuilt on every size or
     * image change.
     */
    private val imageMatrix = Matrix()
    /**
     * User pan and zoom applied to the whole canvas; it starts as identity and its scale is kept
     * between 1 and 2 by `ScaleListener`.
     */
    private val canvasMatrix = Matrix()
    /**
     * Scratch matrix reused by `mapToImageSpace` to avoid allocating on every touch.
     */
    private val inverseMatrix = Matrix()
    private val scaleGestureDetector: ScaleGestureDetector

    // Dragging-related variables
    private var initialX1 = 0f
    /**
     * Previous positions of pointers 0 and 1; each two-finger move overwrites them, so every
     * gesture step is measured against the last event only.
     */
    private var initialY1 = 0f
    private var initialX2 = 0f
    private var initialY2 = 0f

    companion object {
        private val TAG = PosiMaskableView::class.java.simpleName

        /**
         * These paints live in the companion object, so every instance shares them: masks are
         * drawn opaque black and the in-progress mask half-transparent.
         */
        private val MASK_PAINT = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
        }

        private val TEMP_MASK_PAINT = Paint().apply {
            color = Color.argb(128, 0, 0, 0)
            style = Paint.Style.FILL
        }
    }

    // Second constructor for dependency injection with maskManager
    internal constructor(context: Context, attrs: AttributeSet?, maskManager: PosiImageMaskManager) : this(context, attrs) {
        // The primary constructor's `init` has already built a default manager; it is replaced
        // here, so only the default one carries the callback that invalidates this view and
        // forwards undo/redo counts.
        this.maskManager = maskManager
    }

    init {
        // Gets every event from `onTouchEvent`, so it tracks pointers going down and up. Quick
        // scale is off, so a one-finger drag after a tap draws a mask and does not zoom.
        scaleGestureDetector = ScaleGestureDetector(context, ScaleListener()).apply { isQuickScaleEnabled = false }

        // Ensure that the view can receive keyboard input and focus
        isFocusable = true
        isFocusableInTouchMode = true

        // Initialize the maskManager with a listener for undo/redo availability
        maskManager = PosiImageMaskManager(object : PosiImageMaskManagerListener {
            // Redraws because undo and redo change the mask list that `onDraw` reads.
            override fun onUpdateUndoRedoAvailability(undoCount: Int, redoCount: Int) {
                invalidate()
                listener?.onUpdateUndoRedoAvailability(undoCount, redoCount)
            }
        })
    }

    fun setListener(listener: PosiMaskableViewListener) {
        this.listener = listener
    }

    fun setImage(image: Bitmap) {
        baseImage = image

        // With a zero size, the fit scale would divide into zero, so the matrix waits for
        // `onSizeChanged`.
        if (width > 0 && height > 0) {
            recalculateImageMatrix()
        }

        invalidate()
    }

    fun undo() {
        maskManager.undo()
    }

    fun redo() {
        maskManager.redo()
    }

    /**
     * Returns null when no image is set; otherwise returns a mutable ARGB_8888 copy of the image
     * with every committed mask filled black in bitmap pixels.
     */
    fun getMaskedImage(): Bitmap? {
        val image = baseImage ?: return null

        val output = image.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)

        for (mask in maskManager.currentMasks) {
            // Calculate the scale of the displayed image
            val imageWidth = baseImage!!.width.toFloat()
            val imageHeight = baseImage!!.height.toFloat()
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()

            // Repeats the fit computation in `recalculateImageMatrix`, then inverts it for each
            // mask. For example, a 2000x1000 image in a 1000x1000 view gives scale 0.5 and offsets
            // (0, 250), so a mask edge at view x 100 lands on bitmap x 200.
            val scale = min(viewWidth / imageWidth, viewHeight / imageHeight)

            // Calculate the offset
            val offsetX = (viewWidth - (imageWidth * scale)) / 2f
            val offsetY = (viewHeight - (imageHeight * scale)) / 2f

            // Map the mask back to the image's coordinate system
            val adjustedMask = Rect(
                ((mask.left - offsetX) / scale).toInt(),
                ((mask.top - offsetY) / scale).toInt(),
                ((mask.right - offsetX) / scale).toInt(),
                ((mask.bottom - offsetY) / scale).toInt(),
            )
            // The pan and zoom in `canvasMatrix` are not applied here, because masks were already
            // stored with them removed.
            canvas.drawRect(adjustedMask, MASK_PAINT)
        }

        return output
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        // Everything below is drawn under the user's pan and zoom, so masks stored in unzoomed
        // coordinates line up with the image.
        canvas.concat(canvasMatrix)

        // Draw image
        baseImage?.let {
            val matrix: Matrix = imageMatrix
            val paint = Paint().apply { isAntiAlias = true }
            canvas.drawBitmap(it, matrix, paint)
        }

        // Draw masks
        for (mask in maskManager.currentMasks) {
            canvas.drawRect(mask, MASK_PAINT)
        }

        // Draw active mask if exists
        activeMask?.let {
            canvas.drawRect(it, TEMP_MASK_PAINT)
        }

        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(event)
        // A single pointer builds or commits a mask. Returning true keeps the gesture stream
        // coming to this view.
        if (event.pointerCount < 2) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> handleActionDown(event)
                MotionEvent.ACTION_MOVE -> handleActionMove(event)
                MotionEvent.ACTION_UP -> handleActionUp(event)
            }
            return true
        }
        // A second finger abandons the in-progress mask without adding it to the manager.
        activeMask = null

        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                initialX1 = event.getX(0)
                initialY1 = event.getY(0)
                initialX2 = event.getX(1)
                initialY2 = event.getY(1)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX1 = event.getX(0)
                val currentY1 = event.getY(0)
                val currentX2 = event.getX(1)
                val currentY2 = event.getY(1)

                // Parallel finger motion pans the view; zooming is handled by the scale detector,
                // which sees every event. The stored positions are updated after every move.
                if (isDragging(currentX1, currentY1, initialX1, initialY1, currentX2, currentY2, initialX2, initialY2)) {
                    handleDragging(currentX1, currentX2, currentY1, currentY2)
                }

                initialX1 = currentX1
                initialY1 = currentY1
                initialX2 = currentX2
                initialY2 = currentY2
            }
        }

        return true
    }

    private fun recalculateImageMatrix() {
        if (baseImage == null) return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = baseImage!!.width.toFloat()
        val imageHeight = baseImage!!.height.toFloat()

        // Uses the smaller ratio so the whole bitmap fits, with the leftover space split evenly on
        // both sides.
        val scale = min(viewWidth / imageWidth, viewHeight / imageHeight)

        val offsetX = (viewWidth - (imageWidth * scale)) / 2f
        val offsetY = (viewHeight - (imageHeight * scale)) / 2f

        imageMatrix.reset()
        // The scale goes first so that the centring offset stays in view pixels and is not scaled.
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(offsetX, offsetY)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateImageMatrix()
        invalidate()
    }

    private fun handleActionDown(event: MotionEvent) {
        // The start point is mapped through the inverse pan and zoom, so the rectangle is kept in
        // the same space as the committed masks.
        val mappedPoint = mapToImageSpace(event.x, event.y)
        activeMask = RectF(
            mappedPoint.x,
            mappedPoint.y,
            mappedPoint.x,
            mappedPoint.y,
        )
    }

    private fun handleActionMove(event: MotionEvent) {
        activeMask?.let { mask ->
            val mappedPoint = mapToImageSpace(event.x, event.y)
            // Only the right and bottom edges follow the finger; left and top stay at the
            // touch-down point.
            mask.right = mappedPoint.x
            mask.bottom = mappedPoint.y
            invalidate()
        }
    }

    private fun handleActionUp(event: MotionEvent) {
        activeMask?.let { mask ->
            maskManager.addMask(mask)
            activeMask = null
            invalidate()
        }
    }

    /**
     * Pans by the movement of the two fingers' midpoint, limited so translation stays between
     * `maxTransX` and 0 (likewise for y).
     */
    private fun handleDragging(currentX1: Float, currentX2: Float, currentY1: Float, currentY2: Float) {
        baseImage ?: return

        // Calculate the midpoint of the initial and current pointers
        val initialMidX = (initialX1 + initialX2) / 2
        val initialMidY = (initialY1 + initialY2) / 2
        val currentMidX = (currentX1 + currentX2) / 2
        val currentMidY = (currentY1 + currentY2) / 2

        // Calculate the difference in position
        val dx = currentMidX - initialMidX
        val dy = currentMidY - initialMidY

        // Retrieve current translation values and scale
        val matrixValues = FloatArray(9)
        canvasMatrix.getValues(matrixValues)

        val scaleX = matrixValues[Matrix.MSCALE_X]
        val scaleY = matrixValues[Matrix.MSCALE_Y]
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        // Calculate current boundaries
        val fitScale = FloatArray(9).also { imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        val maxTransX = if (baseImage!!.width * fitScale * scaleX < width) 0f else (width * -1 * (scaleX - 1))
        val maxTransY = if (baseImage!!.height * fitScale * scaleY < height) 0f else (height * -1 * (scaleY - 1))

        // Calculate new bounded translation values
        val newTransX = transX + dx
        val newTransY = transY + dy

        // A step past the 0 edge is dropped entirely rather than shortened. A step past the lower
        // limit is shortened to land exactly on it.
        val boundedDx = when {
            maxTransX == 0f -> 0f
            newTransX > 0f -> 0f
            newTransX < maxTransX -> maxTransX - transX
            else -> dx
        }

        val boundedDy = when {
            maxTransY == 0f -> 0f
            newTransY > 0f -> 0f
            newTransY < maxTransY -> maxTransY - transY
            else -> dy
        }

        // Apply translation only if there's a change
        if (boundedDx != 0f || boundedDy != 0f) {
            canvasMatrix.postTranslate(boundedDx, boundedDy)
        }

        invalidate()
    }

    private fun mapToImageSpace(x: Float, y: Float): PointF {
        // Inverts the current pan and zoom so a screen touch becomes a point in fitted, unzoomed
        // view space.
        canvasMatrix.invert(inverseMatrix)
        val points = floatArrayOf(x, y)
        inverseMatrix.mapPoints(points)
        return PointF(points[0], points[1])
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val mValues = FloatArray(9)
            canvasMatrix.getValues(mValues)
            // This is the scale the canvas would have after this step; steps that would leave it
            // outside 1 to 2 are ignored.
            val scaleFactor = mValues[Matrix.MSCALE_X] * detector.scaleFactor
            if (1.0 <= scaleFactor && scaleFactor <= 2.0) {
                val tx = mValues[Matrix.MTRANS_X]
                val ty = mValues[Matrix.MTRANS_Y]
                // The pan limits use view width and height. With scale 1.5 and a 1000 px wide
                // view, x translation must lie in [-500, 0].
                val maxTX = width * (scaleFactor - 1)
                val maxTY = height * (scaleFactor - 1)
                val withinBounds = -maxTX <= tx && tx <= 0.0 && -maxTY <= ty && ty <= 0.0
                if (withinBounds) {
                    canvasMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                } else {
                    // When the current translation is outside those limits, the matrix is rebuilt
                    // from scratch as a pure scale about the focus point, which throws away the
                    // previous pan.
                    canvasMatrix.setScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                }
                invalidate()
            }
            return true
        }
    }

    private fun isDragging(
        x1: Float,
        y1: Float,
        x1Initial: Float,
        y1Initial: Float,
        x2: Float,
        y2: Float,
        x2Initial: Float,
        y2Initial: Float,
    ): Boolean {
        val movementAngle1 = atan2(y1 - y1Initial, x1 - x1Initial)
        val movementAngle2 = atan2(y2 - y2Initial, x2 - x2Initial)
        val angleDifference = abs(movementAngle1 - movementAngle2).let { if (it > PI) 2 * PI.toFloat() - it else it }
        // 1.5 radians is about 86 degrees; fingers moving in directions closer than that count as
        // dragging together. If a finger has not moved, `atan2` of (0, 0) gives an angle of 0 for
        // it.
        return angleDifference < 1.5f
    }
}

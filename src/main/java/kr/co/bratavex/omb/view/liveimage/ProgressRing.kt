/*
 * Draws a circular progress indicator: a full background ring, a clockwise arc from the top whose
 * sweep grows with progress, and optionally a filled dot at the arc's end and the progress number.
 * applyAttributes reads the styled attributes and builds the three paints during construction, so
 * the lateinit paints and arcBounds exist before any setter or draw. onSizeChanged then fills
 * arcBounds, sizes the text and stores the view size, and onDraw reads all of these on each frame.
 * Setters change fields and paints, most of them also requesting a redraw.
 */
package kr.co.bratavex.omb.view.liveimage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import kr.co.bratavex.omb.R
import kotlin.math.cos

class ProgressRing : View {

    private lateinit var primaryPaint: Paint
    private var textX: Int = 0
    private var backgroundColor: Int = 0
    /**
     * Oval that both the background ring and the progress arc are drawn into; it stays empty until
     * onSizeChanged sets it.
     */
    private lateinit var arcBounds: RectF
    private var drawText: Boolean = false
    private var viewHeight: Int = 0
    private var textColor: Int = 0
    private lateinit var textPaint: TextPaint
    private var primaryCapSize: Int = 0
    private var isPrimaryCapVisible: Boolean = false
    private var textY: Int = 0
    private var viewWidth: Int = 0
    private lateinit var backgroundPaint: Paint
    private var progress: Int = 0
    private var strokeWidth: Int = 0
    private var showBackground: Boolean = true
    /**
     * Only stored and returned by getMax; the sweep in onDraw uses its own fixed scale.
     */
    private var max: Int = 15000
    private var primaryProgressColor: Int = 0


    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // A null attribute set stops here with IllegalArgumentException, before any paint is
        // built.
        val attributes = attrs ?: throw IllegalArgumentException(RectangleOverlayViewForSelfCamera.decodeString(""))

        // The numeric indices below are positions within the ProgressRing styleable array, so
        // reordering its declared attributes changes which value each line reads.
        val typedArray = context.theme.obtainStyledAttributes(attributes, R.styleable.ProgressRing, 0, 0)
        try {
            drawText = typedArray.getBoolean(6, false)
            backgroundColor = typedArray.getColor(0, R.color.purple_5A1AFF)
            primaryProgressColor = typedArray.getColor(5, R.color.white)
            progress = typedArray.getInt(4, 0)
            strokeWidth = typedArray.getInt(7, 25)
            textColor = typedArray.getColor(8, R.color.black)
            primaryCapSize = typedArray.getInt(2, 25)
            isPrimaryCapVisible = typedArray.getBoolean(3, false)
            max = typedArray.getInt(1, 15000)
        } finally {
            typedArray.recycle()
        }

        backgroundPaint = Paint()
        with(backgroundPaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // The label is needed because inside with() a bare strokeWidth would name the Paint's
            // own property, not the view's field.
            strokeWidth = this@ProgressRing.strokeWidth.toFloat()
            color = backgroundColor
        }

        primaryPaint = Paint()
        with(primaryPaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ProgressRing.strokeWidth.toFloat()
            // Only the progress arc gets rounded ends; the background ring is a closed circle and
            // needs none.
            strokeCap = Paint.Cap.ROUND
            color = primaryProgressColor
        }

        textPaint = TextPaint()
        textPaint.color = textColor
        arcBounds = RectF()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // Reset on every frame because the cap drawing below switches this same paint to FILL;
        // without the reset the next arc would be filled as a wedge.
        primaryPaint.style = Paint.Style.STROKE

        if (showBackground) {
            canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint)
        }
        // Sweep angle in degrees: 24/1000 of a degree per progress unit (360 degrees for 15000)
        val angle = progress * 24 / 1000

        // Canvas angles run clockwise from three o'clock, so 270 starts the arc at twelve o'clock.
        canvas.drawArc(arcBounds, 270f, angle.toFloat(), false, primaryPaint)

        // Radius used to place the cap: the view height less twice the left padding, halved.
        val circleRadius = (height - paddingLeft * 2) / 2
        // Subtracting 90 turns the top-based sweep into canvas angle terms: sweep 0 gives
        // cos(-90°)=0 and sin(-90°)=-1, a point straight above the centre because y grows
        // downward; sweep 90 gives a point to the right.
        val delta_x = (circleRadius * cos((angle - 90).toDouble() * (Math.PI / 180))).toInt()
        val delta_y = (circleRadius * Math.sin((angle - 90).toDouble() * (Math.PI / 180))).toInt()

        primaryPaint.style = Paint.Style.FILL
        // The dot is centred on the view centre stored by onSizeChanged plus the offset above,
        // with primaryCapSize as its radius.
        if (isPrimaryCapVisible) {
            canvas.drawCircle(
                (viewWidth / 2 + delta_x).toFloat(),
                (viewHeight / 2 + delta_y).toFloat(),
                primaryCapSize.toFloat(), primaryPaint
            )
        }

        if (drawText) {
            val text = progress.toString()
            // The number is drawn at the raw offset measured from the canvas origin, in
            // textPaint's colour and size.
            canvas.drawText(text, delta_x.toFloat(), delta_y.toFloat(), textPaint)
        }

    }

    /**
     * Steps progress up by one per pass and queues a redraw 150 ms out each time, until progress
     * passes the target: from 0 with target 3 it runs four passes and ends at 4. A target below
     * the current value changes nothing, so progress never goes down here.
     */
    fun setProgress(pProgress: Int) {
        while (this.progress <= pProgress) {
            this.postInvalidateDelayed(150)
            this.progress += 1
        }

    }

    fun getPrimaryProgressColor(): Int {
        return this.primaryProgressColor
    }

    fun setMax(max: Int) {
        this.max = max
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val progressWidth: Double
        val arcLeft: Double
        val centerY: Double
        val rectWidth: Double

        // Integer division gives, for a 1000 px wide view, arcLeft 1000 - 900 - 30 = 70 and
        // progressWidth 1000 - 100 + 30 = 930, so rectWidth is 430 and a 1000 px high view gets
        // the square (70, 70, 930, 930).
        arcLeft = (width - (width / 10) * (9) - 30).toDouble()
        progressWidth = (width - (width / 10)*1+30).toDouble()
        centerY = (height / 2).toDouble()
        rectWidth = (progressWidth - arcLeft)/2

        arcBounds.set ((arcLeft).toFloat(), (centerY - rectWidth).toFloat(), (progressWidth).toFloat(), (centerY + rectWidth).toFloat())

        textPaint.textSize = (w / 5).toFloat()
        // Centres the current progress string horizontally; subtracting half of descent+ascent (a
        // negative sum) lowers the baseline so the text sits on the vertical centre.
        textX = w / 2 - (textPaint.measureText(progress.toString()) / 2).toInt()
        textY = ((h / 2).toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2)).toInt()

        // Kept for onDraw, which centres the cap on these.
        viewWidth = w
        viewHeight = h

        invalidate()

    }

    fun setPrimaryProgressColor(mPrimaryProgressColor: Int) {
        this.primaryProgressColor = mPrimaryProgressColor
        primaryPaint.color = mPrimaryProgressColor
        invalidate()
    }

    fun setPrimaryCapSize(mPrimaryCapSize: Int) {
        this.primaryCapSize = mPrimaryCapSize
        invalidate()
    }

    fun setDrawText(mDrawText: Boolean) {
        this.drawText = mDrawText
        invalidate()
    }

    fun setShowBackground(showBackground: Boolean) {
        // No invalidate here, so the change shows only at the next redraw requested elsewhere.
        this.showBackground = showBackground
    }

    fun isPrimaryCapVisible(): Boolean {
        return isPrimaryCapVisible
    }

    fun setStrokeWidth(mStrokeWidth: Int) {
        this.strokeWidth = mStrokeWidth
        invalidate()
    }

    fun getBackgroundColor() : Int {
        return this.backgroundColor
    }

    /**
     * Overrides View's method without calling super, so it recolours only the ring, not the view's
     * own background.
     */
    override fun setBackgroundColor(mBackgroundColor: Int) {
        this.backgroundColor = mBackgroundColor
        backgroundPaint.color = mBackgroundColor
        invalidate()
    }

    fun getPrimaryCapSize(): Int {
        return this.primaryCapSize
    }

    fun setTextColor(mTextColor: Int) {
        this.textColor = mTextColor
        textPaint.color = mTextColor
        invalidate()
    }

    fun setIsPrimaryCapVisible(mIsPrimaryCapVisible: Boolean) {
        // No invalidate here either; the cap appears or disappears at the next redraw.
        this.isPrimaryCapVisible = mIsPrimaryCapVisible
    }

    fun getProgress() = progress

    fun getMax(): Int {
        return this.max
    }

}

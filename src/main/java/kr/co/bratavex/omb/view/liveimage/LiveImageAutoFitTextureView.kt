/*
 * Stretches a TextureView so its measured size keeps a chosen width-to-height ratio, enlarging one
 * side past the parent's size rather than shrinking either. Call setAspectRatio first; it triggers
 * a new layout pass. onMeasure then stores the size it chose, and getmRealWidth and getmRealHeight
 * read it back.
 */
package kr.co.bratavex.omb.view.liveimage

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class LiveImageAutoFitTextureView : TextureView {
    /**
     * Stays 0 until a measure pass runs with a ratio set, and is not updated while the ratio is
     * zero.
     */
    private var realWidth = 0
    private var realHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun getmRealWidth(): Int = realWidth

    fun getmRealHeight(): Int = realHeight

    private var ratioWidth = 0
    private var ratioHeight = 0

    fun setAspectRatio(width: Int, height: Int) {
        // Negative sizes throw; a zero in either side turns the ratio off instead.
        if (!(width >= 0 && height >= 0)) throw IllegalArgumentException(RectangleOverlayViewForSelfCamera.decodeString(""))
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // With no ratio set, the view takes the full sizes from the specs.
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(measuredWidth, measuredHeight)
        } else {
            // Integer math truncates. Example with ratio 3:4: for 1080x1920, 1920*3/4=1440 > 1080,
            // so the size becomes 1440x1920. For 1080x1200, 1200*3/4=900, so the size becomes 1080
            // by 1080*4/3=1440.
            if (measuredWidth < measuredHeight * ratioWidth / ratioHeight) {
                this.realWidth = measuredHeight * ratioWidth / ratioHeight
                this.realHeight = measuredHeight
                setMeasuredDimension(realWidth, realHeight)
            } else {
                this.realHeight = measuredWidth * ratioHeight / ratioWidth
                this.realWidth = measuredWidth
                setMeasuredDimension(realWidth, realHeight)
            }
        }
    }
}

/*
 * Draws a dark translucent layer over its child views with a fully transparent circle cut out of
 * the centre. The layer is painted once into a bitmap the size of the view and reused by every
 * dispatchDraw; onLayout drops it so the next draw rebuilds it at the current size. The
 * companion's decodeString turns one string into another by XORing its characters, and
 * ProgressRing uses it for an exception message.
 */
package kr.co.bratavex.omb.view.liveimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

class RectangleOverlayViewForSelfCamera : LinearLayout {
    private var overlayBitmap: Bitmap? = null

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    public constructor(context: Context) : super(context) {
    }

    fun createOverlayBitmap() {
        // Called from dispatchDraw after layout, when the view has its size; Bitmap.createBitmap
        // rejects a zero width or height.
        overlayBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val overlayCanvas: Canvas = Canvas(overlayBitmap!!)
        val viewRectangle: RectF = RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The paint's default colour is black, so this paints black at alpha 200 of 255 over the
        // whole bitmap.
        paint.alpha = 200
        // Dim the whole view
        overlayCanvas.drawRect(viewRectangle, paint)

        // Margin between the view edge and the transparent circle
        val testWidth = getWidth() - getWidth() / 11 * 10.2f

        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL_AND_STROKE
        // SRC_OUT keeps the source only where the destination is empty, so a transparent source
        // leaves every covered pixel fully transparent and erases the dim layer inside the circle.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_OUT))
        // Cut a transparent circle out of the centre
        overlayCanvas.drawCircle(width / 2f, height / 2f, width / 2f - testWidth, paint)

    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the overlay lands on top of them.
        super.dispatchDraw(canvas)

        if (overlayBitmap == null) {
            createOverlayBitmap()
        }
        canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Dropping the cache makes the next dispatchDraw rebuild the overlay at the new size.
        overlayBitmap = null
    }

    override fun isInEditMode(): Boolean {
        return true;
    }


    companion object {
        @JvmStatic
        fun decodeString(o: Any): String {
            val chars = (o as String).toCharArray()
            var index = chars.size - 1
            while (index >= 0) {
                val current = index
                val ch = chars[current]
                index = current - 1
                chars[current] = (ch.code xor 92).toChar()
                if (index < 0) {
                    break
                }
                val previous = index
                index = previous - 1
                chars[previous] = (chars[previous].code xor 28).toChar()
            }
            return String(chars)
        }
    }
}

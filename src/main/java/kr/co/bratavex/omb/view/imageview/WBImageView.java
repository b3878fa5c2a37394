/*
 * Draws a bitmap centered in the view at its own size, on top of the image view's normal drawing,
 * over a circle painted with a drop shadow. Only the bitmap constructor sets the bitmap, so views
 * inflated from layout show just the default image view drawing.
 */
package kr.co.bratavex.omb.view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;

public class WBImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private Paint shadowPaint = null;

    public WBImageView(Context context) {
        super(context);
        this.bitmap = null;
        initView();
    }

    public WBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bitmap = null;
        initView();
    }

    public WBImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        initView();
    }

    public WBImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bitmap = null;
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;

        // The shadow is blurred by 35 and shifted 40 down, so it falls below the circle; its color
        // comes from LiveImageResMessage.xorDecode.
        shadowPaint.setShadowLayer(35, 0.0f, 40, Color.parseColor(LiveImageResMessage.xorDecode("")));
        // These are integer divisions. For a 300x300 view and a 120x90 bitmap, the circle is
        // centered at (150,150) with radius 40, and the bitmap's top-left corner lands at
        // (90,105).
        canvas.drawCircle(this.getWidth()/2, this.getHeight()/2, bitmap.getWidth()/3, shadowPaint);
        canvas.drawBitmap(bitmap, this.getWidth()/2-bitmap.getWidth()/2, this.getHeight()/2-bitmap.getHeight()/2, null);
    }

    private void initView() {
        shadowPaint = new Paint();
        // software layer so the paint's shadow layer is rendered
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}

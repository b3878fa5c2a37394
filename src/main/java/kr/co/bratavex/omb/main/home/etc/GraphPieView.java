/*
 * Draws a progress indicator as a grey track with a progress arc stroked on top. The ring variant
 * is a full circle whose arc runs in a solid colour from just right of the top. Any other variant
 * is a 160-degree gauge across the top with a blue-to-purple gradient. setup or setProgress must
 * run before the first draw, because they create the paint and path.
 */
package kr.co.bratavex.omb.main.home.etc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public class GraphPieView extends View {

    public static final int VARIANT_RING = 21;

    private int progress = 0;
    private int strokeWidth = 50;
    private int sweep = 160;
    private int color = 0;
    private int variant;

    Context context;
    private Paint paint;

    // Line
    private Path path;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = (float) getWidth();
        // Non-ring views leave 10 pixels at the bottom outside the arc bounds.
        float height = (float) getHeight() - 10;
        if (variant == VARIANT_RING)
            height = (float) getHeight();

        path.reset();
        paint.reset();

        RectF rect = new RectF();

        if (variant == VARIANT_RING) {
            // Writes the field, so the ring keeps a 20 px stroke; insetting the bounds by the
            // stroke keeps the ring inside the view.
            strokeWidth = 20;
            rect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
            path.addArc(rect, 0, 360);
        } else {
            // The oval is twice the height wide, centred horizontally, with its top at strokeWidth
            // / 2; the arc from 190 to 350 degrees is its upper half.
            rect.set((width / 2.0f) - height, strokeWidth / 2, (width / 2.0f) + height, strokeWidth / 2 + height * 2f);
            path.addArc(rect, 190, 160);
        }
        paint.setStrokeWidth(strokeWidth);

        if (variant == VARIANT_RING)
            paint.setColor(0xffeeeeee);
        else
            paint.setColor(0xffe6e6e8);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, paint);

        path.reset();
        paint.reset();

        if (variant == VARIANT_RING) {
            paint.setColor(this.color);

            // Converts percent to degrees, so 25 gives 90; the negative sweep from -80 makes the
            // arc run counterclockwise.
            int sweep = progress * 360 / 100;

            path.addArc(rect, -80, -sweep);
        } else {
            int[] colors = {0xff0eb2ff, 0xff9341ff};
            float[] pos = {0, 1};

            // 그라데이션 설정
            Shader shader = new LinearGradient(0, 0, (width / 2.0f), 0, colors, pos, Shader.TileMode.CLAMP);
            paint.setShader(shader);

            // Integer scaling of the 160-degree span, so progress 50 gives 80 degrees.
            int sweep = this.sweep * progress / 100;

            path.addArc(rect, 190, sweep);
        }
        paint.setStrokeWidth(strokeWidth);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, paint);
    }

    public GraphPieView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps colour and variant and requests no redraw; the new value appears on the next draw.
     */
    public void setProgress(int progress) {
        path = new Path();
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        this.progress = progress;
    }

    public void setup(int progress, int color, int variant) {
        path = new Path();
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        this.progress = progress;
        this.color = color;

        this.variant = variant;
    }

}

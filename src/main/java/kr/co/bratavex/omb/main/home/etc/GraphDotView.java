/*
 * Draws one dotted vertical line down the horizontal centre of the view, from the top edge to the
 * bottom edge. init must run after construction and before the first draw, because onDraw uses the
 * path and paint it creates.
 */
package kr.co.bratavex.omb.main.home.etc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class GraphDotView extends View {

    private Path path;
    private Paint paint;

    public Context context;


    public void init() {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        float cw = getWidth();
        float ch = getHeight();
        float x = 0,y = 0;
        int gap = 12;

        path.reset();
        paint.reset();
        x = cw/2;
        y = 0;
        path.moveTo(x,y);
        x = cw/2;
        y =ch;
        path.lineTo(x,y);

       // Zero-length dashes with 12 px gaps, together with the round cap set below, render as
       // round dots 4 px wide spaced 12 px apart.
       paint.setPathEffect(new DashPathEffect(new float[]{0.0f, gap}, 0.0f));
       paint.setStrokeWidth(4);
       paint.setColor(-4339244);
       paint.setStyle(Paint.Style.STROKE);
       paint.setStrokeCap(Paint.Cap.ROUND);
        c.drawPath(path, paint);




    }


    public GraphDotView(Context context) {
        super(context);
        this.context = context;
    }
}

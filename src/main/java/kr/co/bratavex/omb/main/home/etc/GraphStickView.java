/*
 * Draws vertical rounded bars in six equal slots over three dotted reference lines at the top,
 * middle and bottom, and highlights one bar with a vertical gradient. init supplies the values,
 * the 1-based index of the highlighted bar and a colour mode. It must run before the first draw
 * because it creates the path and paint. Each onDraw records the highlighted bar's top point, and
 * getX and getY return that point instead of the view's position.
 */
package kr.co.bratavex.omb.main.home.etc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

import com.ai.ui.AppUtils;

import java.util.Arrays;
import java.util.Collections;

public class GraphStickView extends View {
    private Path path;
    private Paint paint;
    public Double[] values;
    private float pointX = 0.00f;
    private float pointY = 0.00f;

    /**
     * 1-based position of the bar drawn with a gradient; 0, or any index past values.length,
     * highlights none.
     */
    private int gradientIndex = 0;

    public Context context;

    /**
     * 0 picks the first colour pair for the bars and the highlight; any other value picks the
     * second pair.
     */
    public int mode = 0;

    public void init(int gradientIndex, Double[] _values, int mode) {
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        values = _values;
        this.gradientIndex = gradientIndex;
		this.mode = mode;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        float width = (float) getWidth();
        float height = (float) getHeight();

        /* 기준선 3라인 출력 처리 */
        path.reset();
        paint.reset();
        //stroke에서는 moveTo, lineTo 를 사용
        path.moveTo(0.0f, 2f);
        path.lineTo(width, 2f);
        paint.setPathEffect(new DashPathEffect(new float[]{0.0f, 12}, 0.0f));
        paint.setStrokeWidth(4);
        paint.setColor(-4339244);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        c.drawPath(path, paint);

        path.reset();
        paint.reset();
        path.moveTo(0.0f, height/2);
        path.lineTo(width, height/2);
        paint.setPathEffect(new DashPathEffect(new float[]{0.0f, 12}, 0.0f));
        paint.setStrokeWidth(4);
        paint.setColor(-4339244);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        c.drawPath(path, paint);

        path.reset();
        paint.reset();
        path.moveTo(0.0f, height-2);
        path.lineTo(width, height-2);
        paint.setPathEffect(new DashPathEffect(new float[]{0.0f, 12}, 0.0f));
        paint.setStrokeWidth(4);
        paint.setColor(-4339244);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        c.drawPath(path, paint);


        /* 막대 출력 처리 */
        int spanWidth = AppUtils.dimensionToPixels(12f,getResources());
        // Six equal slots with each bar centred in one; a width of 600 puts bars at x 50, 150, 250
        // and so on, and a seventh value would land at 650, past the edge.
        float chartUnit = width/6.0f;

        // 차트단위별 x축 시작점
        float positionX = chartUnit/2;
        float positionY = 0f;

        // Tallest reachable bar span, leaving room for the half-width round cap; with height 200
        // and spanWidth 12 this is 194.
        int diffusionHeight = (int)height - (spanWidth/2);
        double maxBalance = 0;
        if(values!=null && values.length>0) {
            // 배열에 있는 값중 최대벨류
            maxBalance = Collections.max(Arrays.asList(values));

            int[] compareTarget2 = {-15813889, -12238337};
            int[] compareTarget = {-53182, -9424682};


            for (int i = 0; i < values.length; i++) {
                path.reset();
                paint.reset();
                path.moveTo(positionX, height);
                positionY = height + (spanWidth / 2);
                if (values[i] > 0) {
                    // Bar height scales with the square of the value's ratio to the maximum, then
                    // shifts down by half the stroke width. With height 200 and spanWidth 12, the
                    // maximum ends at y 12, and half the maximum ends at 200 - 194*0.25 + 6 =
                    // 157.5.
                    positionY = Double.valueOf((height - diffusionHeight * ((values[i]/maxBalance)*(values[i]/maxBalance))) + (spanWidth / 2)).floatValue();
                    path.lineTo(positionX, positionY);
                }
                paint.setStrokeWidth(spanWidth);
                if (gradientIndex == (i + 1)) {
					if(mode == 0) {
						paint.setShader(new LinearGradient(0, 0, 0, height, compareTarget2, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
					}else{
						paint.setShader(new LinearGradient(0, 0, 0, height, compareTarget, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
					}
                    pointX = positionX;
                    // Clamps to the bottom edge, but the next line restores the unclamped value
                    // for a non-positive bar, so getY then returns height + spanWidth/2.
                    pointY = (positionY > height) ? height : positionY;
                    pointY = (values[i] > 0) ? pointY : positionY;
                }else{
                    if(mode == 0){
                        paint.setColor(0x4D90B3EC);
                    }else{
                        paint.setColor(0x4DAAA7FF);
					}
                }
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                c.drawPath(path, paint);
                positionX += chartUnit;
            }
        }
    }

    @Override
    public float getX() {
        return this.pointX;
    }

    @Override
    public float getY() {
        return this.pointY;
    }

    public GraphStickView(Context context) {
        super(context);
        this.context = context;
    }

}

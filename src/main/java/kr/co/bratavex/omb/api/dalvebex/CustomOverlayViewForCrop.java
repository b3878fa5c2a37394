/*
 * Draws the crop guide overlay for the recognizer's camera preview as an override of
 * RectViewLayer. initOverlayView builds an even-odd path whose outer contour is the camera preview
 * and whose inner contour is the rounded guide rectangle, so the guide area becomes a hole in the
 * fill. onDrawCanvas derives a scale from the guide width and calls drawCornerMark once for each
 * guide corner, choosing the mark colour from the valid flag.
 */
package kr.co.bratavex.omb.api.dalvebex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dalvebex.idcr.AndroidConfig;
import com.dalvebex.reader.RectViewLayer;

import java.util.Arrays;

public class CustomOverlayViewForCrop extends RectViewLayer {

    private Path maskPath;
    private Paint fillPaint;
    private Paint cornerPaint;

    private int highlightColor = 0xFFFFFF00;

    /**
     * These are final fields with constant initializers, so they count as constant expressions and
     * can serve as case labels in drawCornerMark.
     */
    final int cornerTopLeft = 0;
    final int cornerTopRight = 1;
    final int cornerBottomLeft = 2;
    final int cornerBottomRight = 3;


    /**
     * Strokes an L-shaped mark at one guide corner, with both arms pointing into the guide. Arm
     * length is 67.2 and stroke width 15, each multiplied by scale. For example, the top-left
     * corner (100, 200) at scale 0.5 gives arms of round(33.6) = 34, so eeX = 134 and eeY = 234. A
     * new Paint is built on every call.
     */
    private void drawCornerMark(
            Canvas canvas,
            int cornerX, int cornerY,
            float scale, int corner,
            int color
    ){
        float cornerMarkLength = 67.2f * scale;
        final float strokeWidth = 15.0f * scale;
        final float seX = cornerX, seY = cornerY, eeX, eeY;

        Paint cornerMarkPaint = new Paint();
        cornerMarkPaint.setStrokeWidth(strokeWidth);
        cornerMarkPaint.setColor(color);
        cornerMarkPaint.setStyle(Paint.Style.STROKE);
        cornerMarkPaint.setStrokeCap(Paint.Cap.ROUND);
        // The signs move each arm end toward the guide's interior. Right corners subtract on x,
        // and bottom corners subtract on y.
        switch(corner) {
            case cornerTopLeft:
                eeX = cornerX + Math.round(cornerMarkLength);
                eeY = cornerY + Math.round(cornerMarkLength);
                break;
            case cornerTopRight:
                eeX = cornerX - Math.round(cornerMarkLength);
                eeY = cornerY + Math.round(cornerMarkLength);
                break;
            case cornerBottomLeft:
                eeX = cornerX + Math.round(cornerMarkLength);
                eeY = cornerY - Math.round(cornerMarkLength);
                break;
            case cornerBottomRight:
                eeX = cornerX - Math.round(cornerMarkLength);
                eeY = cornerY - Math.round(cornerMarkLength);
                break;
            // An unknown corner id leaves both arm ends on the corner point, so the path has
            // zero-length arms and only the round caps can show.
            default:
                eeX = cornerX;
                eeY = cornerY;
        }

        // The path runs from the vertical arm's end to the corner and then out along the
        // horizontal arm. For the top-left example that is (100,234) to (100,200) to (134,200).
        Path cornerMarkPaths = new Path();
        cornerMarkPaths.moveTo(seX, eeY);
        cornerMarkPaths.lineTo(seX, seY);
        cornerMarkPaths.lineTo(eeX, seY);
        canvas.drawPath(cornerMarkPaths, cornerMarkPaint);
    }

    @Override
    protected void initOverlayView(Rect guideRect, Rect cameraPreviewRect, int screenRotation) {
        maskPath = new Path();

        // Outer area: the whole camera preview
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        // The outer contour is taken from the base class's getCameraPreviewRect(), not from the
        // cameraPreviewRect argument.
        RectF previewRectF = new RectF(getCameraPreviewRect());
        maskPath.addRect(previewRectF, Path.Direction.CW);

        // Inner rounded guide area, cut out by the even-odd fill
        float[] radiiMaskArray = new float[8];
        // Path.addRoundRect takes eight values, an x and y radius for each of the four corners, so
        // every corner gets a 50px radius.
        Arrays.fill(radiiMaskArray, 50.0f);
        RectF guideMaskRectF = new RectF(guideRect);
        maskPath.addRoundRect(guideMaskRectF, radiiMaskArray, Path.Direction.CW);

        maskPath.close();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.clearShadowLayer();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDrawCanvas(Canvas canvas, Rect guideRect, Rect cameraPreviewRect, boolean valid, int screenRotation) {
        canvas.save();

        // Scale relative to the 960px crop width
        float scale = (guideRect.right - guideRect.left) / 960.0f;

        // A valid detection switches the marks to a second colour. Both colours share the alpha
        // byte 0xBB, so the marks stay partly transparent.
        final int cornerMarkColor = valid ? 0xBB10FF10 : 0xBB10CCDD;

        // The scale is guide width over 960, which matches config.cropWidth in MainReaderActivity.
        // A 960-wide guide draws 67px arms with a 15px stroke, and a 480-wide guide draws 34px
        // arms with a 7.5px stroke.
        drawCornerMark(canvas, guideRect.left, guideRect.top, scale, cornerTopLeft, cornerMarkColor);
        drawCornerMark(canvas, guideRect.right, guideRect.top, scale, cornerTopRight, cornerMarkColor);
        drawCornerMark(canvas, guideRect.left, guideRect.bottom, scale, cornerBottomLeft, cornerMarkColor);
        drawCornerMark(canvas, guideRect.right, guideRect.bottom, scale, cornerBottomRight, cornerMarkColor);
        canvas.restore();
    }

    /**
     * The config and attrs go straight to RectViewLayer. The paint is created after the super
     * constructor returns.
     */
    public CustomOverlayViewForCrop(Context context, AttributeSet attrs, AndroidConfig config) {
        super(context, attrs, config);

        initPaint();
    }
    private void initPaint() {
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}

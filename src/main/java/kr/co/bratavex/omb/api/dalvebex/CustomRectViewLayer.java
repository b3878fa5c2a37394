/*
 * Draws the camera scan overlay on top of the base RectViewLayer. initOverlayView builds the mask
 * path, the two guide-box paths and their paints once from the frame rectangle. onDrawCanvas then
 * runs on each draw and reads those objects, so initOverlayView must have run first. Each draw
 * does four things: it outlines the frame, outlines the two guide boxes when frameType is 1, dims
 * everything outside the frame, and while scanning writes the instruction lines rotated about the
 * frame centre.
 */
package kr.co.bratavex.omb.api.dalvebex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.ai.ui.AppUtils;
import com.dalvebex.idcr.AndroidConfig;
import com.dalvebex.idcr.Util;
import com.dalvebex.reader.RectViewLayer;

import java.util.Arrays;

import kr.co.bratavex.omb.data.model.EventBannerList;

public class CustomRectViewLayer extends RectViewLayer {
    /**
     * Canvas drawing member variables.
     */
    private Paint framePaint;
    private Paint maskPaint;
    private Path maskPath;
    public Paint sideBoxPaint;
    private Path sideBoxPath;
    public Paint bottomBoxPaint;
    private Path bottomBoxPath;
    private int frameColor = Color.WHITE;


    public CustomRectViewLayer(Context context, AttributeSet attrs, AndroidConfig androidConfig) {
        super(context, attrs, androidConfig);
        this.initFramePaint();
    }
    private void initFramePaint() {
        this.framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void initOverlayView(Rect frameRect, Rect previewRect, int frameType) {
        // The path holds the preview rectangle plus the rounded frame. With the EVEN_ODD fill rule
        // the frame area is covered twice and so is left unfilled, which makes a hole over the
        // frame. The eight radius values are x/y pairs for the four corners, so every corner gets
        // radius 10.
        this.maskPath = new Path();
        this.maskPath.setFillType(Path.FillType.EVEN_ODD);
        this.maskPath.addRect(new RectF(getCameraPreviewRect()), Path.Direction.CW);
        float fRadius[] = new float[8];
        Arrays.fill(fRadius, 10);
        this.maskPath.addRoundRect(new RectF(frameRect), fRadius, Path.Direction.CW);

        this.sideBoxPath = new Path();
        this.sideBoxPath.setFillType(Path.FillType.EVEN_ODD);
        Rect sideBoxRect = new Rect();
        // The side box is placed by fractions of the frame, and the int casts truncate. For a
        // 1000x600 frame at the origin this gives left 30, top 120, right 310, bottom 426.
        sideBoxRect.left = frameRect.left + (int)(frameRect.width() * 0.03f);
        sideBoxRect.top = frameRect.top + (int)(frameRect.height() * 0.2f);
        sideBoxRect.right = sideBoxRect.left + (int)(frameRect.width() * 0.28f);
        sideBoxRect.bottom = sideBoxRect.top + (int)(frameRect.height() * 0.51f);
        this.sideBoxPath.addRect(new RectF(sideBoxRect), Path.Direction.CW);

        this.bottomBoxPath = new Path();
        this.bottomBoxPath.setFillType(Path.FillType.EVEN_ODD);
        Rect bottomBoxRect = new Rect();
        // For the same 1000x600 frame this gives left 30, top 471, right 970, bottom 585, a strip
        // across the lower part of the frame.
        bottomBoxRect.left = frameRect.left + (int)(frameRect.width() * 0.03f);
        bottomBoxRect.top = frameRect.top + (int)(frameRect.height() * 0.785f);
        bottomBoxRect.right = bottomBoxRect.left + (int)(frameRect.width() * 0.94f);
        bottomBoxRect.bottom = bottomBoxRect.top + (int)(frameRect.height() * 0.19f);
        this.bottomBoxPath.addRect(new RectF(bottomBoxRect), Path.Direction.CW);

        this.maskPath.close();
        // The guide boxes are drawn as 2-pixel outlines only, so the preview stays visible inside
        // them.
        this.sideBoxPaint = new Paint();
        sideBoxPaint.setStrokeWidth(2);
        sideBoxPaint.setStyle(Paint.Style.STROKE);
        sideBoxPaint.setColor(Color.RED);

        this.bottomBoxPaint = new Paint();
        bottomBoxPaint.setStrokeWidth(2);
        bottomBoxPaint.setStyle(Paint.Style.STROKE);
        bottomBoxPaint.setColor(Color.BLUE);

        // maskPaint only gets its style here. Its colour is set on every draw in onDrawCanvas,
        // depending on whether a scan is running.
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint.clearShadowLayer();
        this.maskPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawCanvas(Canvas canvas, Rect frameRect, Rect previewRect, boolean isScanning, int frameType) {
        // Saving here and restoring at the end undoes the translate and rotate used for the text,
        // so later drawing on this canvas is not shifted.
        canvas.save();
        this.framePaint.clearShadowLayer();
        this.framePaint.setStyle(Paint.Style.STROKE);
        this.framePaint.setStrokeWidth(15);
        this.framePaint.setTextAlign(Paint.Align.CENTER);
        this.framePaint.setTextSize(24);
        AppUtils.dimensionToPixels(5, getResources());
        int outerCorner = AppUtils.dimensionToPixels(4, getResources());
        // The colours are ARGB. The mask alpha is 0xBB (187) while scanning and 0xB3 (179)
        // otherwise.
        if (isScanning) {
            this.framePaint.setColor(0xBB6E40FF);
            this.maskPaint.setColor(0xBB000000);
        } else {
            this.framePaint.setColor(this.frameColor);
            this.maskPaint.setColor(0xB3000000);
        }
        canvas.drawRoundRect(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom, outerCorner, outerCorner, this.framePaint);
        if(frameType == 1) {
            canvas.drawPath(this.sideBoxPath, this.sideBoxPaint);
            canvas.drawPath(this.bottomBoxPath, this.bottomBoxPaint);
        }
        // The mask is drawn after the frame outline. The outer half of the 15-pixel stroke lies
        // outside the hole, so it ends up under the dimming. The guide boxes lie inside the hole
        // and stay undimmed.
        canvas.drawPath(this.maskPath, this.maskPaint);
        if (isScanning) {
            float textLineHeight = 25 * mScale;
            float textSize = 20 * mScale;
            Util.setupTextPaintStyle(this.framePaint);
            this.framePaint.setTextAlign(Paint.Align.CENTER);
            this.framePaint.setTextSize(textSize);
            // Moving the origin to the frame centre before rotating makes the text turn about that
            // centre and lets it be drawn at x = 0.
            canvas.translate(frameRect.left + frameRect.width() / 2, frameRect.top + frameRect.height() / 2);
            canvas.rotate(mRotationFlip * mRotation);
            float textPos;
            if (scanInstructions != null && scanInstructions != "") {
                // String.split treats the decoded separator as a regular expression.
                String instructions[] = scanInstructions.split(EventBannerList.decodeString(""));
                // This is the baseline of the first line. With mScale 1 and three lines: -((2*25 -
                // 20)/2) - 3 = -18, so the baselines fall at -18, 7 and 32.
                textPos = -((instructions.length - 1) * textLineHeight - textSize) / 2.0f - 3;
                for (int i = 0; i < instructions.length; i++) {
                    canvas.drawText(instructions[i], 0, textPos, this.framePaint);
                    textPos += textLineHeight;
                }
            }
        }
        canvas.restore();
    }



}

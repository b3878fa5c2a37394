package com.dalvebex.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalvebex.idcr.AndroidConfig;

/**
 * The overlay a vRecognizer draws over its camera preview. It works out the guide frame (a card
 * of 86:54 inside the preview, placed by configGuideLayer) and hands it to the subclass, which
 * draws the frame, mask and instructions.
 */
public abstract class RectViewLayer extends View {
    private static final float CARD_RATIO = 54f / 86f;
    protected final AndroidConfig androidConfig;
    /** display density, for text and stroke sizes */
    protected float mScale;
    /** rotation of the instructions in degrees, and 1 or -1 for a mirrored preview */
    protected float mRotation;
    protected int mRotationFlip = 1;
    /** text shown in the frame while scanning, lines split by the app's separator */
    public String scanInstructions;
    private final Rect guideRect = new Rect();
    private final Rect cameraPreviewRect = new Rect();
    private float centerX = 0.5f, centerY = 0.5f, scale = 1f;
    private int frameType;
    private boolean scanning;

    public RectViewLayer(Context context, AttributeSet attrs, AndroidConfig androidConfig) {
        super(context, attrs);
        this.androidConfig = androidConfig;
        this.mScale = context.getResources().getDisplayMetrics().density;
    }

    protected abstract void initOverlayView(Rect guideRect, Rect cameraPreviewRect, int frameType);

    protected abstract void onDrawCanvas(Canvas canvas, Rect guideRect, Rect cameraPreviewRect, boolean scanning, int frameType);

    public Rect getCameraPreviewRect() {
        return cameraPreviewRect;
    }

    /** The guide frame in view pixels. */
    public Rect getGuideRect() {
        return guideRect;
    }

    void configGuide(float centerX, float centerY, float scale, int frameType) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.frameType = frameType;
        layoutGuide(getWidth(), getHeight());
    }

    void setScanning(boolean scanning) {
        this.scanning = scanning;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutGuide(w, h);
    }

    private void layoutGuide(int w, int h) {
        if (w == 0 || h == 0) return;
        cameraPreviewRect.set(0, 0, w, h);
        int gw = (int) (Math.min(w, h / CARD_RATIO) * 0.9f * scale);
        int gh = (int) (gw * CARD_RATIO);
        int cx = (int) (w * centerX), cy = (int) (h * centerY);
        guideRect.set(cx - gw / 2, cy - gh / 2, cx + gw / 2, cy + gh / 2);
        initOverlayView(guideRect, cameraPreviewRect, frameType);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!guideRect.isEmpty() && !androidConfig.disableDefaultRectView) {
            onDrawCanvas(canvas, guideRect, cameraPreviewRect, scanning, frameType);
        }
    }
}

package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kr.co.bratavex.omb.R;

/**
 * Round progress view of the scan screen: a rim circle, an arc of the given degrees over it and a
 * text in the middle.
 */
public class ProgressWheel extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float barWidth;
    private float rimWidth;
    private float progress;
    private String text = "";

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        float density = getResources().getDisplayMetrics().density;
        barWidth = a.getDimension(R.styleable.ProgressWheel_mv_pw_barWidth, 8 * density);
        rimWidth = a.getDimension(R.styleable.ProgressWheel_mv_pw_rimWidth, 8 * density);
        barPaint.setColor(a.getColor(R.styleable.ProgressWheel_mv_pw_barColor, Color.rgb(0x2E, 0x7D, 0x32)));
        rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_mv_pw_rimColor, Color.rgb(0xDD, 0xDD, 0xDD)));
        circlePaint.setColor(a.getColor(R.styleable.ProgressWheel_mv_pw_circleColor, Color.TRANSPARENT));
        textPaint.setColor(a.getColor(R.styleable.ProgressWheel_mv_pw_textColor, Color.BLACK));
        textPaint.setTextSize(a.getDimension(R.styleable.ProgressWheel_mv_pw_textSize, 20 * density));
        String given = a.getString(R.styleable.ProgressWheel_mv_pw_text);
        if (given != null) {
            text = given;
        }
        a.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the arc in degrees, 0 to 360. */
    public void setProgress(float degrees) {
        progress = degrees;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(barWidth, rimWidth) / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 360, 360, false, circlePaint);
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }
}

/*
 * Draws one vertical bar per entry of values inside a custom View, highlights one bar, and can
 * overlay measured child views as labels. One of the setData or setThresholdData methods must run
 * before the first draw with data, because they create the Path and Paint that onDraw reuses. In
 * MODE_THRESHOLD, heights come from dividing by a fixed scale plus label height, dashed lines mark
 * baseValue and targetValue, and the tallest bar is highlighted. In the other modes, heights are
 * relative to the largest value. The highlighted bar's x and clamped top y are saved during
 * drawing and returned by getX and getY.
 */
package kr.co.bratavex.omb.main.home.etc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import kr.co.bratavex.omb.data.main.home.ext.NowYyIbLiCntMap;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;

public class GraphStickView2 extends View {
    Context context;
    private Path path;
    private Paint paint;

    private View upperView = null;
    private View labelView = null;
    private View lowerView = null;
    private View selectedView = null;

    /**
     * Set only while onDraw paints the highlighted bar, so they stay 0 until the first draw that
     * reaches it.
     */
    private float selectedX = 0f;
    private float selectedY = 0f;
    /**
     * One-based: bar i is highlighted when selectedIndex == i + 1. A value of 0 highlights
     * nothing.
     */
    private int selectedIndex = 0;

    Double[] values;
    public static final double DEFAULT_LIMIT = 19.9;
    /**
     * Mixed with label height in pixels to form the threshold-mode divisor.
     */
    private static final double BASE_SCALE = 27.9;
    private Double baseValue;
    private Double targetValue;
    int mode = 0;

    public static final int MODE_THRESHOLD = 11;
    public static final int MODE_COMPACT = 10;

    private static final int LABEL_OFFSET = 15;

    public GraphStickView2(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Overridden so callers get the highlighted bar's position in this view's coordinates rather
     * than the View's own placement.
     */
    @Override
    public float getX() {
        return selectedX;
    }

    @Override
    public float getY() {
        return selectedY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty or unset array draws nothing. Setting values also means a setter has created
        // path and paint.
        if (values == null || values.length <= 0)
            return;
        // A null labelView measures as {0, 0}, so the offsets below collapse to constants.
        int[] labelDimen = measureView(labelView);
        final int vWidth = getWidth();
        final int vHeight = getHeight();

        // 기준값보다 목표값이 크면 레이블 위치를 뒤집는다.
        boolean isReverse = (mode == MODE_THRESHOLD && targetValue > baseValue);
        double targetHeight = vHeight;
        // Example: with a 40 px label and 4 dp = 12 px, whiteScale = 27.9 + 52 = 79.9. A baseValue
        // of 20 on a 300 px view then gives targetHeight ≈ 75.1 and a line at y ≈ 224.9.
        double whiteScale = BASE_SCALE + (labelDimen[1] + DensityUtil.dpToPx(4.0F, getResources()));
        if (mode == MODE_THRESHOLD) {
            // baseValue must be non-null here because it is unboxed. The same holds for
            // targetValue in this mode.
            targetHeight = ((baseValue / whiteScale) * vHeight);
            float linePointY = (float) (vHeight - targetHeight);
            // 기준 점선 그리기
            path.reset();
            paint.reset();
            path.moveTo(0, linePointY);
            path.lineTo((vWidth - 0), linePointY);
            // The pattern draws 10 px dashes with 20 px gaps.
            paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor(NowYyIbLiCntMap.decodeXorString("")));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
            path.reset();
            paint.reset();
            paint.setColor(Color.parseColor(RateCouponBoxMap.decodeXorString("")));
            // 위 레이블
            if (upperView != null) {
                int[] dimen = measureView(upperView);
                if (isReverse) {
                    // When reversed, the upper label goes 4 dp below the base line. Otherwise its
                    // bottom sits 4 dp above the line. It is always indented 10 dp.
                    drawView(canvas, upperView, DensityUtil.dpToPx(10.0F, getResources()), linePointY + DensityUtil.dpToPx(4.0F, getResources()));
                } else {
                    drawView(canvas, upperView, DensityUtil.dpToPx(10.0F, getResources()), linePointY - dimen[1] - DensityUtil.dpToPx(4.0F, getResources()));
                }
            }
        } else if (mode != MODE_COMPACT) {
            // 상단 점선 그리기
            path.reset();
            paint.reset();
            // y = 2 is half of the 4 px stroke, so the dotted line is not clipped at the top edge.
            path.moveTo(0, 4 / 2f);
            path.lineTo((vWidth - 0), 4 / 2f);
            // Zero-length dashes with a round cap render as dots every 12 px.
            paint.setPathEffect(new DashPathEffect(new float[]{0f, 12}, 0));
            paint.setStrokeWidth(4);
            paint.setColor(0xffbdc9d4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
        }

        if (mode == MODE_THRESHOLD) {
            // Mid-height is only a default. In this mode it is always replaced by the target
            // position.
            float linePointY = vHeight / 2.0F;
            // 목표 점선 그리기
            path.reset();
            paint.reset();
            if (mode == MODE_THRESHOLD) {
                targetHeight = ((targetValue / whiteScale) * vHeight);
                linePointY = (float) (vHeight - targetHeight);
            }
            path.moveTo(0, linePointY);
            path.lineTo((vWidth - 0), linePointY);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
            paint.setStrokeWidth(4);
            paint.setColor(Color.parseColor(NowYyIbLiCntMap.decodeXorString("")));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
            // 아래 레이블
            if (lowerView != null) {
                int[] dimen = measureView(lowerView);
                if (isReverse) {
                    float posY = linePointY - dimen[1] - DensityUtil.dpToPx(4.0F, getResources());
                    drawView(canvas, lowerView, DensityUtil.dpToPx(10.0F, getResources()), posY);
                } else {
                    float posY = linePointY + DensityUtil.dpToPx(4.0F, getResources());
                    if (vHeight < linePointY + DensityUtil.dpToPx(4.0F, getResources()) + dimen[1])
                        posY = linePointY - dimen[1] - DensityUtil.dpToPx(4.0F, getResources());
                    drawView(canvas, lowerView, DensityUtil.dpToPx(10.0F, getResources()), posY);
                }
            }
        }

        // 막대들을 그린다.
        int strokeWidth = DensityUtil.dpToPx(12f, getResources()); // 막대의 굵기
        // Six slots with bars at slot centres. On a 600 px view the bars sit at 50, 150, 250 and
        // onward.
        float interval = vWidth / 6F; // 막대와 막대 사이의 간격
        float startX = interval / 2F; // 스타트 지점 기본 값

        // A null element would fail when unboxed. If the maximum is 0 or less, no value passes the
        // > 0 test below, so there is no division by it.
        double maxValue = Collections.max(Arrays.asList(values));
        int[] labelListener = new int[2];
        switch (mode) {
            case MODE_COMPACT:
                // startX was already computed from the six-slot interval. On a 600 px view the
                // bars land at 60, 210, 360 and 510.
                interval = vWidth / 4F;
                strokeWidth = strokeWidth / 2;
                startX += 10F;
                labelListener = measureView(labelView);
                break;
            case MODE_THRESHOLD:
                // This replaces the caller's selectedIndex with the one-based position of the
                // first occurrence of the largest value.
                selectedIndex = Arrays.asList(values).indexOf(maxValue) + 1;
                labelListener = measureView(selectedView);
                break;
            default:
                break;
        }

        for (int i = 0; i < values.length; i++) {
            // Bars at or above the target are moved around 5/7 of the width, offset by multiples
            // of the stroke. Following bars continue from the moved x. Example: vWidth 700 and a
            // 36 px stroke put bar 1 at 500 + 108 = 608.
            if (MODE_THRESHOLD == mode && values[i] >= targetValue) {
                switch (i) {
                    case 0:
                        startX = 5 * (vWidth / 7F);
                        break;
                    case 1:
                        startX = 5 * (vWidth / 7F) + 3 * strokeWidth;
                        break;
                    case 2:
                        startX = 5 * (vWidth / 7F) - 3 * strokeWidth;
                        break;
                    case 3:
                        startX = 5 * (vWidth / 7F) - 6 * strokeWidth;
                        break;
                    default:
                        // 다섯 번째 이후 막대는 그리지 않고 위치도 옮기지 않는다.
                        continue;
                }
            }
            path.reset();
            paint.reset();
            // A value of 0 or less adds no segment, so its path holds only this starting point.
            path.moveTo(startX, vHeight);

            float endY = vHeight;
            if (values[i] > 0) {
                if (mode == MODE_THRESHOLD) {
                    targetHeight = ((values[i] / whiteScale) * vHeight);
                    // Example: value 20, whiteScale 79.9, height 300 and label 40 give 300 − 75.1
                    // + 40 + 15 ≈ 279.9.
                    endY = ((float) (vHeight - targetHeight)) + labelDimen[1] + LABEL_OFFSET;
                } else {
                    // The tallest bar loses LABEL_OFFSET plus the label height to leave room for
                    // its label, and shorter bars lose proportionally less. Example: height 300,
                    // label 40, max 10, value 5 gives endY = 150 + 55 × 0.5 = 177.5.
                    targetHeight = (values[i] / maxValue) * vHeight;
                    endY = ((float) (vHeight - targetHeight +
                            (LABEL_OFFSET + labelListener[1]) * (values[i] / maxValue)));
                }
                path.lineTo(startX, endY);
            }

            paint.setStrokeWidth(strokeWidth);
            if (selectedIndex == (i + 1)) {
                if (mode == MODE_THRESHOLD) {
                    paint.setColor(Color.parseColor(RateCouponBoxMap.decodeXorString("")));
                    if (selectedView != null)
                        drawView(canvas, selectedView, startX, endY - labelListener[1] - 40F);
                } else {
                    paint.setColor(Color.parseColor(NowYyIbLiCntMap.decodeXorString("")));
                    // The label is centred horizontally on the bar and sits 10 px above its top.
                    drawView(canvas, labelView, startX - labelListener[0] / 2F, endY - labelListener[1] - 10F);
                }
                selectedX = startX;
                // If the bar has no height, endY stays at vHeight and the reported point drops
                // half a stroke below the bottom.
                selectedY = (endY > vHeight) ? vHeight : endY;
                if (values[i] <= 0) {
                    selectedY = vHeight + strokeWidth / 2F;
                }
            } else {
                if (mode == 0)
                    paint.setColor(0x4d90b3ec);
                else if (mode == 1)
                    paint.setColor(0x4daaa7ff);
                else if (mode == MODE_THRESHOLD)
                    paint.setColor(Color.parseColor(RateCouponBoxMap.decodeXorString("")));
                else
                    paint.setColor(Color.parseColor(NowYyIbLiCntMap.decodeXorString("")));
            }
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);
            // This runs after every drawn bar, including moved ones, but not after skipped ones.
            startX += interval;
        }
    }

    /**
     * Each setter builds a fresh Path and Paint and stores its arguments for the next onDraw.
     */
    public void setData(int selectedIndex, Double[] values, int mode,
                        View labelView) {
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.values = values;
        this.selectedIndex = selectedIndex;
        this.mode = mode;
        this.labelView = labelView;
    }

    /**
     * labelView keeps whatever an earlier call set, so compact-mode labels survive this overload.
     */
    public void setData(int selectedIndex, Double[] values, int mode) {
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.values = values;
        this.selectedIndex = selectedIndex;
        this.mode = mode;
    }

    /**
     * With MODE_THRESHOLD, baseValue and targetValue must be non-null, because onDraw unboxes
     * both.
     */
    public void setThresholdData(int selectedIndex, Double[] values,
                                 Double baseValue, Double targetValue,
                                 int mode,
                                 View upperView,
                                 View lowerView, View selectedView) {
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.selectedIndex = selectedIndex;
        this.values = values;
        this.baseValue = baseValue;
        this.targetValue = targetValue;
        this.mode = mode;

        this.upperView = upperView;
        this.lowerView = lowerView;
        this.selectedView = selectedView;
    }


    /**
     * The view is re-measured unconstrained, using its last measured size as the hint, then laid
     * out at the origin so that draw() renders it. Returns {width, height}, or {0, 0} for null.
     */
    private int[] measureView(View view) {
        int[] dimen = new int[]{0, 0};
        if (view != null) {
            int widthMS = View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
            int heightMS = View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMS, heightMS);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            dimen[0] = view.getMeasuredWidth();
            dimen[1] = view.getMeasuredHeight();
        }
        return dimen;
    }

    private void drawView(Canvas canvas, View childView, float posX, float posY) {
        if (childView != null) {
            // save and restore keep the translation from shifting later lines and bars.
            canvas.save();
            canvas.translate(posX, posY);
            childView.draw(canvas);
            canvas.restore();
        }
    }
}

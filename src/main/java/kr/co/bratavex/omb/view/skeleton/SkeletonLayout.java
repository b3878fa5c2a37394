package kr.co.bratavex.omb.view.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.ai.ui.SkeletonPreDrawListener;
import com.ai.ui.SkeletonShimmerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A placeholder while content loads: its visible children are drawn as grey rounded blocks with a
 * light band (the shimmer) moving across them, until the loading stops.
 */
public class SkeletonLayout extends LinearLayout {

    private static final long SHIMMER_MS = 1200L;
    private static final int BLOCK_COLOR = Color.rgb(0xE6, 0xE9, 0xEE);
    private static final int SHINE_COLOR = Color.rgb(0xF5, 0xF6, 0xF8);

    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> blocks = new ArrayList<>();
    private ValueAnimator animator;
    private boolean loading;
    private int currentOffset;

    public SkeletonLayout(Context context) {
        this(context, null);
    }

    public SkeletonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        blockPaint.setColor(BLOCK_COLOR);
    }

    public static int getCurrentOffset(SkeletonLayout layout) {
        return layout.currentOffset;
    }

    public static void setCurrentOffset(SkeletonLayout layout, int offset) {
        layout.currentOffset = offset;
    }

    public void startLoading() {
        if (loading) return;
        loading = true;
        getViewTreeObserver().addOnPreDrawListener(new SkeletonPreDrawListener(this));
        invalidate();
    }

    public void stopLoading() {
        loading = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void startSkeleton() {
        startLoading();
    }

    public void stopSkeleton() {
        stopLoading();
    }

    public void startShimmer() {
        startLoading();
    }

    public void stopShimmer() {
        stopLoading();
    }

    /** Measures the blocks from the children's places and starts the shimmer across the layout. */
    public void prepareSkeleton() {
        blocks.clear();
        collect(this, 0, 0);
        int width = Math.max(getWidth(), 1);
        int band = Math.max(width / 3, 1);
        shinePaint.setShader(new LinearGradient(0, 0, band, 0, new int[]{BLOCK_COLOR, SHINE_COLOR, BLOCK_COLOR},
                null, Shader.TileMode.CLAMP));
        if (animator != null) animator.cancel();
        if (!loading) return;
        animator = ValueAnimator.ofInt(0, width + band);
        animator.setDuration(SHIMMER_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new SkeletonShimmerListener(this, -band, band));
        animator.start();
    }

    private void collect(View view, int left, int top) {
        if (view != this && view.getVisibility() != VISIBLE) return;
        if (view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() > 0) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                collect(child, left + child.getLeft(), top + child.getTop());
            }
        } else if (view != this && view.getWidth() > 0 && view.getHeight() > 0) {
            blocks.add(new RectF(left, top, left + view.getWidth(), top + view.getHeight()));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!loading) {
            super.dispatchDraw(canvas);
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (RectF r : blocks) {
            canvas.drawRoundRect(r, radius, radius, blockPaint);
        }
        canvas.save();
        canvas.translate(currentOffset, 0);
        for (RectF r : blocks) {
            RectF shifted = new RectF(r);
            shifted.offset(-currentOffset, 0);
            canvas.drawRoundRect(shifted, radius, radius, shinePaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}

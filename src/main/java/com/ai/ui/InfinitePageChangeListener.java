package com.ai.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * A {@link ViewPager.OnPageChangeListener} that detects when the user has scrolled to the
 * "clone" page at either end of the backing adapter and instantly jumps to the corresponding
 * real page, producing an infinite-scroll effect.
 *
 * <p>The adapter is expected to hold one extra page at the front (index 0) and one at the back,
 * both showing content identical to the last/first real item respectively. When the user lands
 * on these clone pages the position is corrected after a short delay so the animation can
 * settle before the jump.</p>
 *
 * <p>Scroll and scroll-state events are forwarded to a {@linkplain #setDelegate(ViewPager.OnPageChangeListener)
 * delegate} listener, with page indices remapped to exclude the two clone pages.</p>
 */
public class InfinitePageChangeListener implements ViewPager.OnPageChangeListener {

    /** Delay in milliseconds before the loop-position correction is applied. */
    public static final int LOOP_DELAY_MS = 100;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;

    /**
     * Creates the listener and immediately positions the pager on the first real page.
     *
     * @param pager the {@link ViewPager} whose page-change events are observed
     */
    public InfinitePageChangeListener(ViewPager pager) {
        this.pager = pager;
        this.pager.setCurrentItem(1, false);
    }

    /**
     * Sets the listener that receives remapped page-change callbacks.
     *
     * @param onPageChangeListener the delegate listener, or {@code null} to remove it
     */
    public void setDelegate(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.delegate = onPageChangeListener;
    }

    /**
     * Jumps from a clone page to the corresponding real page.
     * Clone at index 0 → last real page; clone at last index → first real page.
     *
     * @param position the adapter position that was reported as selected
     */
    private void wrapAround(int position) {
        int cloneIndex = pager.getAdapter().getCount() - 1;
        if (position == 0) {
            pager.setCurrentItem(cloneIndex - 1, false);
        } else if (position == cloneIndex) {
            pager.setCurrentItem(1, false);
        }
    }

    /**
     * Schedules a {@link #wrapAround} correction after {@link #LOOP_DELAY_MS} milliseconds,
     * then dispatches the page-selected event to the delegate with the clone offset removed.
     */
    @Override
    public void onPageSelected(int position) {
        scheduleLoopCheck(position);
        dispatchPageSelected(position);
    }

    /**
     * Posts a deferred {@link #wrapAround} call to the pager view's message queue.
     *
     * @param position the adapter position to check for a loop position
     */
    private void scheduleLoopCheck(int position) {
        pager.postDelayed(new BoNotifyRunnable(this, position), LOOP_DELAY_MS);
    }

    public static void handleLoopPosition(InfinitePageChangeListener infinitePageChangeListener, int position) {
        infinitePageChangeListener.wrapAround(position);
    }

    /** Forwards the page-scrolled event to the delegate, subtracting 1 from the page index. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /** Forwards the scroll-state event to the delegate unchanged. */
    @Override
    public void onPageScrollStateChanged(int state) {
        dispatchScrollState(state);
    }

    /** Delegates {@link #onPageSelected} with the clone offset removed from {@code position}. */
    private void dispatchPageSelected(int position) {
        if (delegate != null) delegate.onPageSelected(position - 1);
    }

    /** Delegates {@link #onPageScrolled} with the clone offset removed from {@code position}. */
    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) delegate.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
    }

    /** Delegates {@link #onPageScrollStateChanged} unchanged. */
    private void dispatchScrollState(int state) {
        if (delegate != null) delegate.onPageScrollStateChanged(state);
    }
}

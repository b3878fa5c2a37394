/*
 * ViewDragHelper callback that lets a top sheet move only vertically, between the behavior's min
 * and max offsets, or fully above the top edge when it is hideable. Drags are reported to
 * TopSheetBehavior as state 1 plus slide offsets. On release the callback picks a target top and
 * state, then either animates there with SettleRunnable under state 2 or sets the target state at
 * once. All offsets and flags are read live from the shared behavior.
 */
package com.ai.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import kr.co.bratavex.omb.main.home.TopSheetBehavior;

public class TopSheetDragCallback extends ViewDragHelper.Callback {
    public final TopSheetBehavior behavior;

    public TopSheetDragCallback(TopSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // When the sheet is hideable it may rise by its own full height, so a 300 px sheet can
        // reach top -300; otherwise it stops at mMinOffset.
        int minOffset = behavior.mHideable ? -child.getHeight() : behavior.mMinOffset;
        return TopSheetBehavior.constrain(top, minOffset, behavior.mMaxOffset);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // The drag range matches the clamp above: the full height when hideable, otherwise the
        // span between the two offsets.
        return behavior.mHideable ? child.getHeight() : (behavior.mMaxOffset - behavior.mMinOffset);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (state == ViewDragHelper.STATE_DRAGGING) {
            behavior.setStateInternal(1);
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        behavior.dispatchOnSlide(top);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int targetState;
        int top;
        // Velocity decides first. A downward fling opens to mMaxOffset (state 3). Otherwise, a
        // hideable sheet that shouldHide accepts goes fully off the top (state 5). A release with
        // no velocity snaps to the nearer offset, and an upward fling goes to mMinOffset (state
        // 4).
        if (yvel > 0) {
            top = behavior.mMaxOffset;
            targetState = 3;
        } else if (behavior.mHideable &&
                behavior.shouldHide(releasedChild, yvel)) {
            top = -behavior.mViewRef.get().getHeight();
            targetState = 5;
        } else if (yvel == 0) {
            int currentTop = releasedChild.getTop();
            int distanceToMinDim = Math.abs(currentTop - behavior.mMinOffset);
            int distanceToMaxDim = Math.abs(currentTop - behavior.mMaxOffset);
            // For example, with min 0, max 400 and the current top at 250, the distances are 250
            // and 150, so the sheet opens to 400. A tie goes to min.
            if (distanceToMinDim > distanceToMaxDim) {
                top = behavior.mMaxOffset;
                targetState = 3;
            } else {
                top = behavior.mMinOffset;
                targetState = 4;
            }
        } else {
            top = behavior.mMinOffset;
            targetState = 4;
        }
        // settleCapturedViewAt returns true while the view still has distance to cover. In that
        // case state 2 is set and SettleRunnable is posted for the next animation frame to finish
        // at targetState. If the view is already in place, the target state is applied directly.
        if (behavior.mViewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
            behavior.setStateInternal(2);
            ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(behavior, releasedChild, targetState));
        } else {
            behavior.setStateInternal(targetState);
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Refuses a new capture while state 1, the dragging state set above, is active.
        if (behavior.mState == 1) {
            return false;
        }
        if (behavior.mTouchingScrollingChild) {
            return false;
        }
        // When the sheet is open and the same pointer is down, a nested scrolling child that can
        // still scroll up (direction -1) keeps the gesture instead of the sheet.
        if (behavior.mState == 3 && behavior.mActivePointerId == pointerId) {
            View scroll = behavior.mNestedScrollingChildRef.get();
            if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                return false;
            }
        }
        // Only the behavior's own sheet view can be captured; a missing or cleared reference
        // refuses every view.
        return behavior.mViewRef != null && behavior.mViewRef.get() == child;
    }
}

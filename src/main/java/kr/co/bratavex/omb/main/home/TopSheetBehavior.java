package kr.co.bratavex.omb.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.ai.ui.ItemBinder;
import com.ai.ui.SettleRunnable;
import com.ai.ui.TopSheetDragCallback;

import java.lang.ref.WeakReference;

/**
 * 화면 위에서 내려오는 시트(홈 안내 시트)의 CoordinatorLayout Behavior.
 * 상태: 1 끄는 중, 2 자리잡는 중, 3 펼침, 4 접힘, 5 숨김.
 * 접히면 시트가 위로 숨고, 펼치면 시트 전체가 보인다.
 */
public class TopSheetBehavior extends CoordinatorLayout.Behavior<View> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private static final float HIDE_THRESHOLD = 0.5f;
    private static final float HIDE_FRICTION = 0.1f;

    public int mState = STATE_COLLAPSED;
    public int mMinOffset;
    public int mMaxOffset;
    public boolean mHideable;
    public boolean mTouchingScrollingChild;
    public int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    public ViewDragHelper mViewDragHelper;
    public WeakReference<View> mViewRef;
    public WeakReference<View> mNestedScrollingChildRef = new WeakReference<>(null);

    private boolean mIgnoreEvents;
    private VelocityTracker mVelocityTracker;
    private ItemBinder mCallback;
    private final ViewDragHelper.Callback mDragCallback = new TopSheetDragCallback(this);

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static TopSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior) behavior;
    }

    public static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    public void setTopSheetCallback(ItemBinder callback) {
        mCallback = callback;
    }

    public int getState() {
        return mState;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        mMinOffset = -child.getHeight();
        mMaxOffset = 0;
        if (mState == STATE_EXPANDED) {
            ViewCompat.offsetTopAndBottom(child, mMaxOffset);
        } else if (mHideable && mState == STATE_HIDDEN) {
            ViewCompat.offsetTopAndBottom(child, -child.getHeight());
        } else if (mState == STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, mMinOffset);
        } else {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        if (mViewDragHelper == null) {
            mViewDragHelper = ViewDragHelper.create(parent, mDragCallback);
        }
        mViewRef = new WeakReference<>(child);
        return true;
    }

    /** 상태를 바꾼다: 펼침(3), 접힘(4), 숨김(5, hideable 일 때) */
    public final void setState(int state) {
        if (state == mState) {
            return;
        }
        View child = mViewRef == null ? null : mViewRef.get();
        if (child == null) {
            if (state == STATE_COLLAPSED || state == STATE_EXPANDED || (mHideable && state == STATE_HIDDEN)) {
                mState = state;
            }
            return;
        }
        int top;
        if (state == STATE_COLLAPSED) {
            top = mMinOffset;
        } else if (state == STATE_EXPANDED) {
            top = mMaxOffset;
        } else if (mHideable && state == STATE_HIDDEN) {
            top = -child.getHeight();
        } else {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        setStateInternal(STATE_SETTLING);
        if (mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            ViewCompat.postOnAnimation(child, new SettleRunnable(this, child, state));
        } else {
            setStateInternal(state);
        }
    }

    public void setStateInternal(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        View child = mViewRef == null ? null : mViewRef.get();
        if (child != null && mCallback != null) {
            mCallback.bindIndex(child, state);
        }
    }

    public void dispatchOnSlide(int top) {
        View child = mViewRef == null ? null : mViewRef.get();
        if (child != null && mCallback != null) {
            float range = mMaxOffset - mMinOffset;
            float offset = range == 0 ? 0 : (float) (top - mMinOffset) / range;
            mCallback.bindItem(child, offset, mState == STATE_SETTLING);
        }
    }

    public boolean shouldHide(View child, float yvel) {
        if (child.getTop() > mMinOffset) {
            return false;
        }
        float newTop = child.getTop() + yvel * HIDE_FRICTION;
        return Math.abs(newTop - mMinOffset) > HIDE_THRESHOLD;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown() || mViewDragHelper == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchingScrollingChild = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                if (mIgnoreEvents) {
                    mIgnoreEvents = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                View scroll = mNestedScrollingChildRef.get();
                if (scroll != null && parent.isPointInChildBounds(scroll, x, y)) {
                    mActivePointerId = event.getPointerId(event.getActionIndex());
                    mTouchingScrollingChild = true;
                }
                mIgnoreEvents = mActivePointerId == MotionEvent.INVALID_POINTER_ID
                        && !parent.isPointInChildBounds(child, x, y);
                break;
            default:
        }
        return !mIgnoreEvents && mViewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown() || mViewDragHelper == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mState == STATE_DRAGGING) {
            return true;
        }
        mViewDragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        return !mIgnoreEvents;
    }

    private void reset() {
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}

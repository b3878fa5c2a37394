package kr.co.bratavex.omb.main.mybanking.refresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 당겨서 새로고침 레이아웃.
 * 자식 중 RefresherListener 를 구현한 뷰가 상단의 새로고침 표시 뷰, 나머지 하나가 스크롤 대상이다.
 * 대상이 맨 위에서 더 당겨지면 표시 뷰가 내려오고, 기준 거리 이상에서 놓으면 새로고침을 시작한다.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        default void onLoadingStarted() {
        }

        default void onRefreshCanceled() {
        }
    }

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int refreshDistance;
    private View target;
    private View refreshView;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float initialY;
    private int offset;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        RefresherListener status = refresher();
        if (refreshing) {
            setOffset(refreshDistance);
            if (status != null) {
                status.onRefreshStart();
                status.onLoadFinish();
            }
            if (notify && listener != null) {
                listener.onLoadingStarted();
                listener.onRefresh();
            }
        } else {
            if (status != null) {
                status.onRefreshComplete();
                status.onLoadStart();
            }
            setOffset(0);
        }
    }

    private RefresherListener refresher() {
        return refreshView instanceof RefresherListener ? (RefresherListener) refreshView : null;
    }

    private void findViews() {
        if (target != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefresherListener) {
                refreshView = child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        RefresherListener status = refresher();
        if (status != null) {
            status.onOffsetChanged(offset, refreshDistance);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findViews();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = target.getMeasuredHeight();
            }
        }
        if (refreshView != null) {
            measureChild(refreshView, widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(refreshDistance, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        findViews();
        if (target != null) {
            target.layout(0, offset, target.getMeasuredWidth(), offset + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            refreshView.layout(0, offset - refreshView.getMeasuredHeight(), refreshView.getMeasuredWidth(), offset);
        }
    }

    private boolean canPull() {
        findViews();
        return isEnabled() && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - initialY > touchSlop) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private void startDrag() {
        dragging = true;
        RefresherListener status = refresher();
        if (status != null) {
            status.onReset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                if (!dragging && dy > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    setOffset((int) Math.max(0, dy * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= refreshDistance) {
                        setRefreshing(true, true);
                    } else {
                        setOffset(0);
                        if (listener != null) {
                            listener.onRefreshCanceled();
                        }
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // 대상이 맨 위에 있을 때는 당기기를 계속 받는다
        if (!canPull()) {
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }
}

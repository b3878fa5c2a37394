/*
 * A FrameLayout that inflates its background layout and, while a list item is long-press dragged,
 * shows a copy of that item positioned at the item's window location. showBackground adds the
 * copy, vibrates, and turns off the fragment's refresh. During the drag, setDragNestedScroll
 * compares the item's window Y with the dragMinY/dragMaxY bounds and posts scrollUpTask or
 * scrollDownTask to the NestedScrollView. hideBackground removes the copy, notifies a
 * MyBankingAdapter, and turns refresh back on. setFragment, setAppBar and setNestedScrollView must
 * run before a drag starts, because showBackground and hideBackground dereference those fields.
 */
package kr.co.bratavex.omb.main.mybanking.transfer;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.Executors;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.MainFragment;
import kr.co.bratavex.omb.main.mybanking.adapter.MyBankingAdapter;
import kr.co.bratavex.omb.main.mybanking.ProductFragment;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;
import kr.co.bratavex.omb.main.mybanking.MyBankingViewHolder;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class MyBankingListBackgroundLayout extends FrameLayout {
    private static final long ANIM_DURATION_MS = 250;
    private static final long VIBRATE_MS = 10;
    private static final int DRAG_TOLERANCE = 20;

    /**
     * These starting values are replaced in inflateLayout by a quarter of the screen height; for
     * example, a 2000 px screen gives 500.
     */
    private int defaultDragRange = 550;
    private int dragRange = 550;

    int dragMinY;
    int dragMaxY;
    private int dragStartY;
    private int dragThresholdY;
    int dragMaxOffset;
    /**
     * nestScrollOffsetY and appBarScrollOffsetY come from their setters and only shift the copy's
     * topMargin in showBackground.
     */
    int nestScrollOffsetY;
    int appBarScrollOffsetY;
    int appBarHeight;

    View dragView;
    MainFragment fragment;
    AppBarLayout appBarLayout;
    RecyclerView.Adapter adapter;
    NestedScrollView nestedScrollView;
    RecyclerView recyclerView;
    RecyclerRefreshLayout refreshLayout;

    public boolean dragging;
    int appBarBottom;

    String logTag = "";

    public MyBankingListBackgroundLayout(Context context) {
        super(context);
        inflateLayout();
    }

    public MyBankingListBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    /**
     * Scrolls relative to the current scrollY, so a negative dy moves up. Posting runs the scroll
     * on the view's message queue instead of immediately.
     */
    final void setNestedScroll(int dy) {
        nestedScrollView.post(() -> nestedScrollView.smoothScrollTo(0, nestedScrollView.getScrollY() + dy));
    }

    public void setFragment(MainFragment fragment) {
        this.fragment = fragment;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout) {
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public void setAppBarScrollOffsetY(int appBarScrollOffsetY) {
        this.appBarScrollOffsetY = appBarScrollOffsetY;
    }

    public void setNestScrollOffsetY(int nestScrollOffsetY) {
        this.nestScrollOffsetY = nestScrollOffsetY;
    }

    public int getOffsetBackground() {
        // The cast resolves to FrameLayout.LayoutParams, so this layout's parent must hand it
        // params of that type.
        return ((LayoutParams)getLayoutParams()).topMargin;
    }

    public void setAppBar(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
        // AppBarInitRunnable is posted, so it runs after this call returns and not inline.
        appBarLayout.post(new AppBarInitRunnable(this));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 커스터마이징 배경이미지를 표시하는 메소드
     * @param viewHolder 현재 ViewHolder
     * @param mList OpenAccountItem List
     * @param position 아이템 위치
     * @param currentLayer 띄울 레이아웃 리소스 ID
     */
    public void showBackground(RecyclerView.ViewHolder viewHolder, List<OpenAccountItem> mList, int position, int currentLayer) {
        MyBankingViewHolder holder = (MyBankingViewHolder) viewHolder;
        View currentView = holder.getContentView();
        int[] location = new int[2];
        ViewGroup parent = (ViewGroup) currentView.getRootView();

        // Inflating against the root with attachToRoot false yields layout params from the root's
        // type, but the copy is added to this layout instead.
        dragView = LayoutInflater.from(parent.getContext()).inflate(currentLayer, parent, false);
        ProductFragment dragViewHolder = new ProductFragment(dragView);
        dragViewHolder.setDragCopy(true);
        dragView.setTag(dragViewHolder);

        currentView.getLocationInWindow(location);

        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) (dragView.getLayoutParams());
        // The offset converts window Y to this layout's coordinates. For example, item Y 900, app
        // bar height 200, own topMargin 100, nest offset 50 and app-bar offset 30 give 900 - 300 +
        // 50 - 30 = 620.
        params.topMargin = location[1] - (appBarLayout.getMeasuredHeight() + getOffsetBackground()) + nestScrollOffsetY - appBarScrollOffsetY;

        addView(dragView, params);
        holder.setDragging(true);

        Vibrator vibe = (Vibrator) getContext().getSystemService(DensityUtil.decode((Object) ""));
        if (vibe != null) {
            vibe.vibrate(VIBRATE_MS);
        }

        appBarBottom = appBarLayout.getBottom();
        dragging = true;
        fragment.setRefreshEnable(false);
        // Integer division, so an item 203 px tall gives 50. setDragMinY reads this value, so it
        // should be called after showBackground.
        itemQuarterHeight = viewHolder.itemView.getHeight() / 4;
        AppLogger.debug(logTag, KeypadData.xorDecode("") +  itemQuarterHeight);
    }

    // 마지막으로 처리한 드래그 Y 좌표
    int lastDragY = 0;
    public void setDragNestedScroll(RecyclerView.ViewHolder viewHolder, boolean allowScroll, boolean isFirst) {
        // 스크롤 뷰가 없으면 처리하지 않음
        if(nestedScrollView == null) {
            return;
        }
        // 드래그 좌표
        int[] location = new int[2];
        // The window location is read on the calling thread, and only the captured int is used
        // inside the background task.
        viewHolder.itemView.getLocationInWindow(location);
        int minY = getDragMinY();
        int maxY = getDragMaxY();
        int clipLocation = location[1];
        // Each call hands the checks to a cached thread pool. Only the posts to nestedScrollView
        // return to the view's queue.
        Executors.newCachedThreadPool().execute(() -> {
            if(!allowScroll) {
                return;
            }
            // 좌표가 드래그 가능 좌표보다 작은 경우 스크롤은 상단으로
            if (clipLocation < minY) {
                nestedScrollView.post(scrollUpTask);
                return;
            }else if(clipLocation > maxY) {
                // 좌표가 드래그 가능 좌표보다 큰 경우 스크롤은 하단으로
                nestedScrollView.post(scrollDownTask);
                return;
            }else if(!isFirst && lastDragY > 0) {
                // 스크롤 딜레이
                if((lastDragY - DRAG_TOLERANCE) > clipLocation){
                    return;
                }else if((lastDragY + DRAG_TOLERANCE) > clipLocation) {
                    return;
                }
            }
            // Here clipLocation already lies within minY..maxY, because both out-of-range cases
            // returned above, so the test that follows posts scrollDownTask.
            lastDragY = clipLocation;
            if(clipLocation < minY)
                nestedScrollView.post(scrollUpTask);
            else
                nestedScrollView.post(scrollDownTask);
        });
    }

    public void setDragMaxY(int maxY) {
        this.dragMaxY = maxY;
        // For example, maxY 1500 with dragRange 500 gives dragMaxOffset 1000.
        this.dragMaxOffset = dragMaxY - dragRange;
    }

    public void setDragMinY(int minY) {
        this.dragMinY = minY;
        // For example, minY 300 with itemQuarterHeight 50 gives a threshold of 250.
        this.dragThresholdY = this.dragMinY - this.itemQuarterHeight;
        this.dragStartY = minY;
    }

    private int getDragMinY() {
        return dragMinY;
    }

    private int getDragMaxY() { return dragMaxY; }

    /**
     * 커스터마이징 배경이미지를 지우는 메소드
     * @param viewHolder 현재 ViewHolder
     */
    public void hideBackground(RecyclerView.ViewHolder viewHolder) {
        removeView(dragView);
        ((MyBankingViewHolder) viewHolder).setDragging(false);
        // Only a MyBankingAdapter is told that the drag finished; other adapters get no notice.
        if(adapter instanceof MyBankingAdapter) {
            ((MyBankingAdapter) adapter).onDragFinished();
        }

        if(viewHolder != null && recyclerView != null) {
            int posi = viewHolder.getAdapterPosition();
            AppLogger.debug(logTag,DensityUtil.decode((Object) "") + posi);

            // 선택된 아이템을 지우는 작업
            if(posi >= 0 && posi < adapter.getItemCount())
                recyclerView.removeViewAt(posi);

            recyclerView.post(() -> {
            });
        }
        // These flags are reset even when viewHolder or recyclerView is null, so refresh is always
        // turned back on.
        dragging = false;
        fragment.setRefreshEnable(true);
    }

    private int itemQuarterHeight;
    private void inflateLayout() {
        // Both ranges get the same quarter-screen value.
        dragRange = defaultDragRange = DeviceUtil2.getScreenHeight(getContext()) / 4; // 드래그가능 높이
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(KeypadData.xorDecode(""));
        inflater.inflate(R.layout.layout_mybanking_list_background, this, true);
    }


    /**
     * Passes the selection state to the ProductFragment stored as the copy's tag. Nothing happens
     * when no copy exists.
     */
    public void setBackgroundSelected(boolean isSelected) {
        if(dragView != null) {
            Object dragViewHolder = dragView.getTag();
            if(dragViewHolder instanceof ProductFragment) {
                ((ProductFragment)dragViewHolder).setSelectedState(isSelected);
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so each layout creates one up task and
     * one down task and reuses them for every post.
     */
    Runnable scrollUpTask = new ScrollUpRunnable(this);

    Runnable scrollDownTask = new ScrollDownRunnable(this);
}

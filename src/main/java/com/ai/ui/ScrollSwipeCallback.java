package com.ai.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;
import kr.co.bratavex.omb.main.mybanking.transfer.MyBankingListBackgroundLayout;

/**
 * 예금 계좌 행 끌기(길게 눌러 이체 대상으로 옮기기): 끄는 동안 배경 레이어에 행의 복사본을 띄우고
 * 목록 위·아래 끝에서는 스크롤을 옮기며, 놓으면 복사본을 지운다. 목록 순서는 바꾸지 않는다.
 */
public class ScrollSwipeCallback extends ItemTouchHelper.Callback {

    private final AccountListAdapter adapter;
    private final MyBankingListBackgroundLayout backgroundLayout;

    public ScrollSwipeCallback(AccountListAdapter adapter, MyBankingListBackgroundLayout backgroundLayout) {
        this.adapter = adapter;
        this.backgroundLayout = backgroundLayout;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        backgroundLayout.setDragNestedScroll(viewHolder, true, false);
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            backgroundLayout.showBackground(viewHolder, new ArrayList<OpenAccountItem>(adapter.items),
                    viewHolder.getAdapterPosition(), R.layout.layout_mybanking_long_press_transfer);
            backgroundLayout.setDragNestedScroll(viewHolder, true, true);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (backgroundLayout.dragging) {
            backgroundLayout.hideBackground(viewHolder);
        }
    }
}

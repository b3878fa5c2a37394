package com.ai.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 나의 뱅킹 목록 스크롤이 멈추면 (끌기 중 숨긴) 마이데이터 홈 버튼을 다시 보인다.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public final MyBankingFragment fragment;

    public ScrollListener(MyBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.binding != null
                && !fragment.binding.fgBackLayout.dragging) {
            new MyDataFadeAction(fragment).onReady();
        }
    }
}

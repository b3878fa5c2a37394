package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 대출 목록 행 누름을 받는 나의 뱅킹 화면 쪽 리스너. 계좌 화면 이동은 행의 리스너(CertItemClickListener)가 하고,
 * 예금·카드 목록의 같은 리스너(EmptyItemClickListener, ItemClickListener2)처럼 화면에서 더 할 일은 없다.
 */
public class LoanItemClickListener implements ItemClickListener6 {

    public final MyBankingFragment fragment;

    public LoanItemClickListener(MyBankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
    }
}

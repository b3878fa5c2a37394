/*
 * Forwards a long press to the card view of the target holder and returns true to consume the
 * event; the target must be an AccountItemViewHolder, or the cast fails.
 */
package com.ai.ui;

import android.view.View;

/**
 * 길게 누르기 이벤트를 ViewHolder의 카드 뷰로 전달하는 리스너.
 */
public class PerformLongClickListener implements View.OnLongClickListener {

    private final AccountListAdapter host;
    private final BaseViewHolder target;

    public PerformLongClickListener(AccountListAdapter host, BaseViewHolder target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View v) {
        ((AccountItemViewHolder) target).cardView.performLongClick();
        return true;
    }
}

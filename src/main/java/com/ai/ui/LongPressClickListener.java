/*
 * Turns a long press on a list row into a long press on that row's transfer button. The holder
 * must be an AccountViewHolder2, otherwise the cast throws ClassCastException.
 */
package com.ai.ui;

import android.view.View;

public class LongPressClickListener implements View.OnLongClickListener {
    public final AccountListAdapter owner;
    public final BaseViewHolder holder;
    public LongPressClickListener(AccountListAdapter owner, BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public boolean onLongClick(View view) {
        ((AccountViewHolder2) holder).transferButton.performLongClick();
        // Returning true consumes the long click.
        return true;
    }
}

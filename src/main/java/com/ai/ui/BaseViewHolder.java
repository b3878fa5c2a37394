/*
 * Abstract base for my-banking list view holders. It adds a selected flag, a balance-visibility
 * flag and two pairs of binding entry points. bind and bindList only forward to bindItem and
 * setItems, which are empty here, so subclasses bind by overriding bindItem and setItems.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

import kr.co.bratavex.omb.main.mybanking.MyBankingViewHolder;

public abstract class BaseViewHolder extends MyBankingViewHolder {
    /**
     * The field is public, so direct writes and setSelected change the same flag that isSelected
     * reads.
     */
    public boolean selected;
    private boolean balanceVisible;
    public void setBalanceVisible(boolean visible) { this.balanceVisible = visible; }
    public boolean isBalanceVisible() { return balanceVisible; }
    public void setSelected(boolean s) { this.selected = s; }
    public boolean isSelected() { return selected; }

    /** A row binds its item under either pair of names. */
    public void bind(int position, Context ctx) { bindItem(position, ctx); }
    public void bindList(List<AccountCard> items) { setItems(items); }
    public void bindItem(int position, Context ctx) { }
    public void setItems(List<AccountCard> items) { }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

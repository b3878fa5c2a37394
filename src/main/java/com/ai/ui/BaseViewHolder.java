package com.ai.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

import kr.co.bratavex.omb.main.mybanking.MyBankingViewHolder;

public abstract class BaseViewHolder extends MyBankingViewHolder {
    public boolean selected;
    private boolean balanceVisible;
    public void setBalanceVisible(boolean visible) { this.balanceVisible = visible; }
    public boolean isBalanceVisible() { return balanceVisible; }
    public void setSelected(boolean s) { this.selected = s; }
    public boolean isSelected() { return selected; }

    public abstract void bind(int position, Context ctx);
    public abstract void bindList(List<AccountCard> items);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * On click, starts the spin animation on the installment wait icon and asks the holder to reload
 * the installment amount for the bound item.
 */
package com.ai.ui;

import android.view.View;
import android.view.animation.RotateAnimation;

/**
 * 할부 금액 재조회 버튼 클릭 리스너.
 */
public class InstallmentClickListener2 implements View.OnClickListener {

    private final AccountViewHolder holder;
    private final RotateAnimation spinAnimation;
    private final AccountCard item;

    public InstallmentClickListener2(AccountViewHolder holder, RotateAnimation spinAnimation, AccountCard item) {
        this.holder = holder;
        this.spinAnimation = spinAnimation;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AccountViewHolder.getBinding(holder)
                .icInstallmentContent.accountInqueryMoneyWaitImageView
                .startAnimation(spinAnimation);
        // When reloadInstallment returns true, the wait view for this adapter position is updated.
        // Otherwise the spin is cleared at once so the icon does not keep turning.
        if (holder.reloadInstallment(holder.itemView.getContext(), item)) {
            AccountViewHolder.updateWaitView(holder, AccountViewHolder.getBinding(holder)
                    .icInstallmentContent.accountInqueryWaitImageView, holder.getAdapterPosition());
        } else {
            AccountViewHolder.getBinding(holder)
                    .icInstallmentContent.accountInqueryMoneyWaitImageView.clearAnimation();
        }
    }
}

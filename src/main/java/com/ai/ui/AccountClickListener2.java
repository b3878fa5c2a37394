package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

public class AccountClickListener2 implements View.OnClickListener {
    public final AccountCard item;
    public final AccountViewHolder holder;

    public AccountClickListener2(AccountViewHolder holder, AccountCard item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.getAdapterPosition();

        if (holder.canOpen(this.holder.itemView.getContext(), item)) {

            AppUtils2.openWebPageDefault(this.holder.itemView.getContext(), this.item.getSecondaryActUrl());

            MyBankingRetrofit.gsonSelectOpenAccList.add(item);

        } else {
            AccountViewHolder.bindingOf(holder).icInstallmentContent.accountInqueryWaitImageView
                    .clearAnimation();
        }
    }

}

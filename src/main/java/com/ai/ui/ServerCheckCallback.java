package com.ai.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;

public class ServerCheckCallback implements MyBankingRetrofit.OnServerCheckListener {
    public final OpenBankingViewHolder holder;
    public final View view;
    public final int position;

    public ServerCheckCallback(OpenBankingViewHolder holder, View view, int position) {
        this.holder = holder;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        view.clearAnimation();
        OpenBankingViewHolder.getBinding(holder).ivOpenBankingWaitImageView.clearAnimation();

        if (OpenBankingViewHolder.getItems(holder).size() > 0 && holder.getAdapterPosition() > -1) {
            MyBankingRetrofit.gsonOpenHoldCardList.get(position).setUseAmt(MyBankingRetrofit.gsonOpenBanking);
            MyBankingRetrofit.gsonOpenHoldCardList.get(position).setCurMonth(MyBankingRetrofit.gsonOpenBankingMonth);

            ((OpenBankingCardItem) OpenBankingViewHolder.getItems(holder).get(holder.getAdapterPosition())).cardType = MyBankingRetrofit.gsonOpenBanking;
            ((OpenBankingCardItem) OpenBankingViewHolder.getItems(holder).get(holder.getAdapterPosition())).openCardYn = MyBankingRetrofit.gsonOpenBankingMonth;
        }

        if (!TextUtils.isEmpty(MyBankingRetrofit.gsonOpenBankingMonth)) {
            OpenBankingViewHolder.getBinding(holder).viewMonthsName.setText(MyBankingRetrofit.gsonOpenBankingMonth + StringDecoder2.decodeXor((Object) ""));
        } else {
            OpenBankingViewHolder.getBinding(holder).viewMonthsName.setText(ExpAmtInfo.xorDecodeString(""));
        }

        OpenBankingViewHolder.getBinding(holder).viewCardsNumber.setText(AppUtils2.styleLastCharacter(holder.itemView.getContext(), AppUtils.formatAmount(MyBankingRetrofit.gsonOpenBanking)));
        holder.refresh();

        MyBankingRetrofit.gsonOpenBanking = "";
        MyBankingRetrofit.gsonOpenBankingMonth = "";
    }

    @Override
    public void onFail() {
        view.clearAnimation();
        OpenBankingViewHolder.getBinding(holder).ivOpenBankingWaitImageView.clearAnimation();
        Toast.makeText(holder.itemView.getContext(),
                StringDecoder2.decodeXor((Object) ""), Toast.LENGTH_SHORT).show();
    }
}

package com.ai.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

public class ActUrlClickListener implements View.OnClickListener {
    public final PersonMsgViewHolder holder;
    public final int position;

    public ActUrlClickListener(PersonMsgViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getActUrl())) {
            String url = AppUtils.urlDecode(MyBankingRetrofit.gsonPersonMsgDataList.get(position).getActUrl());
            if (url == null) {
                return;
            }
            if (url.trim().length() == 0) {
                return;
            }
            if (!url.startsWith(ExpAmtInfo.xorDecodeString(""))) {
                String postBanneUrl = UrlEncoder.buildUrl(url);
                Intent i;
                if (postBanneUrl.contains(CheckCustomerCode.decodeXorString(""))) {
                    i = new Intent(holder.itemView.getContext(), TransWebActivity.class);
                } else {
                    i = new Intent(holder.itemView.getContext(), WebActivity.class);
                }

                i.putExtra("", postBanneUrl);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                holder.itemView.getContext().startActivity(i);
            } else {
                final String[] menuArr = url.split("");
                for (String menuNm : menuArr) {
                    AppLog.logDebug(CheckCustomerCode.decodeXorString(""), ExpAmtInfo.xorDecodeString("") + menuNm);
                }
                if (menuArr != null && menuArr.length == 3) {
                    MainViewModel.SELECT_GNB gnb = MainViewModel.SELECT_GNB.fromName(menuArr[1]);
                    ((MainActivity) holder.itemView.getContext()).selectMenu(gnb, menuArr[2]);
                }
            }
        }
    }
}

/*
 * Click listener for the banking screen that opens MyBankingRetrofit.gsonOpenAllAccUrl with the
 * stored context. The URL is read on each click, so later changes to that static field take
 * effect.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

public class OpenAllAccountClickListener implements View.OnClickListener {

    public final MyBankingScreen accountScreen;
    public final Context context;


    public OpenAllAccountClickListener(MyBankingScreen accountScreen, Context context) {
        this.accountScreen = accountScreen;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppUtils2.openWebPageDefault(context, MyBankingRetrofit.gsonOpenAllAccUrl);
    }
}

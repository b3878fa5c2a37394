/*
 * Click listener that opens the all-account web page through AppUtils2.openWebPageDefault using
 * the stored context. The URL is read from MyBankingRetrofit.gsonOpenAllAccUrl at click time; the
 * view holder is stored but unused.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

public class OpenAllAccountButtonListener implements View.OnClickListener {
    public final OtherBankViewHolder accountScreen;
    public final Context context;

    public OpenAllAccountButtonListener(OtherBankViewHolder accountScreen, Context context) {
        this.accountScreen = accountScreen;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AppUtils2.openWebPageDefault(this.context, MyBankingRetrofit.gsonOpenAllAccUrl);
    }
}

/*
 * On click, takes the account number, removes a decoded text from it and asks the config service
 * to share the account, with a callback that wraps this listener.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.data.model.ToastInfo;

public class ShareAccountClickListener implements View.OnClickListener {
    public final AccountViewHolder2 holder;
    public final AccountCard account;
    public final Context context;

    public ShareAccountClickListener(AccountViewHolder2 holder, AccountCard account, Context context) {
        this.holder = holder;
        this.account = account;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // replace removes every occurrence of that text, not only the first one.
        String acno = account.getLftmAccNo2().replace(ToastInfo.decodeXorString(""), "");
        AppConfigRetrofit.getInstance().requestMyAccountShare(context, acno, new AccountShareCallback(this));
    }
}

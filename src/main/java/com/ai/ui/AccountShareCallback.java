package com.ai.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;

/**
 * The account share answer (AppConfigRetrofit.requestMyAccountShare): once the server has the share card,
 * the account's product name and number go to the phone's share sheet; a refusal shows its message.
 */
public class AccountShareCallback implements AppConfigRetrofit.OnKaKaoListener {

    public final ShareAccountClickListener listener;

    public AccountShareCallback(ShareAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, TextUtil.nvl(listener.account.productName) + " " + TextUtil.nvl(listener.account.accNo));
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.context.startActivity(chooser);
    }

    @Override
    public void onFail(String alertMSG) {
        if (!TextUtils.isEmpty(alertMSG)) {
            Toast.makeText(listener.context, alertMSG, Toast.LENGTH_SHORT).show();
        }
    }
}

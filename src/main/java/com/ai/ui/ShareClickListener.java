package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A card's link button (CreditCardViewHolder), or an account row's share button (AccountViewHolder2):
 * the account's product name and number go to the phone's share sheet.
 */
public class ShareClickListener implements View.OnClickListener {
    public final CreditCardViewHolder adapter;
    public final String url;
    public final AccountCard account;

    public ShareClickListener(CreditCardViewHolder adapter, String url) {
        this.adapter = adapter;
        this.url = url;
        this.account = null;
    }

    public ShareClickListener(AccountViewHolder2 holder, AccountCard account, Context context) {
        this.adapter = null;
        this.url = null;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        if (account == null) {
            ImageLoader2.openLink(view.getContext(), url);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, TextUtil.nvl(account.productName) + " " + TextUtil.nvl(account.accNo));
        view.getContext().startActivity(Intent.createChooser(send, null));
    }
}

/*
 * Click handler for one card item. It URL-decodes the card's traffic-card URL and asks the holder
 * to check it. If the check passes, it opens the cash-back URL; otherwise it opens the action URL.
 * Either URL goes through encodeValue before the holder opens it.
 */
package com.ai.ui;

import android.view.View;

public class AccountClickListener implements View.OnClickListener {
    public final CardViewHolder holder;
    public final CardItem card;

    public AccountClickListener(CardViewHolder holder, CardItem card) {
        this.holder = holder;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        String url = AppUtils.urlDecode(card.getTrafficCardUrl());
        if (CardViewHolder.hasKeyA(holder, url)) {
            CardViewHolder.startWebPage(holder, UrlEncoder.encodeValue(card.getCashBackUrl()));
        } else
            CardViewHolder.startWebPage(holder, UrlEncoder.encodeValue(card.getActUrl()));
    }
}

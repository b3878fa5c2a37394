/*
 * Click handler that opens the card item's resource URL, after passing it through
 * UrlEncoder.encode, via the card holder's web page method.
 */
package com.ai.ui;

import android.view.View;

public class DetailClickListener implements View.OnClickListener {

    public final CardViewHolder owner;
    public final CardItem data;

    @Override
    public void onClick(View v) {
        CardViewHolder.startWebPage(owner, UrlEncoder.encode(data.getOpenResUrlValue()));
    }

    public DetailClickListener(CardViewHolder owner, CardItem data)
    {
        this.owner = owner;
        this.data = data;
    }
}

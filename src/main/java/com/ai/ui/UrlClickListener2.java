/*
 * Click handler that opens its stored url through ImageLoader2.openUrl. It uses the clicked view's
 * context rather than the holder it keeps.
 */
package com.ai.ui;

import android.view.View;

public class UrlClickListener2 implements View.OnClickListener {
    public final CreditCardViewHolder host;  // 호스트
    public final String url;

    public UrlClickListener2(CreditCardViewHolder holder, String url) {
        this.host = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ImageLoader2.openUrl(v.getContext(), url);
    }
}

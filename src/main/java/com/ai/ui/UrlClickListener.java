/*
 * Click handler that opens the URL captured at construction through ImageLoader2, using the
 * clicked view's context. The stored HomePersonMsgHolder is not read here.
 */
package com.ai.ui;

import android.view.View;

public class UrlClickListener implements View.OnClickListener {
    public final HomePersonMsgHolder dialog;
    public UrlClickListener(HomePersonMsgHolder d, String url) {
        this.dialog = d;
        this.url = url;
    }
    public final String url;
    @Override
    public void onClick(View v) {
        ImageLoader2.openUrl(v.getContext(), url);
    }
}

/*
 * Click listener that opens the URL given at construction through LinkOpener with the clicked
 * view's context; the host adapter is only stored.
 */
package com.ai.ui;

import android.view.View;

public class LinkClickListener2 implements View.OnClickListener {

    public final LinkListAdapter host;
    public final String url;

    public LinkClickListener2(LinkListAdapter host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        LinkOpener.open(view.getContext(), this.url);
    }

}

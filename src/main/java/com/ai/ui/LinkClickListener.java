/*
 * Click listener that passes its stored URL and the clicked view's context to ImageLoader2.load;
 * the host field is not read.
 */
package com.ai.ui;

import android.view.View;

public class LinkClickListener implements View.OnClickListener {
    public final LinkOwner host;
    public final String url;

    public LinkClickListener(LinkOwner host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ImageLoader2.load(v.getContext(), url);
    }
}

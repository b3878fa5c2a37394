/*
 * Click listener that passes the position fixed at construction to the adapter repository's
 * onItemSelected.
 */
package com.ai.ui;

import android.view.View;

public class IndexClickListener implements View.OnClickListener {
    public final ServerListAdapter host;
    public final int position;

    public IndexClickListener(ServerListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is captured when the listener is built, so it does not follow later item
        // moves.
        host.repository.onItemSelected(position);
    }
}

/*
 * Click handler bound to one list position; a click removes the server at that position from the
 * owning adapter's repository.
 */
package com.ai.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ServerListAdapter owner;
    public final int position;

    public ItemClickListener(ServerListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.repository.removeServer(position);
    }
}

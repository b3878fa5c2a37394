/*
 * A click opens the value of the item at the stored index through AppUtils2.openWebPageDefault.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

public class CopyItemListener implements View.OnClickListener {

    public final ItemHolder item;
    public final Context context;
    public final int index;

    public CopyItemListener(ItemHolder item, Context context, int index) {
        this.item = item;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The list is read at click time, so a list changed since binding can yield another entry.
        AppUtils2.openWebPageDefault(context, item.items.get(index).value);
    }

}

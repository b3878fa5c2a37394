/*
 * Click handler for one row of an action list. On a tap it looks up the row's item in
 * ActionItemStore by the position captured at construction, and opens that item's URL-decoded
 * action URL through ImageLoader2.
 */
package com.ai.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class ActionClickListener implements View.OnClickListener {
    public final int position;
    public final ViewGroup parent;
    public final ActionItemStore actionItemStore;

    public ActionClickListener(ActionItemStore actionItemStore, int position, ViewGroup parent) {
        this.actionItemStore = actionItemStore;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The URL is opened only when the URL-decoded button name is non-empty. A row whose
        // decoded name is null or empty does nothing when tapped.
        if (!TextUtils.isEmpty(AppUtils.urlDecode((actionItemStore).getItem(position).getActBtnNm())))
            ImageLoader2.openUrl(parent.getContext(), AppUtils.urlDecode((actionItemStore).getItem(position).getActUrl()));
    }
}

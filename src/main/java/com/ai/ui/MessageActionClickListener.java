/*
 * Click listener for a message item. If the item has an action URL, it URL-decodes the URL and
 * opens it in the fragment's web view. A null or empty URL makes the click do nothing.
 */
package com.ai.ui;

import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

public class MessageActionClickListener implements View.OnClickListener {

    public final MyBankingFragment owner;
    public final PersonMsgDataList item;

    public MessageActionClickListener(MyBankingFragment owner, PersonMsgDataList item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(item.getActUrl())) {
            return;
        }
        // The URL is read again when the click happens, so the item's current value is used.
        MyBankingFragment.callOpenUrlInWebView(owner, AppUtils.urlDecode(item.getActUrl()));
    }
}

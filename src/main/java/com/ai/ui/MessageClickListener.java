/*
 * Click handler for a personal-message row. When the message's action URL is non-empty, it
 * URL-decodes the URL and opens it in the host fragment's web view. A null or empty URL makes the
 * click do nothing.
 */
package com.ai.ui;

import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

public class MessageClickListener implements View.OnClickListener {
    public final PersonMsgDataList message;
    public final MyBankingFragment host;

    public MessageClickListener(MyBankingFragment host, PersonMsgDataList message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(message.getActUrl())) {
            MyBankingFragment.callOpenUrlInWebView(host, AppUtils.urlDecode(message.getActUrl()));
        }
    }
}

/*
 * Click handler for a message item. It URL-decodes the item's action URL and opens it through the
 * ContentController it was built with; an item with no action URL does nothing.
 */
package com.ai.ui;

import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

public class ActionUrlClickListener implements View.OnClickListener {
    public final ContentController owner;
    public final PersonMsgDataList data;

    public ActionUrlClickListener(ContentController controlOwner, PersonMsgDataList data) {
        this.owner = controlOwner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        String actUrl = data.getActUrl();
        // TextUtils.isEmpty is true for both null and "", so either case skips the openUrl call.
        if (!TextUtils.isEmpty(actUrl)) {
            ContentController.openUrl(this.owner, IntentReader.urlDecode(actUrl), false);
        }
    }
}

package com.ai.ui;

import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;

public class ContentItemClickListener implements View.OnClickListener {

    public final ContentController controller;
    public final int position;

    public ContentItemClickListener(ContentController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = ContentController.getItems(controller).get(position).getUrl();
        String eventName = ContentController.getItems(controller).get(position).getEventName();
        AppLog.logWarning(ResCommon.decodeString(""), TotAsetList.decodeString("") + url);
        AppLog.logWarning(ResCommon.decodeString(""), TotAsetList.decodeString("") + eventName);
        if (!TextUtils.isEmpty(eventName)) {
            AirBridgeTracker.trackEvent(eventName);
        }

        if (!TextUtils.isEmpty(url)) {
            ContentController.openUrl(controller, AppUtils.urlDecode(url), false);
        }
    }
}

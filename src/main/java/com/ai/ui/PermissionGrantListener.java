package com.ai.ui;

import com.ai.obf.SignHost;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.data.model.EventBannerList;

import org.json.JSONArray;

public class PermissionGrantListener implements PermissionListener {
    public final PermissionRequest2 owner;

    public PermissionGrantListener(PermissionRequest2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted() {
        AppLogger.logWarning(SignHost.getLogTag(owner.request.session),
                EventBannerList.decodeString("") + owner.request.callbackName);

        String allApps = UrlEncoder.getAppList(owner.request.session.webView.getContext());
        AppLogger.logWarning(SignHost.getLogTag(owner.request.session),
                APIAdapter.decodeString("") + allApps);

        owner.request.session.sendResult(owner.request.callbackName, allApps);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        owner.request.session.sendResult(owner.request.callbackName, (new JSONArray()).toString());
    }
}

package com.ai.ui;

import android.view.View;

public class ActionUrlClickListener2 implements View.OnClickListener {
    public final ActionBanner owner;

    public ActionUrlClickListener2(ActionBanner actionBanner) {
        this.owner = actionBanner;
    }

    @Override
    public void onClick(View view) {
        ImageLoader2.openUrl(view.getContext(), ActionBanner.getBannerInfo(this.owner).getActUrl());
    }
}

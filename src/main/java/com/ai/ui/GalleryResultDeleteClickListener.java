package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.nftf.docu.GalleryResultActivity;

public class GalleryResultDeleteClickListener implements View.OnClickListener {

    public final GalleryResultActivity activity;

    public GalleryResultDeleteClickListener(GalleryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GalleryResultActivity.deleteSelected(activity);
    }
}

package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.nftf.docu.GalleryResultActivity;

public class GalleryResultClickListener implements View.OnClickListener {

    public final GalleryResultActivity activity;

    public GalleryResultClickListener(GalleryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadDocuments();
    }
}

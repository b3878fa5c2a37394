/*
 * Closes the gallery screen: any click on the view this listener is attached to finishes the
 * GalleryActivity passed in.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.nftf.docu.GalleryActivity;

/**
 * 클릭 시 갤러리 화면을 닫는 리스너.
 */
public class CloseClickListener implements View.OnClickListener {
    
    private final GalleryActivity activity;

    public CloseClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { 
        activity.finish();
    }
}

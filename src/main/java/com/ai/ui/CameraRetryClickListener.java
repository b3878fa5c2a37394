/*
 * Click listener that forwards every click to retry on the CameraResultActivity it was built with.
 * Which view was clicked does not matter.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;

public class CameraRetryClickListener implements View.OnClickListener {
    public final CameraResultActivity activity;
    @Override
    public void onClick(View view) {
        this.activity.retry();
    }

    public CameraRetryClickListener(CameraResultActivity activity) {
        this.activity = activity;
    }
}

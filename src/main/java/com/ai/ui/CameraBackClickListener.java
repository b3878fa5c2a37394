/*
 * Click listener that forwards every click to goBack on the CameraResultActivity it was built
 * with. Which view was clicked does not matter.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;

public class CameraBackClickListener implements View.OnClickListener {
    public final CameraResultActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }

    public CameraBackClickListener(CameraResultActivity activity) {
        this.activity = activity;
    }
}

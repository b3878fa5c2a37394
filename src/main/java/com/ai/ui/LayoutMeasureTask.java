/*
 * Records the layout's measured width and height in the camera result activity and applies them,
 * but only while no width has been stored yet.
 */
package com.ai.ui;

import android.widget.RelativeLayout;

import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;

/**
 * 레이아웃 너비가 아직 기록되지 않았다면 측정된 크기를 CameraResultActivity에 넘기고 배치를 적용한다.
 */
public class LayoutMeasureTask implements Runnable {
    public final CameraResultActivity activity;
    public final RelativeLayout layout;

    public LayoutMeasureTask(CameraResultActivity activity_, RelativeLayout layout_) {
        activity = activity_;
        layout = layout_;
    }

    @Override
    public void run() {
        // A stored width of 0 means nothing is recorded, so later runs keep the first measurement;
        // if the layout still measures 0 wide, the next run records it again.
        if (CameraResultActivity.getLayoutWidth(activity) == 0) {
            CameraResultActivity.setLayoutWidth(activity, layout.getMeasuredWidth());
            CameraResultActivity.setLayoutHeight(activity, layout.getMeasuredHeight());
            CameraResultActivity.applyLayoutSize(activity);
        }
    }
}

/*
 * Adds every view returned by CameraResultActivity.getCameraViews for the host's owner to the
 * host's container, in list order.
 */
package com.ai.ui;

import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;

/**
 * Adds the camera result views to the host's container.
 */
public class CameraViewsAdder implements Runnable {
    public final CameraHost owner;

    public CameraViewsAdder(CameraHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The list is fetched again on each pass, and its size is re-read every iteration.
        for (int i = 0; i < CameraResultActivity.getCameraViews(owner.owner).size(); i++) {
            owner.container.addView(CameraResultActivity.getCameraViews(owner.owner).get(i));
        }
    }
}

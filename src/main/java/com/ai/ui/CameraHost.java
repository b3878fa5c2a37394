package com.ai.ui;

import android.view.ViewGroup;

import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;

/** The document camera's result screen and the area its photo rows go into. */
public class CameraHost {
    public final CameraResultActivity owner;
    public final ViewGroup container;

    public CameraHost(CameraResultActivity owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }
}

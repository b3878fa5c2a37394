package com.ai.ui;

import android.graphics.Color;
import android.view.View;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;

/**
 * Callback that switches the CertListActivity's process button into its active look: enabled,
 * white text, the gradient rounded background, and the shadow layout made visible.
 */
public class EnableProcessCallback implements ActionCallback {
    public final CertListActivity activity;

    public EnableProcessCallback(CertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Each step fetches the binding again through the static accessor rather than caching it.
        CertListActivity.getBinding(this.activity).btnProcess.setEnabled(true);
        CertListActivity.getBinding(this.activity).btnProcess.setTextColor(Color.WHITE);
        CertListActivity.getBinding(this.activity).btnProcess.setBackgroundResource(R.drawable.gradation_bg_rounded);
        CertListActivity.getBinding(this.activity).llShadow.setVisibility(View.VISIBLE);
    }
}

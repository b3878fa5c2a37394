package com.ai.ui;

import com.ai.obf.SignHost;

import android.view.WindowInsets;

public class InsetUpdateTask implements Runnable {

    public final SignHost owner;
    public final String key;

    public InsetUpdateTask(SignHost owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        int statusBarBottom = AppUtil.getStatusBarHeight(owner.webView.getContext());
        WindowInsets rootWindowInsets = owner.webView.getRootWindowInsets();
        if (rootWindowInsets != null) {
            statusBarBottom = rootWindowInsets.getSystemWindowInsetTop();
        }

        owner.sendCallback(key, new StringBuilder().insert(0, "").append(statusBarBottom).toString());
    }
}

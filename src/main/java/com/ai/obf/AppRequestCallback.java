package com.ai.obf;

import android.app.Activity;
import android.app.Dialog;

import androidx.core.app.ActivityCompat;

import com.ai.ui.DialogListener;

/** The bridge's permission notice: confirmed, the permissions that the page's step needs are asked for. */
public class AppRequestCallback implements DialogListener {
    private final SignHost host;
    private final int requestCode;

    public AppRequestCallback(SignHost host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which == 0) {
            Activity activity = (Activity) host.webView.getContext();
            ActivityCompat.requestPermissions(activity,
                    SignHost.getRequiredPermissions(host, activity).toArray(new String[0]), requestCode);
        }
    }
}

/*
 * Runnable that acts on the static SignHost.NO_INDEX request code. Without permission it shows a
 * permission dialog, using the gallery text for 2014. With permission it dispatches 2001 to
 * startIdScan, 2013 to startCameraCapture and 2014 to openGallery, each with false.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.R;

public class PermissionCheckRunnable implements Runnable {
    public final SignHost owner;
    public PermissionCheckRunnable(SignHost owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        if (!SignHost.isPermitted(owner, owner.webView.getContext())) {
            String msg = owner.webView.getContext().getString(R.string.popup_dialog_permission_content);
            if (SignHost.NO_INDEX == 2014) {
                msg = owner.webView.getContext().getString(R.string.popup_dialog_permission_content_gallery);
                SignHost.invokeShowDialog(owner, msg, SignHost.NO_INDEX);
                return;
            }
            SignHost.invokeShowDialog(owner, msg, SignHost.NO_INDEX);
        } else {
            // With permission granted, any other code does nothing.
            if (SignHost.NO_INDEX == 2001) {
                owner.startIdScan(false);
                return;
            }
            if (SignHost.NO_INDEX == 2013) {
                owner.startCameraCapture(false);
                return;
            }
            if (SignHost.NO_INDEX == 2014) {
                owner.openGallery(false);
            }
        }
    }
}

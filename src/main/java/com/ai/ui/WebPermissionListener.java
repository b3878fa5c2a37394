package com.ai.ui;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

/**
 * The answer to the system permission that a web page's request needed: the page gets the
 * resources it asked for, or is refused.
 */
public class WebPermissionListener implements PermissionListener {
    public final PermissionRequestClickListener owner;

    public WebPermissionListener(PermissionRequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted() {
        owner.request.grant(owner.request.getResources());
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        owner.request.deny();
    }
}

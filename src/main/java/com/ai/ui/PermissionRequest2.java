package com.ai.ui;

import android.Manifest;
import android.app.Dialog;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

import org.json.JSONArray;

/** The contacts permission dialog of the bridge's contacts request: agreed, it asks for the permission and runs the request again; refused, the page gets an empty list. */
public class PermissionRequest2 implements DialogListener {
    public final CertCheckTask request;

    public PermissionRequest2(CertCheckTask request) {
        this.request = request;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which != 0) {
            request.owner.sendResult(request.label, new JSONArray().toString());
            return;
        }
        TedPermission.with(request.owner.webView.getContext())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        request.run();
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        request.owner.sendResult(request.label, new JSONArray().toString());
                    }
                })
                .setPermissions(Manifest.permission.READ_CONTACTS)
                .check();
    }
}

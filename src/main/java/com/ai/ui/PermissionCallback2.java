/*
 * Forwards a permission grant to PermissionManager.handleGranted for the owning manager. A denial
 * only writes a debug log, so the denied list is ignored and no retry or message follows.
 */
package com.ai.ui;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.welboard.DpstInfo;

public class PermissionCallback2 implements PermissionListener {
    public final PermissionManager owner;

    public PermissionCallback2(PermissionManager permissionManager) {
        this.owner = permissionManager;
    }

    @Override
    public void onPermissionGranted() {
        PermissionManager.handleGranted(this.owner);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        AppLogger.logDebug(FakeFinderData.restoreText(""), DpstInfo.xorDecodeString(""));
    }
}

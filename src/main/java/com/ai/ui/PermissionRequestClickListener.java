/*
 * On a dialog click, asks TedPermission for the permissions named by a decoded string and sets a
 * denied message taken from resources. The result goes to a WebPermissionListener built around
 * this listener. The WebView PermissionRequest is kept in a field that this listener makes
 * reachable.
 */
package com.ai.ui;

import android.content.DialogInterface;
import android.webkit.PermissionRequest;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;
import kr.co.bratavex.omb.view.web.WebExtChromeClient;

/**
 * 다이얼로그 버튼을 누르면 WebView의 권한 요청을 TedPermission으로 넘겨 시스템 권한을 요청한다.
 */
public class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final WebExtChromeClient owner;
    public final PermissionRequest request;

    public PermissionRequestClickListener(WebExtChromeClient handler, PermissionRequest pr) {
        owner = handler;
        request = pr;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new result listener is built on every click, and it holds this object and with it the
        // pending request.
        PermissionListener listener = new WebPermissionListener(this);

        // owner.activity supplies both the context for the permission check and the denied-message
        // string; the check runs whichever button was clicked.
        TedPermission.with(owner.activity)
                .setPermissionListener(listener)
                .setDeniedMessage(owner.activity.getString(R.string.permission_denied_message))
                .setPermissions(KeypadData.xorDecode(""))
                .check();
    }
}

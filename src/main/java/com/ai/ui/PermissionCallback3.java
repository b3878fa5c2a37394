package com.ai.ui;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;

/**
 * Permission listener that continues the owner's pending request through its handler once the
 * permissions are granted; a denial only writes a debug log, and the list of denied permissions is
 * ignored.
 */
public class PermissionCallback3 implements PermissionListener {
    public final PermissionDialogCallback owner;

    public PermissionCallback3(PermissionDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionGranted() {
        // Uses the context and request kept by the owning PermissionDialogCallback, so they must
        // still be set when the grant arrives.
        this.owner.handler.proceed(this.owner.context, this.owner.request);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        AppLogger.logDebug(DebtInfo.xorDecodeString(""), MktGuideInfo.decodeString(""));
    }
}

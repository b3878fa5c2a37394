/*
 * Permission result handler for WebExtChromeClient. When the permissions are granted it starts
 * that client's file chooser. When any are denied it only writes a debug log, so no chooser opens
 * and the client gets no other signal from here.
 */
package com.ai.ui;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;
import kr.co.bratavex.omb.data.welboard.LoanInfo;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.web.WebExtChromeClient;

public class PermissionCallback implements PermissionListener {
    public final WebExtChromeClient owner;

    public PermissionCallback(WebExtChromeClient host) {
        this.owner = host;
    }

    @Override
    public void onPermissionGranted() {
        WebExtChromeClient.startFileChooser(this.owner);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        AppLogger.logDebug(LoanInfo.decodeString(""), TotAsetList.decodeString(""));
    }
}

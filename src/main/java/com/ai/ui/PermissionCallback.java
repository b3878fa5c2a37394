package com.ai.ui;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;
import kr.co.bratavex.omb.data.welboard.LoanInfo;

public class PermissionCallback implements PermissionListener {
    public final WebChromeHandler owner;

    public PermissionCallback(WebChromeHandler host) {
        this.owner = host;
    }

    @Override
    public void onPermissionGranted() {
        WebChromeHandler.startFileChooser(this.owner);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        AppLogger.logDebug(LoanInfo.decodeString(""), TotAsetList.decodeString(""));
    }
}

package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

import com.solrelia.smartmedic.core.SmartMedicJni;

import java.util.ArrayList;
import java.util.List;

/** The engine's package list goes on to the app-list server (MvcUtil.sendPkgList). */
public final class PkgCallback implements SmartMedicJni.ApkInfoCallback {
    public final Context context;
    public final String url;
    public final StringKeyC listener;

    public PkgCallback(Context context, String url, StringKeyC listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onApkInfo(List properties) {
        ArrayList<String> packages = new ArrayList<>();
        for (Object property : properties) {
            packages.add(String.valueOf(property));
        }
        MvcUtil.sendPkgList(context, url, listener, packages);
    }
}

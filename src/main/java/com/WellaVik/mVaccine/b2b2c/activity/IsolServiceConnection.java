package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;

/** Keeps the isolated rooting-check service while it is bound. */
public final class IsolServiceConnection implements ServiceConnection {
    public final BackgroundScanActivity activity;

    public IsolServiceConnection(BackgroundScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BackgroundScanActivity.setIsolService(activity, IMvcIsolService.Stub.asInterface(service));
        BackgroundScanActivity.setIsolServiceBound(activity, true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BackgroundScanActivity.setIsolService(activity, null);
        BackgroundScanActivity.setIsolServiceBound(activity, false);
    }
}

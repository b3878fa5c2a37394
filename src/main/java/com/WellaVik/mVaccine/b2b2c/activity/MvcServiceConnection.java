package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;

/** Keeps the isolated rooting-check service while ScanActivity is bound to it. */
public final class MvcServiceConnection implements ServiceConnection {
    public final ScanActivity activity;

    public MvcServiceConnection(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ScanActivity.setMvcService(activity, IMvcIsolService.Stub.asInterface(service));
        ScanActivity.setServiceBound(activity, true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ScanActivity.setMvcService(activity, null);
        ScanActivity.setServiceBound(activity, false);
    }
}

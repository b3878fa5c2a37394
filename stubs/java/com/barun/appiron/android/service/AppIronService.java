// Stand-in for the AppIron app-integrity SDK (not served by any registry): its bound service, which
// hands out the app's binder (ai.sec.obf.AppIronBinder) running the check.
package com.barun.appiron.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ai.sec.obf.AppIronBinder;

import com.barun.appiron.android.AppIron;

public class AppIronService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        AppIron.attach(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AppIronBinder(this);
    }
}

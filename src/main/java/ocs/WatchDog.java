package ocs;

import android.content.Context;

import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.service.visualars.textview.TVClientManager;
import com.pririra.util.PririRaLog;

/** Waits the configured wake-up delay, then has TVClientManager make its client. */
public final class WatchDog extends Thread {
    private final TVClientManager manager;

    public WatchDog(TVClientManager manager, Object unused) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Context context = TVClientManager.getContext(manager);
        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(context);
        try {
            Thread.sleep(Math.max(0, config.getVVWakeupDelay()));
        } catch (InterruptedException e) {
            PririRaLog.d(StringDecoder.decode(""), e.getMessage());
            return;
        }
        TVClientManager.getHandler(manager).sendEmptyMessage(TVClientHandler.MSG_CREATE);
    }
}

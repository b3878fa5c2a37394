package ocs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririra.service.visualars.webview.WVClient;
import com.pririra.service.visualars.webview.WVClientManager;

/** Main-thread steps of WVClientManager: start the client it made, or stop. */
public final class WVClientManagerHandler extends Handler {
    public static final int MSG_START = 1;
    public static final int MSG_STOP = 2;

    private final WVClientManager manager;

    public WVClientManagerHandler(WVClientManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_START) {
            WVClient client = WVClientManager.getClient(manager);
            if (client == null) {
                WVClientManager.stopManager(manager);
                return;
            }
            WVClientManager.setServiceStarted(manager, true);
            client.start();
        } else if (msg.what == MSG_STOP) {
            WVClientManager.setServiceStarted(manager, false);
            WVClientManager.stopManager(manager);
        }
    }
}

package ocs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririra.service.visualars.textview.TVClientManager;

/** Main-thread steps of TVClientManager: make the client, or stop. */
public final class TVClientHandler extends Handler {
    public static final int MSG_CREATE = 1;
    public static final int MSG_STOP = 2;

    private final TVClientManager manager;

    public TVClientHandler(TVClientManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_CREATE) {
            boolean created = TVClientManager.createClient(manager, TVClientManager.getPayloadParser(manager));
            TVClientManager.setRunning(manager, created);
            if (!created) TVClientManager.stopService(manager);
        } else if (msg.what == MSG_STOP) {
            TVClientManager.setRunning(manager, false);
            TVClientManager.stopService(manager);
        }
    }
}

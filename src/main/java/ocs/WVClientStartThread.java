package ocs;

import com.pririra.service.visualars.webview.WVClientManager;

/** Makes WVClientManager's clients off the main thread, then tells its handler to start or stop. */
public final class WVClientStartThread extends Thread {
    private final WVClientManager manager;

    public WVClientStartThread(WVClientManager manager, Object unused) {
        this.manager = manager;
    }

    @Override
    public void run() {
        boolean ready = WVClientManager.prepareClients(manager);
        WVClientManager.getHandler(manager).sendEmptyMessage(ready ? WVClientManagerHandler.MSG_START : WVClientManagerHandler.MSG_STOP);
    }
}

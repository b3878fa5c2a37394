package ocs;

import com.pririra.service.visualars.webview.WVClientManager;
import com.pririra.service.visualars.webview.WVListener;
import com.pririra.util.PririRaLog;

/** Stops WVClientManager when its client's session ends. */
public final class WVClientManagerListener implements WVListener {
    private final WVClientManager manager;

    public WVClientManagerListener(WVClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShow() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onClose() {
        if (WVClientManager.isServiceStarted(manager)) {
            WVClientManager.getHandler(manager).sendEmptyMessage(WVClientManagerHandler.MSG_STOP);
        }
    }
}

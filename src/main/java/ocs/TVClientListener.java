package ocs;

import com.pririra.service.visualars.textview.TVClientManager;
import com.pririra.service.visualars.textview.TVListener;

/** Stops TVClientManager when its client's view or session ended. */
public final class TVClientListener implements TVListener {
    private final TVClientManager manager;

    public TVClientListener(TVClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDisableView() {
        TVClientManager.getHandler(manager).sendEmptyMessage(TVClientHandler.MSG_STOP);
    }
}

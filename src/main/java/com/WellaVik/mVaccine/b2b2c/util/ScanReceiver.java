/*
 * Broadcast receiver bound to a BackgroundScanManager. For one specific action it shows the result
 * log when the database's V list has entries, and otherwise shows the scan notification. Every
 * other action is ignored.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScanReceiver extends BroadcastReceiver {
    
    public final BackgroundScanManager manager;

    public ScanReceiver(BackgroundScanManager backgroundScanManager) {
        this.manager = backgroundScanManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An intent with no action makes this null, and the hashCode call below then throws
        // NullPointerException.
        String action = intent.getAction();
        // 65535 means no match. The hash comparison is a cheap filter checked before the full
        // equals, and only a full match sets the index to 0.
        char actionIndex = 65535;
        if (action.hashCode() == -1858789552 && action.equals(com.WellaVik.mVaccine.b2b2c.StringResources.get(""))) {
            actionIndex = 0;
        }
        if (actionIndex == 0) {
            if (BackgroundScanManager.getDbManager().getVList().size() > 0) {
                BackgroundScanManager.invokeShowResultLog(this.manager);
            } else {
                BackgroundScanManager.invokeShowScanNotification(this.manager);
            }
        }
    }
}

/*
 * Runnable that collects the set returned by ManagerController.CheckRmControl for the activity,
 * and adds the internal-check results when the request's options ask for them. If the combined set
 * is non-empty, it broadcasts the set as code 1250 and then notifies the request's listener. Log
 * calls bracket the work.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Activity;
import android.content.Context;

import com.solrelia.smartmedic.ManagerController;
import com.solrelia.smartmedic.VLog;

import java.util.Set;

public final class RemoteControlCheckTask implements Runnable {
	
    public final CheckRemoteRequest request;
    public final Activity activity;

    public RemoteControlCheckTask(CheckRemoteRequest checkRemoteRequest, Activity activity) {
        this.request = checkRemoteRequest;
        this.activity = activity;
    }

    @Override
    public final void run() {
    	VLog.anyValidIdentifierName(CommonUtil.getTag(), com.encoded.strings.table.StringTable.decode(""));
        Set<String> checkRmControl = ManagerController.CheckRmControl(this.activity);
        if (this.request.options.isInternalCheck()) {
            checkRmControl.addAll(ManagerController.checkRmInternal(this.activity));
        }
        if (checkRmControl.size() > 0) {
            // The broadcast and the listener both receive the set's toString text rather than its
            // separate entries, and the broadcast goes out before the listener is called.
            ScanNotifier.broadcastResult((Context) this.activity, 1250, new String[]{checkRmControl.toString()});
            this.request.listener.onDetected(checkRmControl.toString(), this.activity);
        }
        VLog.anyValidIdentifierName(CommonUtil.getTag(), com.encoded.strings.table.StringTable.decode(""));
    }
}

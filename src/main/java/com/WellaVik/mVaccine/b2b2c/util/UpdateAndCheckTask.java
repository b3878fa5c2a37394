/*
 * Runnable that first tries to bring the SmartMedic updater up to date and then runs the same
 * remote-control check as RemoteControlCheckTask. The update steps run only when both A_2 and L_2
 * return true. Any exception during them is printed and swallowed, and the finally block always
 * calls CommonUtil.setUpdateDone(true). As a result, the check afterwards runs whether the update
 * succeeded, was skipped or failed.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Activity;
import android.content.Context;

import com.solrelia.smartmedic.ManagerController;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.SmartMedicUpdater;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;

import java.util.Set;

public final class UpdateAndCheckTask implements Runnable {
	
    public final CheckRemoteRequest request;
    public final Activity activity;

    public UpdateAndCheckTask(CheckRemoteRequest checkRemoteRequest, Activity activity) {
        this.request = checkRemoteRequest;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // A new updater is built on each run from the application context rather than from the
            // activity.
            SmartMedicUpdater instance = new SmartMedicUpdaterImpl(this.request.context.getApplicationContext());
            boolean engineReady = instance.A_2();
            boolean patternReady = instance.L_2();
            if (engineReady && patternReady) {
                // The update URL from the options is applied only when it is neither null nor
                // empty.
                if (this.request.options.getCkRmUpdateUrl() != null && !"".equals(this.request.options.getCkRmUpdateUrl())) {
                    instance.H(this.request.options.getCkRmUpdateUrl());
                }
                try {
                    // Looks up a string resource by name in the app's own package and passes it to
                    // the updater. If the resource is missing, getIdentifier returns 0 and
                    // getString throws; the inner catch prints that so the remaining update steps
                    // still run.
                    instance.anyValidIdentifierName(this.request.context.getApplicationContext().getString(this.request.context.getApplicationContext().getResources().getIdentifier(LogUtil2.decode(""), ResponseListener.decode(""), this.request.context.getApplicationContext().getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                instance.H_3();
                instance.anyValidIdentifierName_4();
                // engineReady is always true inside this block, so only the result of k() decides.
                // A NetworkNotAvailableException from the next call is printed and never reaches
                // the outer catch.
                if (engineReady && !instance.k()) {
                    try {
                        instance.anyValidIdentifierName_5();
                    } catch (NetworkNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtil.setUpdateDone(true);
        }
        // The check sits outside the try, so an exception thrown by it propagates out of run
        // instead of being printed.
        Set<String> checkRmControl = ManagerController.CheckRmControl(this.activity);
        if (this.request.options.isInternalCheck()) {
            checkRmControl.addAll(ManagerController.checkRmInternal(this.activity));
        }
        if (checkRmControl.size() > 0) {
            ScanNotifier.broadcastResult((Context) this.activity, 1250, new String[]{checkRmControl.toString()});
            this.request.listener.onDetected(checkRmControl.toString(), this.activity);
        }
    }
}

package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption;
import com.solrelia.smartmedic.ManagerController;

/** A remote-control check to run (RemoteControlCheckTask, UpdateAndCheckTask): its options and who hears of a find. */
public final class CheckRemoteRequest {
    public final Context context;
    public final CheckRemoteOption options;
    public final ManagerController.CkRmActivityListener listener;

    public CheckRemoteRequest(Context context, CheckRemoteOption options, ManagerController.CkRmActivityListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }
}

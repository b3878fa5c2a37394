/*
 * Runnable that calls CommonUtil.c with the stored context, flag, values and type, then hands the
 * returned string and the same values array to the stored listener, all on whichever thread
 * executes run.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

public final class FinishTask implements Runnable {
	
    public final Context    context;
    public final boolean    flag;
    public final String[]   values;
    public final int        type;
    public final CommonUtil.CListener listener;

    public FinishTask(Context context, boolean flag, String[] values, int type, CommonUtil.CListener listener) {
        this.context = context;
        this.flag = flag;
        this.values = values;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String result = CommonUtil.c(this.context, this.flag, this.values, this.type);
        this.listener.onFinished(result, this.values);
    }
}

/*
 * Runnable that carries the arguments of one rooting check to whichever thread runs it. run()
 * passes the four stored values to CommonUtil.checkRooting, then hands the returned string and the
 * same cachedRootResult array to the listener's onFinished.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

public final class RootCheckTask implements Runnable {
    public final Context context;
    public final boolean preScanDone;
    public final String[] cachedRootResult;
    public final int scanCount;
    public final CommonUtil.CListener callback;

    public RootCheckTask(Context context, boolean preScanDone, String[] cachedRootResult, int scanCount, CommonUtil.CListener callback) {
        this.context = context;
        this.preScanDone = preScanDone;
        this.cachedRootResult = cachedRootResult;
        this.scanCount = scanCount;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = CommonUtil.checkRooting(this.context, this.preScanDone, this.cachedRootResult, this.scanCount);
        this.callback.onFinished(result, this.cachedRootResult);
    }
}

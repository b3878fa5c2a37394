/*
 * Runs a device check off the caller's thread and reports one boolean to the listener. The result
 * is false when the scanner's checkStatus passes on either attempt or when anything throws.
 * Otherwise it is the result of MvcUtil.isDeviceSuspicious, and a true result first triggers
 * viewUrl and a second checkStatus.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;

import com.WellaVik.mVaccine.b2b2c.StringResources;
import com.WellaVik.mVaccine.b2b2c.data.ScanOption;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;

public final class ScanTask implements Runnable {
    public final Context context;
    public final CommonUtil.CkEmListener callback;
    public final String url;

    /**
     * The resultCallback argument is stored as url and used only as the page opened before the
     * second check.
     */
    public ScanTask(Context context, CommonUtil.CkEmListener callback, String resultCallback) {
        this.context = context;
        this.callback = callback;
        this.url = resultCallback;
    }

    @Override
    public void run() {
        try {
            SmartMedic.init(this.context);
            boolean scanResult = new SmartMedicScannerImpl(this.context).checkStatus();
            VLog.log(CommonUtil.getTag(), ScanOption.get("") + scanResult);

            if (scanResult) {
                this.callback.OnFinished(false);
                return;
            }

            boolean rescanRequired = MvcUtil.isDeviceSuspicious(this.context);
            VLog.log(CommonUtil.getTag(), StringResources.get("") + rescanRequired);

            // Retry the check once after opening the url
            if (rescanRequired) {
                MvcUtil.viewUrl(this.context, this.url);
                boolean secondScanResult = new SmartMedicScannerImpl(this.context).checkStatus();
                VLog.log(CommonUtil.getTag(), ScanOption.get("") + secondScanResult);

                if (secondScanResult) {
                    this.callback.OnFinished(false);
                    return;
                }
            }

            // Reached only after the first check failed, and when a rescan ran, the second check
            // failed too. So true means suspicious and still failing.
            this.callback.OnFinished(rescanRequired);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            VLog.log(CommonUtil.getTag(), "");
            this.callback.OnFinished(false);
            return;
        }
    }
}

/*
 * Sends a payment-log feedback report for a web-view payload to the payment log URL held in
 * service config. The constructor keeps the context and payload only when both are non-null.
 * setNfcFeedbackData fills the request fields that sendNfcFeedback passes to
 * DataBuildNfcFeedBackJsonData; until it has been called, that argument is null. A blank URL, a
 * missing local record or a blank body ends the send with no callback.
 */
package com.pririra.network;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.dto.DataBuildNfcFeedBackJsonData;
import com.pririra.network.dto.RequestNfcFeedbackData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.StringUtil;

import ocs.NfcFeedbackListener;
import ocs.StringDecoder;

public class LauncherNfcFeedbackHandler {
    private Context appContext = null;
    private WVPayloadData payloadData = null;
    private RequestNfcFeedbackData requestData = null;

    /**
     * Unlike the general feedback handler, this endpoint comes straight from getPaymentLogUrl, not
     * from call-quest API data.
     */
    private String getNfcFeedbackUrl() {
        if (this.appContext == null) {
            return null;
        } else {
            LauncherServiceConfigData launcherServiceConfigData = LauncherServiceConfigData.getInstance();
            launcherServiceConfigData.init(this.appContext);
            return launcherServiceConfigData.getPaymentLogUrl();
        }
    }

    /**
     * If either argument is null, every field stays null and sendNfcFeedback returns at once. The
     * local-data initialisation here is repeated in sendNfcFeedback.
     */
    public LauncherNfcFeedbackHandler(Context context, WVPayloadData data) {
        if (context != null && data != null) {
            this.appContext = context;
            this.payloadData = data;
            LauncherLocalData localData = LauncherLocalData.getInstance();
            localData.init(this.appContext);
        }
    }

    public void sendNfcFeedback() {
        if (this.appContext == null) {
            return;
        }

        String url = this.getNfcFeedbackUrl();
        if (StringUtil.isBlank(url)) {
            return;
        }

        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(this.appContext);

        if (!localData.exists()) {
            return;
        }
        LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;

        String feedbackData = DataBuildNfcFeedBackJsonData.getNfcFeedbackData(contentType, this.payloadData, localData, this.requestData, this.getAppVersion(this.appContext));
        if (StringUtil.isBlank(feedbackData)) {
            return;
        }

        // No retry count is set here, unlike LauncherFeedbackHandler. The listener is constructed
        // with this handler.
        SingleUrlConnection connection = new SingleUrlConnection();
        connection.setOnHttpConnectionListener(new NfcFeedbackListener(this), url, feedbackData, contentType, StringDecoder.decode(""));
    }

    private String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String appVersion = "";

        try {
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;
    }

    /**
     * Replaces any earlier request data. The values are stored exactly as given, with no checks.
     */
    public void setNfcFeedbackData(String mentCode, String syncCode, String seqNo, String innerStatus, String outerStatus, String resCode, String resMessage, String traceID) {
        this.requestData = new RequestNfcFeedbackData(mentCode, syncCode, seqNo, innerStatus, outerStatus, resCode, resMessage, traceID);
    }
}

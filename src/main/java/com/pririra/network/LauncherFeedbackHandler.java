/*
 * Posts feedback reports to a server for TV, call-quest and web-view payloads, or an exception
 * report when a payload is null. Each send method runs the same steps: require a context and
 * request, resolve the feedback URL from service config, initialise the local-data singleton and
 * stop if it holds no record, build a JSON body with DataBuildFeedBackJsonData, then hand it to a
 * SingleUrlConnection with a retry count of 1 and a listener built with this handler. The URL
 * joins a server URL with an optional API path, both taken from the call-quest API data in
 * LauncherServiceConfigData. Any failed step ends the send silently, before a connection or
 * listener is created.
 */
package com.pririra.network;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.dto.DataBuildFeedBackJsonData;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.visualars.textview.TVPayloadData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.CallQuestFeedbackListener;
import ocs.ExceptionFeedbackListener;
import ocs.StringDecoder;
import ocs.TVFeedbackListener;
import ocs.WVFeedbackListener;

public class LauncherFeedbackHandler {
    private final Context appContext;
    /**
     * Shared request metadata that goes into every body; while it is null, no send method does
     * anything.
     */
    private RequestFeedbackData feedbackRequest;
    private int status;

    public void sendTVFeedback(TVPayloadData payloadData) {
        // A null payload is not reported back to the caller. It becomes an exception report
        // instead, which still needs a context, a request and a URL to go out.
        if (payloadData == null) {
            sendFeedbackExceptionData();
            return;
        }

        // Both the context and the request must be present; if either is null the call returns
        // without creating a connection.
        if (this.appContext != null && feedbackRequest != null) {
            String url = getFeedbackUrl();
            if (StringUtil.isBlank(url)) {
                return;
            }

            LauncherLocalData localData = LauncherLocalData.getInstance();
            // The singleton is initialised from this context before exists() is checked. A missing
            // local record stops the send.
            localData.init(this.appContext);

            if (!localData.exists()) {
                return;
            }

            LauncherNetworkHandler.ContentType feedbackDataType = LauncherNetworkHandler.ContentType.JSON;

            // getFeedbackData is overloaded per payload type. A blank body ends the send with no
            // callback.
            String feedbackData = DataBuildFeedBackJsonData.getFeedbackData(feedbackDataType, payloadData, localData,
                    feedbackRequest, getAppVersion(appContext));
            if (StringUtil.isBlank(feedbackData)) {
                return;
            }

            SingleUrlConnection connection = new SingleUrlConnection();
            // One retry is configured. The listener receives this handler, and the body and JSON
            // content type are passed along with the URL.
            connection.setRetryCount(1);
            connection.setOnHttpConnectionListener(new TVFeedbackListener(this), url, feedbackData, feedbackDataType, StringDecoder.decode(""));
        }
    }

    /**
     * Same steps as sendTVFeedback; only the payload type and the listener class differ.
     */
    public void sendFCCFeedback(CallQuestPayloadData payloadData) {
        if (payloadData == null) {
            sendFeedbackExceptionData();
            return;
        }

        if (this.appContext != null && feedbackRequest != null) {
            String url = getFeedbackUrl();
            if (StringUtil.isBlank(url)) {
                return;
            }

            LauncherLocalData localData = LauncherLocalData.getInstance();
            localData.init(this.appContext);

            if (!localData.exists()) {
                return;
            }

            LauncherNetworkHandler.ContentType feedbackDataType = LauncherNetworkHandler.ContentType.JSON;

            String feedbackData = DataBuildFeedBackJsonData.getFeedbackData(feedbackDataType, payloadData, localData,
                    feedbackRequest, getAppVersion(appContext));
            if (StringUtil.isBlank(feedbackData)) {
                return;
            }

            SingleUrlConnection connection = new SingleUrlConnection();
            connection.setRetryCount(1);
            connection.setOnHttpConnectionListener(new CallQuestFeedbackListener(this), url, feedbackData, feedbackDataType, StringDecoder.decode(""));
        }
    }

    /**
     * Sends a report that carries no payload; getFeedbackExceptionData builds the body. The other
     * send methods call this when their payload is null, so it is also subject to the context,
     * request, URL and local-data checks.
     */
    public void sendFeedbackExceptionData() {
        if (this.appContext != null && feedbackRequest != null) {
            String url = getFeedbackUrl();
            if (StringUtil.isBlank(url)) {
                return;
            }

            LauncherLocalData localData = LauncherLocalData.getInstance();
            localData.init(this.appContext);

            if (!localData.exists()) {
                return;
            }

            LauncherNetworkHandler.ContentType feedbackDataType = LauncherNetworkHandler.ContentType.JSON;

            String feedbackData = DataBuildFeedBackJsonData.getFeedbackExceptionData(feedbackDataType, localData,
                    feedbackRequest, getAppVersion(appContext));
            if (StringUtil.isBlank(feedbackData)) {
                return;
            }

            SingleUrlConnection connection = new SingleUrlConnection();
            connection.setRetryCount(1);
            connection.setOnHttpConnectionListener(new ExceptionFeedbackListener(this), url, feedbackData, feedbackDataType, StringDecoder.decode(""));
        }
    }

    /**
     * Same steps as sendTVFeedback, for a web-view payload with its own listener.
     */
    public void sendWVFeedback(WVPayloadData payloadData) {
        if (payloadData == null) {
            sendFeedbackExceptionData();
            return;
        }

        if (this.appContext != null && feedbackRequest != null) {
            String url = getFeedbackUrl();
            if (StringUtil.isBlank(url)) {
                return;
            }

            LauncherLocalData localData = LauncherLocalData.getInstance();
            localData.init(this.appContext);

            if (!localData.exists()) {
                return;
            }

            LauncherNetworkHandler.ContentType feedbackDataType = LauncherNetworkHandler.ContentType.JSON;

            String feedbackData = DataBuildFeedBackJsonData.getFeedbackData(feedbackDataType, payloadData, localData,
                    feedbackRequest, getAppVersion(appContext));
            if (StringUtil.isBlank(feedbackData)) {
                return;
            }

            SingleUrlConnection connection = new SingleUrlConnection();
            connection.setRetryCount(1);
            connection.setOnHttpConnectionListener(new WVFeedbackListener(this), url, feedbackData, feedbackDataType, StringDecoder.decode(""));
        }
    }

    /**
     * Stores the arguments without checking them. A null context or request only shows up later,
     * when the send methods silently do nothing.
     */
    public LauncherFeedbackHandler(Context context, RequestFeedbackData requestFeedbackData) {
        this.appContext = context;
        this.feedbackRequest = requestFeedbackData;
        this.status = 0;
    }

    /**
     * The server URL comes from getServerUrl. When call-quest API data exists, LauncherApiData
     * supplies an API path for FEEDBACK. A blank path means the server URL is used alone;
     * otherwise the server URL, a decoded constant and the path are joined. Service config is
     * initialised and read twice, here and inside getServerUrl.
     */
    private String getFeedbackUrl() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.appContext == null) {
            return null;
        } else {
            LauncherServiceConfigData serviceConfigData = LauncherServiceConfigData.getInstance();
            serviceConfigData.init(this.appContext);
            String apiData = serviceConfigData.getCallQuestAPIData();
            String serverUrl = getServerUrl(LauncherServiceType.FEEDBACK);
            String apiUrl = StringDecoder.decode("");
            String feedbackUrl;
            if (!StringUtil.isBlank(apiData)) {
                LauncherApiData launcherData = LauncherApiData.getInstance();
                launcherData.init(this.appContext, apiData);
                apiUrl = launcherData.getCallQuestAPIUrl(LauncherServiceType.FEEDBACK);
            }

            if (StringUtil.isBlank(apiUrl)) {
                feedbackUrl = serverUrl;
            } else {
                // On an empty builder, insert(0, serverUrl) has the same effect as append.
                feedbackUrl = new StringBuilder().insert(0, serverUrl).append(StringDecoder.decode("")).append(apiUrl).toString();
            }

            return feedbackUrl;
        }
    }

    /**
     * Looks up the server URL for the given service type in the call-quest API data. If that data
     * is blank, or it yields a blank URL, a decoded default is returned instead.
     */
    private String getServerUrl(LauncherServiceType serviceType) {
        String serverUrl = null;
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.appContext == null) {
            return null;
        } else {
            LauncherServiceConfigData serviceConfigData = LauncherServiceConfigData.getInstance();
            serviceConfigData.init(this.appContext);
            String apiData = serviceConfigData.getCallQuestAPIData();
            if (!StringUtil.isBlank(apiData)) {
                LauncherApiData launcherData = LauncherApiData.getInstance();
                launcherData.init(this.appContext, apiData);
                serverUrl = launcherData.getCallQuestServerUrl(serviceType);

                if (!StringUtil.isBlank(serverUrl)) {
                    return serverUrl;
                }
            }
            return StringDecoder.decode("");
        }
    }

    /**
     * Reads versionName for this app's own package. On NameNotFoundException the stack trace is
     * printed and the empty string is returned.
     */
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
}

/*
 * Handles the outcome of a Retrofit call. On success it walks four nested JSON objects down to a
 * status string and logs the third level. On failure it closes the host activity's progress dialog
 * and logs.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ProgressResponseListener implements ScTanentRetrofit.OnScTanentListener {
    public final ActivityHolder activityHolder;

    public ProgressResponseListener(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, JSONObject myAppInfo) {
        try {
            // getJSONObject throws JSONException when a key is missing or is not an object, so any
            // absent level ends in the warning below.
            JSONObject xmlResDoc = myAppInfo.getJSONObject(CrdtMstrMap.unmaskString(""));
            JSONObject scTanent = xmlResDoc.getJSONObject(LiveImageResMessage.decodeString(""));
            JSONObject myAppInfore = scTanent.getJSONObject(CrdtMstrMap.unmaskString(""));
            AppLog.logTrace(LiveImageResMessage.decodeString("") + myAppInfore);
            JSONObject rs = myAppInfore.getJSONObject(CrdtMstrMap.unmaskString(""));
            String status = rs.getString(LiveImageResMessage.decodeString(""));

            // The status check result is not used
            status.equalsIgnoreCase("0000");
        } catch (JSONException e) {
            AppLog.logWarning(CrdtMstrMap.unmaskString(""), e.getMessage());
        }
    }

    /**
     * Requires the host view's context to be a BaseActivity; any other context makes the cast
     * throw ClassCastException.
     */
    @Override
    public void onFail() {
        ((BaseActivity) activityHolder.host.view.getContext()).closeProgressDialog();
        AppLog.logTrace(LiveImageResMessage.decodeString(""));
    }
}

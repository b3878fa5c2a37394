/*
 * Retrofit callback that only logs. A failure logs a fixed prefix plus the throwable's message.
 * Any response, including HTTP error statuses that Retrofit also delivers to onResponse, logs one
 * fixed message without reading the body.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseErrorCallback implements Callback<ResponseBody>{
    public final ScanDialog owner;

    public ResponseErrorCallback(ScanDialog context) {
        this.owner = context;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logInfo(KeypadData.decodeString("") + t.getMessage());
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AppLogger.logInfo(HoldLoanAccList.decodeString(""));
    }
}

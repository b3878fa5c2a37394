/*
 * Handles a network call whose body is never read. A response, whatever its status, is only
 * logged. A failure is logged with the exception's message appended.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoldLoanCallback implements Callback<ResponseBody> {

    public final ScanDialog owner;

    public HoldLoanCallback(ScanDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AppLogger.logInfo(HoldLoanAccList.decodeString(""));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable arg1) {
        // Inserting at 0 in an empty builder puts the decoded prefix first. A null getMessage() is
        // appended as the text "null".
        AppLogger.logInfo(new StringBuilder().insert(0, PasswordAuthResponse.decodeXorString("")).append(arg1.getMessage()).toString());
    }
}

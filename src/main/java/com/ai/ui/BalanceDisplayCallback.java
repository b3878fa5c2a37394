/*
 * Retrofit callback that, once the balance-display request gets any response, posts the chosen
 * show or hide flag to the owning fragment's view model; failures are only logged.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceDisplayCallback implements Callback<ResponseBody> {

    public final MyBankingFragment owner;
    public final boolean isDisplay;

    public BalanceDisplayCallback(MyBankingFragment owner, boolean isDisplay) {
        this.owner = owner;
        this.isDisplay = isDisplay;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // The response is not inspected, so error status codes also apply the flag; postValue
        // hands the value to the main thread.
        owner.viewModel.isDispBalance.postValue(this.isDisplay);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppLogger.logDebug(HoldLoanAccList.decodeString(""), t.getMessage());
    }
}

/*
 * Retrofit callback that closes the context's progress dialog in both outcomes, so the context
 * must be a BaseActivity.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgressCallback implements Callback<ResponseBody> {
    public final AuthStateHolder presenter;
    public final Context context;

    public ProgressCallback(AuthStateHolder presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> inquiry360Call, final Response<ResponseBody> inquiry360Response) {
        // Retrofit calls onResponse for any HTTP reply, including error statuses, so message 26
        // with arg1 0 and the HTTP status text is sent either way. A failure sends nothing.
        AuthStateHolder.sendMessageStatic(this.presenter, 26, 0, inquiry360Response.message());
        ((BaseActivity) context).closeProgressDialog();
    }

    @Override
    public void onFailure(Call<ResponseBody> inquiry360Call, Throwable t) {
        ((BaseActivity) context).closeProgressDialog();
    }
}

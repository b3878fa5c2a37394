package com.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to the confirmed ID card fields: taken (no error page in its answer), the
 * result screen ends with RESULT_OK; refused, the retake prompt shows; unsent, the network error.
 */
public class OcrUploadCallback implements Callback<ResponseBody> {
    public final DalveBexResultActivity activity;

    public OcrUploadCallback(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        activity.closeProgressDialog();
        String answer = "";
        try {
            if (response.body() != null) answer = response.body().string();
        } catch (IOException e) {
            AppLogger.logWarning(DalveBexResultActivity.tagOf(activity), e.toString());
        }
        if (response.isSuccessful() && !answer.contains("error.page")) {
            DalveBexResultActivity.requestOcrLog(activity, "", "");
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } else {
            DalveBexResultActivity.requestRetakeDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.closeProgressDialog();
        Toast.makeText(DalveBexResultActivity.contextOf(activity), R.string.net_mybank_error_01, Toast.LENGTH_SHORT).show();
    }
}

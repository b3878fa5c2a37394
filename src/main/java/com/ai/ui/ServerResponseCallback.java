package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Context;

import java.io.IOException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.welboard.CompareRate;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerResponseCallback implements Callback<ResponseBody> {
    public final AuthStateHolder api;
    public final Context context;

    public ServerResponseCallback(AuthStateHolder api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ((BaseActivity) context).closeProgressDialog();

        try {
            if (response.body() != null) {
                String body = response.body().string();

                AppLogger.logDebug("", SecureKeypad.decodeXorString("") + body + CompareRate.xorDecodeString(""));

                JSONObject jsonObject = new JSONObject(body);
                String RS_CODE = jsonObject.getJSONObject(SecureKeypad.decodeXorString("")).getJSONObject(CompareRate.xorDecodeString("")).getString(SecureKeypad.decodeXorString(""));

                // 성공이면
                if (CompareRate.xorDecodeString("").equals(RS_CODE)) {
                    AuthStateHolder.getInstance().processLoginResult(body);
                    AppConfig2.loginStatus = "";

                    // 최근 로그인 날짜 출력하기
                    String lastLoginDate = UrlEncoder.decode(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLastLoginDate());
                    if (lastLoginDate != null && lastLoginDate.trim().length() > 0 && context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(SecureKeypad.decodeXorString("") + lastLoginDate);
                    }

                    AuthStateHolder.sendMessageStatic(api, 38, 0, RS_CODE);

                    ((BaseActivity) context).startAutoLogoutTimer(513);

                    AppConfigRetrofit.getInstance().requestDataStory(
                            context,
                            CompareRate.xorDecodeString(""),
                            "",
                            UrlEncoder.lookup(SecureKeypad.decodeXorString("")),
                            LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNo(),
                            ""
                    );

                } else {
                    // 실패이면
                    String failMessage = AuthStateHolder.getInstance().processLoginResult(body);

                    DialogHelper.showAlertDialog(context, failMessage, new FinishDialogListener2(this));
                }
            } else {
                DialogHelper.showAlertDialog(context, context.getString(R.string.dialog_server_check_fail2), new FinishActivityDialogListener2(this));
            }
        } catch (IOException e) {
            DialogHelper.showAlertDialog(context, context.getString(R.string.dialog_server_check_fail2), new DialogFinishBaseActivityListener(this));
        } catch (JSONException e) {
            DialogHelper.showAlertDialog(context, context.getString(R.string.dialog_server_check_fail2), new DialogFinishListener(this));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // 실패
        ((BaseActivity) context).closeProgressDialog();

        DialogHelper.showAlertDialog(context, context.getString(R.string.dialog_server_check_fail2), new FinishAppDialogListener(this));

    }
}

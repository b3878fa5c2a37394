package com.ai.ui;

import android.content.Context;

import com.ai.obf.AuthStateHolder;
import com.ai.obf.SignHost;

import java.io.IOException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.data.main.home.ext.FavoriteMenuListArea;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The web bridge's auto login answered (SignHost's auto login): a login that the server accepts is
 * kept (AuthStateHolder) and the page's callback gets the answer; otherwise the server's message is
 * shown, and a failed connection closes the screen, as BaseActivity's auto login does.
 */
public class AutoLoginCallback2 implements Callback<ResponseBody> {
    public final SignHost bridge;
    public final Context context;
    public final String callback;

    public AutoLoginCallback2(SignHost bridge, Context context, String callback) {
        this.bridge = bridge;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() == null) {
                onFailure(call, null);
                return;
            }
            String str = response.body().string();
            String code = new JSONObject(str).getJSONObject(FavoriteMenuListArea.unmaskString(""))
                    .getJSONObject(EmptyLoanMnuData.decodeString("")).getString(FavoriteMenuListArea.unmaskString(""));
            if (EmptyLoanMnuData.decodeString("").equals(code)) {
                AuthStateHolder.getInstance().processLoginResult(str);
                bridge.callJs(callback, str);
            } else {
                String message = AuthStateHolder.getInstance().processLoginResult(str);
                AlertDialogHelper.show(context, message, (which, dialog) -> dialog.dismiss());
            }
        } catch (IOException | JSONException e) {
            AppLog.logWarning(FavoriteMenuListArea.unmaskString(""), EmptyLoanMnuData.decodeString("") + e.getMessage());
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), new BaseFinishListener(this));
    }
}

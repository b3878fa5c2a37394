/*
 * Handles the auto-login response. It reads the body, follows two nested JSON objects to a result
 * code, and compares that code with a decoded success code. On success it stores the login result,
 * starts the auto-logout timer, sends a data request with the customer number, and opens the main
 * screen for the service type in a fresh task. Any other code shows the message returned by
 * processLoginResult. A null body, a read or parse error, or a network failure shows the
 * server-check alert, whose button dismisses it and closes all activities.
 */
package kr.co.bratavex.omb.base;

import android.content.Context;
import android.content.Intent;

import com.ai.obf.AuthStateHolder;
import com.ai.ui.AppLog;
import com.ai.ui.UrlEncoder;

import java.io.IOException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.data.main.home.ext.FavoriteMenuListArea;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoLoginCallback implements Callback<ResponseBody> {

    /**
     * The activity supplies the log tag, the service type, the launch intent and the login type,
     * and it is the one closed on errors; context is used separately for alerts and strings.
     */
    public final BaseActivity activity;
    public final Context context;

    public AutoLoginCallback(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                // string() reads the whole body and closes it, so the body can be read only once;
                // an IOException here goes to the read-error branch.
                String str = response.body().string();

                AppLog.logDebug(activity.TAG, FavoriteMenuListArea.unmaskString("") + str + EmptyLoanMnuData.decodeString(""));
                // A missing key or a value of the wrong type at either level throws JSONException,
                // which goes to the parse-error branch.
                String responseCodeStr = new JSONObject(str).getJSONObject(FavoriteMenuListArea.unmaskString("")).getJSONObject(EmptyLoanMnuData.decodeString("")).getString(FavoriteMenuListArea.unmaskString(""));
                if (EmptyLoanMnuData.decodeString("").equals(responseCodeStr)) {
                    // 로그인요청 성공이면 로그인 결과를 세팅한다.
                    AuthStateHolder.getInstance().processLoginResult(str);
                    activity.startAutoLogoutTimer(513);
                    // The customer number comes from a chain of getters on the LoginResponse
                    // singleton. A null link in that chain throws NullPointerException, which none
                    // of the catches here handle.
                    AppConfigRetrofit.getInstance().requestDataStory(context, FavoriteMenuListArea.unmaskString(""), "", UrlEncoder.encodeValue(EmptyLoanMnuData.decodeString("")), LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNo(), "");

                    Class<?> cls;
                    // Any service type other than WELBANK opens the MyData main screen.
                    if(activity.serviceType == activity.WELBANK) {
                        cls = MainActivity.class;
                    } else {
                        cls = MyDataMainActivity.class;
                    }

                    // 로그인 성공 Main 화면 stack 제거
                    Intent intent = new Intent(activity, cls);
                    // Forwards the launching intent's INTENT_PUSH flag, or false when that extra
                    // is absent.
                    intent.putExtra("", activity.getIntent().getBooleanExtra("INTENT_PUSH", false));
                    // CLEAR_TASK takes effect only together with NEW_TASK, which is why both are
                    // set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("", true);
                    intent.putExtra("", activity.scvm.registedLoginType);
                    activity.startActivity(intent);
                } else {
                    // For a non-success code, the string returned by processLoginResult is the
                    // alert text; the handler only dismisses the alert, so the current activity
                    // stays open.
                    String message = AuthStateHolder.getInstance().processLoginResult(str);
                    AlertDialogHelper.show(context, message, (which, dialog) -> dialog.dismiss());
                }
            } else {
                // 서버 연결실패
                AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), (which, dialog) -> {
                    // The handler ignores which button was pressed, so any press dismisses the
                    // alert and closes every activity.
                    dialog.dismiss();
                    activity.finishActivityAll();
                });
            }
        } catch (IOException ioe) {
            // 입출력 처리 중 오류 발생
            AppLog.logWarning(FavoriteMenuListArea.unmaskString(""), EmptyLoanMnuData.decodeString("") + ioe.getMessage());
            // A read error ends the same way as a null body.
            AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), (which, dialog) -> {
                    dialog.dismiss();
                    activity.finishActivityAll();
                });
        } catch (JSONException jsonEx) {
            // 서버로부트 입력받은 데이터가 JSON형식이 잘못되거나 파싱 중 예외
            AppLog.logWarning(FavoriteMenuListArea.unmaskString(""), EmptyLoanMnuData.decodeString("") + jsonEx.getMessage());
            AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), (which, dialog) -> {
                    dialog.dismiss();
                    activity.finishActivityAll();
                });
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure such as a lost connection or a timeout gets the same alert and the
        // same shutdown as a null body.
        AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), (which, dialog) -> {
                    dialog.dismiss();
                    activity.finishActivityAll();
                });
    }
}

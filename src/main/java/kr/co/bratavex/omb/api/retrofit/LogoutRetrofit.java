/*
 * Resets local login state and then asks the server to log out. Cookies and the logged-in flag are
 * cleared before any network traffic, then a logout URL is chosen by mode: a decoded default for
 * MDS or normal mode, replaced by a URL from AppConfigData when one is present. The request runs
 * asynchronously, and its callback clears the session on both a reply and a network failure, so
 * local state is reset whatever the server answers. Only a reply with the expected result code
 * copies its message into LogoutData and reaches onSuccess.
 */
package kr.co.bratavex.omb.api.retrofit;

import android.content.Context;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppLogger;
import com.ai.ui.ConnectionState;
import com.google.gson.Gson;

import java.io.IOException;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.LogoutData;
import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutRetrofit {

    private final String TAG = "";
    private static LogoutRetrofit instance;

    public interface OnLogoutListener {
        void onSuccess();
        void onFail();
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static LogoutRetrofit getInstance() {
        if (instance == null) {
            instance = new LogoutRetrofit();
        }
        return instance;
    }

    private LogoutRetrofit() {

    }

    public void requestLogout(Context context, final OnLogoutListener onLogoutListener) {
        // 쿠키 삭제
        AppGlobalData.getInstance().initCookie();
        AppConfig2.loggedIn = false;

        String baseUrl;
        String subUrl;

        baseUrl = AppConfig2.baseUrl;

        if (AppConfig2.isMdsMode()) {

            AppLogger.logDebug(TAG, ConnectionState.reverseXor((Object)""));

            subUrl = ResCommon.decodeString("");
            // 동적으로 MDS 정보 받아오기
            if (AppConfigData.getInstance().getMsg() != null && AppConfigData.getInstance().getAppRequestMDSInfo() != null && AppConfigData.getInstance().getAppRequestMDSInfo().getMds_logout_url() != null) {
                subUrl = "" + AppConfigData.getInstance().getAppRequestMDSInfo().getMds_logout_url();
                AppLogger.logDebug(TAG, ConnectionState.reverseXor((Object)"") + subUrl);
            }

        } else { // 일반 사용자

            AppLogger.logDebug(TAG, ResCommon.decodeString(""));

            subUrl = ConnectionState.reverseXor((Object)"");
            //일반환경 로그아웃 url 동적으로 변경한다.
            if (AppConfigData.getInstance().getMsg() != null && AppConfigData.getInstance().getAPP_REQUEST_INFO() != null && AppConfigData.getInstance().getAPP_REQUEST_INFO().getLogout_url() != null) {
                subUrl = "" + AppConfigData.getInstance().getAPP_REQUEST_INFO().getLogout_url();
                AppLogger.logDebug(TAG, ResCommon.decodeString("") + subUrl);
            }
        }

        AppLogger.logWarning(TAG, ConnectionState.reverseXor((Object)"") + baseUrl + subUrl);

        Call<ResponseBody> res = CommonAPIService.getRetrofit().getSubUrl(subUrl);
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    AppLogger.logWarning(TotLoanList.decodeString(""), LiveImageResBody.decodeString(""));

                    // The session is cleared and then set to a decoded constant before the body is
                    // examined, so this happens for every HTTP reply, error statuses included.
                    AppConfig2.clearSession();

                    AppConfig2.setSession(TotLoanList.decodeString(""));

                    AppLogger.logTrace(LiveImageResBody.decodeString("") + response.raw() + TotLoanList.decodeString(""));

                    if (response.body() != null) {
                        String raw = response.body().string();
                        AppLogger.logVerbose(TAG, raw);

                        JSONObject totalObj = new JSONObject(raw);
                        // A missing key at either level throws JSONException and ends in onFail,
                        // even though the session was already reset above.
                        String resultCode = totalObj.getJSONObject(LiveImageResBody.decodeString("")).getJSONObject(TotLoanList.decodeString("")).getString(LiveImageResBody.decodeString(""));

                        if (TotLoanList.decodeString("").equals(resultCode)) { // 정상처리

                            Gson gson = new Gson();
                            LogoutData dataSet = gson.fromJson(raw, LogoutData.class);

                            LogoutData.getInstance().setMsg(dataSet.getMsg());

                            if (onLogoutListener != null) {
                                onLogoutListener.onSuccess();
                            }

                            return;

                        }
                    }
                } catch (JSONException e) {
                    AppLogger.logWarning(LiveImageResBody.decodeString(""), TotLoanList.decodeString(""));
                } catch (IOException e) {
                    AppLogger.logWarning(LiveImageResBody.decodeString(""), TotLoanList.decodeString(""));
                } catch(IllegalArgumentException e){
                    AppLogger.logWarning(LiveImageResBody.decodeString(""), TotLoanList.decodeString(""));
                }

                // 여기로 왔다면 에러
                if (onLogoutListener != null) {
                    onLogoutListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppLogger.logWarning(LiveImageResBody.decodeString("") , TotLoanList.decodeString(""));

                // On a network failure the session is cleared but not set again, unlike the reply
                // path.
                AppConfig2.clearSession();
                // 에러
                if (onLogoutListener != null) {
                    onLogoutListener.onFail();
                }
            }
        });
    }
}

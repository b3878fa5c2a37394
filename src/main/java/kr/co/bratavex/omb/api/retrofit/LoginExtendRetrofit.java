/*
 * Sends a token-bearing request and reports the outcome through a two-method listener.
 * processLoginExtend joins configured and decoded URL parts with the current token, enqueues the
 * call asynchronously and returns at once. When a reply carries the expected result code, its
 * message is copied into the LogoutData singleton and onSuccess runs; every other outcome runs
 * onFail.
 */
package kr.co.bratavex.omb.api.retrofit;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppLogger;
import com.ai.ui.AppUtils;
import com.ai.obf.AuthStateHolder;
import com.ai.ui.StringDecoder;
import com.google.gson.Gson;

import java.io.IOException;

import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.data.LogoutData;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.welboard.StateInfo;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginExtendRetrofit {

    private final String TAG = "";
    private static LoginExtendRetrofit instance;

    public interface OnLoginExtendListener {
        void onSuccess();
        void onFail();
    }

    /**
     * The first call creates the single instance and later calls return it; the private
     * constructor keeps other code from making more.
     */
    public static LoginExtendRetrofit getInstance() {
        if (instance == null) {
            instance = new LoginExtendRetrofit();
        }
        return instance;
    }

    private LoginExtendRetrofit() {

    }

    public void processLoginExtend(final OnLoginExtendListener onLoginExtendListener) {

        String baseUrl = AppConfig2.baseUrl;
        String subUrl = AppConfig2.restSuffix;
        String subUrl2 = CheckCustomerCode.decodeXorString("");
        final String trCode = "";
        // The token is read when this method runs, so each call uses the token current at that
        // moment, after a decoded prefix.
        final String token = AppUtils.xorDecode((Object)"") + AuthStateHolder.getInstance().getToken();

        // The parts are joined with no separators, so each part must already carry any slash or
        // query syntax it needs.
        String callSubUrl = baseUrl + subUrl + subUrl2 + trCode + token;

        AppLogger.logVerbose(TAG, CheckCustomerCode.decodeXorString("") + callSubUrl);

        Call<ResponseBody> res = CommonAPIService.getRetrofit().getSubUrl(callSubUrl);
        res.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    AppLogger.logTrace(StringDecoder.decodeXor((Object)"") + response.raw() + StateInfo.decodeString(""));

                    if (response.body() != null) {
                        // The body can be read only once, so raw is kept and reused for both the
                        // JSON check and the Gson mapping.
                        String raw = response.body().string();
                        AppLogger.logVerbose(TAG, raw);

                        JSONObject totalObj = new JSONObject(raw);
                        // The code sits two objects deep; a missing key throws JSONException,
                        // which ends in onFail.
                        String resultCode = totalObj.getJSONObject(StringDecoder.decodeXor((Object)"")).getJSONObject(StateInfo.decodeString("")).getString(StringDecoder.decodeXor((Object)""));

                        if (StateInfo.decodeString("").equals(resultCode)) { // 정상처리

                            Gson gson = new Gson();
                            LogoutData dataSet = gson.fromJson(raw, LogoutData.class);

                            LogoutData.getInstance().setMsg(dataSet.getMsg());

                            if (onLoginExtendListener != null) {
                                onLoginExtendListener.onSuccess();
                            }

                            // Returning here skips the onFail call below, which every other path
                            // through onResponse reaches, including a null body and a non-matching
                            // code.
                            return;

                        }
                    }
                } catch (JSONException e) {
                    AppLogger.logWarning(StringDecoder.decodeXor((Object)""), StateInfo.decodeString(""));
                } catch (IOException e) {
                    AppLogger.logWarning(StringDecoder.decodeXor((Object)""), StateInfo.decodeString(""));
                } catch(IllegalArgumentException e){
                    AppLogger.logWarning(StringDecoder.decodeXor((Object)""), StateInfo.decodeString(""));
                }

                // 여기로 왔다면 에러
                if (onLoginExtendListener != null) {
                    onLoginExtendListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // 에러
                if (onLoginExtendListener != null) {
                    onLoginExtendListener.onFail();
                }
            }
        });
    }
}

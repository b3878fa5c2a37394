/*
 * Sends a report about detected apps to the server and passes the outcome to a listener. The
 * request body is a JSON object built from the device id, SDK version, app id and package name. It
 * also holds two arrays, filled from the FakeFinderData list according to each entry's appType.
 * The POST is queued asynchronously through CommonAPIService. onSuccess is called only after a
 * response body has been read and logged and recordSuccess has run, and every other path ends in
 * onFail. getInstance creates the single instance on first use.
 */
package kr.co.bratavex.omb.api.retrofit;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppLogger;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.main.home.ext.MsgAllListMap;
import kr.co.bratavex.omb.data.model.EventBannerList;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FakeFinderRetrofit {

    private final String TAG = "";

    private static FakeFinderRetrofit instance;

    public void setFakeFinderResult(String deviceid, ArrayList<FakeFinderData> data, String sdkVersion, String packageName, String appId, OnServerCheckListener listener) {
        JSONObject json = new JSONObject();
        final OnServerCheckListener onServerCheckListener = listener;
        try {
            json.put(MsgAllListMap.unmaskString(""), deviceid);
            json.put(PersonMsgDataList.xorDecode(""), sdkVersion);
            json.put(MsgAllListMap.unmaskString(""), appId);
            JSONArray jsonRoot = new JSONArray();
            JSONArray jsonApkArray = new JSONArray();
            // Entries with appType 0 add three fields to jsonRoot, and appType 1 adds two fields
            // to jsonApkArray. Other types are skipped, so types [0, 1, 2] put one entry in each
            // array and drop the third.
            for(int i = 0; i < data.size(); i++) {
                JSONObject jsonArray = new JSONObject();
                if(data.get(i).getAppType() == 0) {
                    jsonArray.put(PersonMsgDataList.xorDecode(""), data.get(i).getAppPackageName());
                    jsonArray.put(MsgAllListMap.unmaskString(""), data.get(i).getAppPackageId());
                    jsonArray.put(PersonMsgDataList.xorDecode(""), data.get(i).getReasonCode());
                    jsonRoot.put(jsonArray);
                } else if(data.get(i).getAppType() == 1) {
                    jsonArray.put(MsgAllListMap.unmaskString(""), data.get(i).getAppPackageName());
                    jsonArray.put(PersonMsgDataList.xorDecode(""), data.get(i).getAppPackageId());
                    jsonApkArray.put(jsonArray);
                }
            }
            json.put(MsgAllListMap.unmaskString(""), jsonRoot);
            json.put(PersonMsgDataList.xorDecode(""), packageName);
            json.put(MsgAllListMap.unmaskString(""), jsonApkArray);
        } catch (JSONException e) {
            AppLogger.logInfo(PersonMsgDataList.xorDecode("") + e.getMessage());
        }
        RequestBody body = RequestBody.create(MediaType.parse(MsgAllListMap.unmaskString("")), json.toString());
        Call<ResponseBody> call = CommonAPIService.getRetrofit().requestFakeFinder(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for an unsuccessful HTTP status, so an error
                    // response is reported as onFail.
                    if(response.body() == null) {
                        if(onServerCheckListener != null) {
                            onServerCheckListener.onFail();
                        }
                        return;
                    }
                    // string() reads the whole body and can throw IOException. URLDecoder.decode
                    // can throw IllegalArgumentException on a bad escape, or
                    // UnsupportedEncodingException, which is a kind of IOException.
                    String responseBody = response.body().string();
                    AppLogger.logVerbose(TAG, URLDecoder.decode(responseBody, EventBannerList.decodeString("")));
                    AppConfig2.recordSuccess(WelBoardMyInfo.decodeString(""));
                    // The early return skips the onFail below. With a null listener, control falls
                    // through to that check, which also does nothing.
                    if(onServerCheckListener != null) {
                        onServerCheckListener.onSuccess();
                        return;
                    }
                } catch (IOException e) {
                    AppLogger.logWarning(EventBannerList.decodeString(""), WelBoardMyInfo.decodeString(""));
                } catch (NullPointerException e) {
                    AppLogger.logWarning(EventBannerList.decodeString(""), WelBoardMyInfo.decodeString(""));
                } catch (IllegalArgumentException e) {
                    AppLogger.logWarning(EventBannerList.decodeString(""), WelBoardMyInfo.decodeString(""));
                }
                if(onServerCheckListener != null) {
                    onServerCheckListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(onServerCheckListener != null) {
                    onServerCheckListener.onFail();
                }
            }
        });

    }

    /**
     * The instance is created on the first call and the same one is returned after that.
     */
    public static FakeFinderRetrofit getInstance() {
        if(instance == null) {
            instance = new FakeFinderRetrofit();
        }
        return instance;
    }
    public interface OnServerCheckListener {
        void onSuccess();
        void onFail();
    }
}

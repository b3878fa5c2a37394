/*
 * Fetches a configuration document over Retrofit and reports the outcome to a listener as success
 * or failure. getScTanentConfig joins its url and configPath arguments with fixed pieces into a
 * relative path, logs the full address, and queues an asynchronous request. The callback reads the
 * body, URL-decodes it, parses it as JSON and checks a flag two objects deep. Only a matching flag
 * yields onSuccess; network errors, parse errors, a non-matching flag and a listener that throws
 * all end in onFail. One shared instance comes from getInstance.
 */
package kr.co.bratavex.omb.api.retrofit;

import android.content.Context;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppLogger;
import com.ai.ui.FaceprintEngine;
import com.ai.ui.IntentReader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.welboard.StateInfo;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScTanentRetrofit {
    private final String TAG = "";

    private static ScTanentRetrofit instance = null;

    public void getScTanentConfig(Context context, String url, String configPath, final kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit.OnScTanentListener onScTanentListener) {
        String tenantPlus = AppConfig2.baseUrl;
        String securFixUrl = FakeFinderData.restoreText("");

        String basePath = "";
        // This relative path is what getSubUrl receives. basePath is empty, so it is url,
        // securFixUrl and configPath in that order.
        String veryRestfulUrl = new StringBuilder().insert(0, basePath).append(url).append(securFixUrl).append(configPath).toString();

        String clearUrl = new StringBuilder().insert(0, IntentReader.xorDecode("")).append(tenantPlus).append(veryRestfulUrl).toString();
        AppLogger.logVerbose(TAG, clearUrl);

        CommonAPIService.getRetrofit().getSubUrl(veryRestfulUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(onScTanentListener != null){
                    onScTanentListener.onFail();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    AppLogger.logWarning(StateInfo.decodeString(""));

                    // Retrofit leaves body() null for non-2xx responses, so those end here as
                    // failures without any parsing.
                    if(response.body() == null){
                        if (onScTanentListener != null) onScTanentListener.onFail();
                        return;
                    }

                    // string() consumes the body, so it can be read only once; everything below
                    // works on this copy.
                    String body = response.body().string();

                    try {
                        String characterSet = FaceprintEngine.decodeString("");
                        body = URLDecoder.decode(body, characterSet);
                    }catch (UnsupportedEncodingException e){
                        String prefix = StateInfo.decodeString("");
                        AppLogger.logInfo(new StringBuilder().insert(0, prefix).append(e).toString());
                    }

                    AppLogger.logVerbose("", body);

                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject bodyObject = jsonObject.getJSONObject(FaceprintEngine.decodeString(""));

                    JSONObject headerObject = bodyObject.getJSONObject(StateInfo.decodeString(""));
                    String flag = headerObject.getString(FaceprintEngine.decodeString(""));

                    // Any other flag value skips this block and reaches onFail at the end.
                    if(StateInfo.decodeString("").equals(flag)) {
                        try {
                            if (onScTanentListener != null) onScTanentListener.onSuccess(response, jsonObject);
                            return;
                        } catch (NullPointerException e) {
                            AppLogger.logWarning(FaceprintEngine.decodeString(""), StateInfo.decodeString(""));
                        } catch (IllegalStateException e) {
                            AppLogger.logWarning(FaceprintEngine.decodeString(""), StateInfo.decodeString(""));
                        }
                    }
                } catch (JSONException e) {
                    String logPrefix = FaceprintEngine.decodeString("");
                    String loadType = StateInfo.decodeString("");
                    AppLogger.logWarning(logPrefix, loadType);
                } catch (IOException e) {
                    String logPrefix = FaceprintEngine.decodeString("");
                    String loadType = StateInfo.decodeString("");
                    AppLogger.logWarning(logPrefix, loadType);
                }

                if (onScTanentListener != null) onScTanentListener.onFail();
            }
        });
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor makes this the only way to get one.
     */
    public static ScTanentRetrofit getInstance(){
        if(instance == null){
            instance = new ScTanentRetrofit();
        }

        return instance;
    }

    private ScTanentRetrofit(){
    }


    /**
     * Same position-based XOR as in PersonMsgDataList, but with key 79 for the last character and
     * every second one before it, and 'n' (110) for the rest.
     */
    public static String xorDecode(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] cArr = new char[length];
        int i10 = length - 1;
        while (i10 >= 0) {
            char charAt = str.charAt(i10);
            int i11 = i10 - 1;
            cArr[i10] = (char) (charAt ^ 79);
            if (i11 < 0) {
                break;
            }
            i10 = i11 - 1;
            cArr[i11] = (char) (str.charAt(i11) ^ 'n');
        }
        return new String(cArr);
    }

    /**
     * onSuccess receives the whole parsed document, not only the nested object whose flag was
     * checked. onFail carries no reason, so callers cannot tell the failure paths apart.
     */
    public interface OnScTanentListener {
		void onSuccess(Response<ResponseBody> response, JSONObject jsonObject);
		void onFail();
	}

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decodeString(Object value) {
        return xorDecode(value);
    }

    /** The same decoder as xorDecode, under the name its callers use. */
    public static String decodeText(Object value) {
        return xorDecode(value);
    }
}

package kr.co.bratavex.omb.api.retrofit.core;

import java.util.concurrent.TimeUnit;

import kr.co.bratavex.omb.api.retrofit.core.cookie.CookieHandler;
import kr.co.bratavex.omb.api.retrofit.core.interceptor.UserAgentInterceptor;
import kr.co.bratavex.omb.config.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The base of the app's Retrofit services: one client for the server that the settings name
 * (AppConfig.baseUrl), sharing the WebView's cookies (CookieHandler) and sending the app's user
 * agent (UserAgentInterceptor). Bodies come back as they are, as text, or from JSON.
 */
public class APIAdapter {

    private static final long TIMEOUT_SECONDS = 70L;

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /** The service interface's implementation, on a client for the current server address. */
    protected static synchronized Object retrofit(Class<?> service) {
        String baseUrl = AppConfig.baseUrl.endsWith("/") ? AppConfig.baseUrl : AppConfig.baseUrl + "/";
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .cookieJar(new CookieHandler())
                    .addInterceptor(new UserAgentInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeString(Object value) {
        return (String) value;
    }
}

/*
 * Adds a user-agent value built from the application context as a header on every outgoing
 * request, logs it, and passes the request on down the OkHttp chain.
 */
package kr.co.bratavex.omb.api.retrofit.core.interceptor;

import com.ai.ui.AppLogger;
import com.ai.ui.UrlEncoder;

import java.io.IOException;

import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String secureSuffix = SecureKeypad.decodeXorString("");
        String secureSuffix2 = AppGlobalData.xorDecode("");
        String userAgent = UrlEncoder.getUserAgent(WBApplication.getInstance().getApplicationContext());

        Request originalRequest = chain.request();

        // addHeader appends rather than replaces, so a request that already carries this header
        // ends up with two values.
        Request requestWithUserAgent = originalRequest.newBuilder()
                .addHeader(secureSuffix, userAgent)
                .build();

        // Request.header returns the last value of the named header, or null when the request has
        // none.
        AppLogger.logDebug(secureSuffix2, new StringBuilder().insert(0, secureSuffix)
                .append(requestWithUserAgent.header(secureSuffix2))
                .append(SecureKeypad.decodeXorString("")).toString());

        return chain.proceed(requestWithUserAgent);
    }
}

/*
 * Bridges OkHttp's cookie handling to the Android WebView CookieManager, so cookies from HTTP
 * responses and from web pages share one store.
 */
package kr.co.bratavex.omb.api.retrofit.core.cookie;

import android.webkit.CookieManager;

import com.ai.ui.UrlEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieHandler implements CookieJar {
    private CookieManager cookieManager = CookieManager.getInstance();

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        String cookieString = cookieManager.getCookie(url.toString());
        UrlEncoder.setEnabled(false);
        if (cookieString == null || cookieString.isEmpty())
            return Collections.emptyList();

        // The stored string holds all cookies for the URL on one line. Each piece is parsed
        // against the request URL, which supplies the domain and path that the piece lacks.
        String[] cookieHeaders = cookieString.split(FloorBannerMap.unmaskString(""));
        List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);
        for (String header : cookieHeaders) {
            cookies.add(Cookie.parse(url, header));
        }
        return cookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each cookie is stored under the full request URL in Set-Cookie form, and CookieManager
        // then applies its own domain and path rules.
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }


}

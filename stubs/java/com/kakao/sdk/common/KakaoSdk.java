/*
 * Stand-in for the Kakao SDK's KakaoSdk (com.kakao.sdk:v2-common, not served here): the app's call
 * only. It keeps the app key it is started with; there is no Kakao service to reach.
 */
package com.kakao.sdk.common;

import android.content.Context;

public final class KakaoSdk {

    private static String appKey;

    private KakaoSdk() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }
}

/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class KakaoCustomTabsClient {

    public static final KakaoCustomTabsClient INSTANCE = new KakaoCustomTabsClient();

    private KakaoCustomTabsClient() {
    }

    public void openWithDefault(Context context, Uri uri) {
        open(context, uri);
    }

    public void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

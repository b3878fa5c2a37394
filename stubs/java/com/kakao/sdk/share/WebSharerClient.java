/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.share;

import android.net.Uri;

import com.kakao.sdk.template.model.FeedTemplate;

public class WebSharerClient {

    private static final WebSharerClient INSTANCE = new WebSharerClient();

    public static WebSharerClient getInstance() {
        return INSTANCE;
    }

    /** The address to share in the browser: the feed's own address. */
    public Uri makeDefaultUrl(FeedTemplate template) {
        return Uri.parse(template.content.link.webUrl);
    }
}

/*
 * Stand-in for the Kakao SDK (share and template modules, not served here): the app's calls only.
 * There is no Kakao service to reach: a share goes to the KakaoTalk app when one is installed, or
 * to the shared address in the browser.
 */
package com.kakao.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kakao.sdk.template.model.FeedTemplate;

public class ShareClient {

    static final String TALK_PACKAGE = "com.kakao.talk";
    private static final ShareClient INSTANCE = new ShareClient();

    /** Hears the result of a share: the intent that opens KakaoTalk, or the error. */
    public interface Callback {
        Object invoke(SharingResult result, Throwable error);
    }

    public static ShareClient getInstance() {
        return INSTANCE;
    }

    public boolean isKakaoTalkSharingAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(TALK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The intent that hands the feed's title and address to KakaoTalk. */
    public void shareDefault(Context context, FeedTemplate template, Callback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(TALK_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, template.content.title)
                .putExtra(Intent.EXTRA_TEXT, template.content.link.webUrl);
        callback.invoke(new SharingResult(intent), null);
    }
}

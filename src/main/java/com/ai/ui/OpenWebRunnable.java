/*
 * Starts WebActivity with a URL made of the base URL plus either the test or the live path and
 * page, chosen by AppConfig2.isTestServer().
 */
package com.ai.ui;

import android.content.Intent;

import kr.co.bratavex.omb.data.model.ToastInfo;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * 서버 종류에 맞는 URL을 붙여 WebActivity를 연다.
 */
public class OpenWebRunnable implements Runnable {
    public final ActivityResultHandler host;

    public OpenWebRunnable(ActivityResultHandler ref) {
        host = ref;
    }

    @Override
    public void run() {
        AppLogger.logDebug(ResourceUtils.decodeText((Object) ""), ToastInfo.decodeXorString(""));

        // The owner's view context both builds the intent and launches it, so that view must still
        // have a usable context when this runs.
        Intent intent = new Intent(host.owner.view.getContext(), WebActivity.class);

        String url;
        if (AppConfig2.isTestServer()) {
            // The parts are joined with no separator, so each configured piece must carry its own
            // slashes.
            url = AppConfig2.webBaseUrl +
                    AppConfig2.testWebPath +
                    AppConfig2.testWebPage;
        } else {
            url = AppConfig2.webBaseUrl +
                    AppConfig2.webPath +
                    AppConfig2.webPage;
        }

        intent.putExtra("", url);
        host.owner.view.getContext().startActivity(intent);
    }
}

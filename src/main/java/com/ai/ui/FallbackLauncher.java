/*
 * Runnable that opens WebActivity from the owner's host view context. It passes a URL built from
 * AppConfig2's prefix and one of two path and suffix pairs, chosen by isAltUrl.
 */
package com.ai.ui;

import android.content.Intent;

import kr.co.bratavex.omb.data.bridge.SMSReceiveData;
import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;
import kr.co.bratavex.omb.view.web.WebActivity;

public class FallbackLauncher implements Runnable {
    public final ActivityResultHandler owner;

    @Override
    public void run() {
        AppLogger.logDebug( TotAsetList.decodeString("") ,SMSReceiveData.decodeXorString(""));
        Intent intent = new Intent(owner.host.view.getContext(), WebActivity.class);

        // Each URL is prefix, path and suffix joined in that order; the A pair is used when
        // isAltUrl returns true, the B pair otherwise.
        intent.putExtra("", AppConfig2.isAltUrl()
                ? AppConfig2.urlPrefix + AppConfig2.urlPathA + AppConfig2.urlSuffixA
                : AppConfig2.urlPrefix + AppConfig2.urlPathB + AppConfig2.urlSuffixB);
        owner.host.view.getContext().startActivity(intent);

    }

    public FallbackLauncher(ActivityResultHandler owner) {
        this.owner = owner;
    }
}

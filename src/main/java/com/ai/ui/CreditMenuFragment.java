/*
 * Web-based tab screen for the credit menu. onValue loads the credit menu URL from AppConfigData
 * into the binding's WebView, and getTabIndex reports the tab number taken from the CREDIT menu
 * id.
 */
package com.ai.ui;

import android.os.Bundle;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.main.MainViewModel;

public class CreditMenuFragment extends BaseWebActivity implements TabPageLoader {

    @Override
    public void onValue(String tab) {
        try {
            // The URL is logged even when the binding is null and the load below is skipped.
            AppLogger.logError(TimeStampUtil.decodeString(""), UrlEncoder.prefixUrl(AppConfigData.getInstance().getAppRequestMDSInfo().getCredit_menuid()));

            if (null != binding) {
                this.binding.webview.loadUrl(UrlEncoder.prefixUrl(AppConfigData.getInstance().getAppRequestMDSInfo().getCredit_menuid()));
            }
        } catch (NullPointerException e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public int getTabIndex() {
        // Integer.parseInt throws NumberFormatException if the menu id is not numeric.
        return Integer.parseInt(MainViewModel.SELECT_GNB.CREDIT.menuId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both flags are assigned before super.onCreate runs.
        this.hasGnb = true;
        this.hasTabs = true;
        super.onCreate(bundle);
    }
}

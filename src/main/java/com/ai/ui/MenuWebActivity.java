/*
 * Web activity for the menu tab. It turns on the navigation bar and tabs before base setup,
 * reports its tab index from the MENU code, and loads the service menu URL whenever a tab value
 * arrives.
 */
package com.ai.ui;

import android.os.Bundle;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.main.MainViewModel;

public class MenuWebActivity extends BaseWebActivity implements TabPageLoader {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate so they are already in place while the base
        // class sets up the screen.
        this.hasGnb = true;
        this.hasTabs = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTabIndex() {
        return Integer.parseInt(MainViewModel.SELECT_GNB.MENU.code);
    }

    @Override
    public void onValue(String tab) {
        try {
            // The credit menu URL is only logged; the service menu URL is the one loaded. If the
            // config chain is missing, the NullPointerException is caught and logged.
            AppLog.logMessage(AppUtils.xorDecode((Object) ""), UrlEncoder.buildMenuUrl(AppConfigData.getInstance().getAppRequestMDSInfo().getCredit_menuid()));
            if (this.binding != null) {
                this.binding.webview.loadUrl(UrlEncoder.buildMenuUrl(AppConfigData.getInstance().getAppRequestMDSInfo().getService_menuid()));
            }
        } catch (NullPointerException e) {
            AppLog.logException(e);
        }
    }
}

/*
 * Web tab for recommended products. onValue maps the tab values "1", "2" and "3" to menu ids from
 * the app's MDS configuration and loads the encoded result into the web view. onCreate sets hasGnb
 * and hasTabs before the base class setup runs. getTabIndex reports the RECOMMEND index.
 */
package com.ai.ui;

import android.os.Bundle;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.main.MainViewModel;

/* 추천상품 */
public class RecommendFragment extends BaseWebActivity implements TabPageLoader {

    public static final String TAB_1 = "1";
    public static final String TAB_2 = "2";
    public static final String TAB_3 = "3";

    @Override
    public void onValue(String tab) {
        try {
            String menuId;
            switch (tab) {
                case TAB_1:
                    menuId = AppConfigData.getInstance().getAppRequestMDSInfo().getRecommendation_menuId_tab1();
                    break;
                case TAB_2:
                    menuId = AppConfigData.getInstance().getAppRequestMDSInfo().getRecommendation_menuId_tab2();
                    break;
                case TAB_3:
                    menuId = AppConfigData.getInstance().getAppRequestMDSInfo().getRecommendation_menuId_tab3();
                    break;
                default:
                    // Any other tab value falls back to tab 2's menu when serviceState is
                    // "NO_MEMBER", and to tab 1's menu otherwise.
                    menuId = serviceState.equals("NO_MEMBER") ? AppConfigData.getInstance().getAppRequestMDSInfo().getRecommendation_menuId_tab2() : AppConfigData.getInstance().getAppRequestMDSInfo().getRecommendation_menuId_tab1();
                    break;
            }
            // If the binding does not exist yet, the chosen menu id is dropped and nothing loads.
            if (binding != null) {
                binding.webview.loadUrl(UrlEncoder.encodeUrl(menuId));
            }
        } catch (NullPointerException e) {
            AppLog.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the base class's own onCreate sees them.
        hasGnb = true;
        hasTabs = true;
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getTabIndex() {
        // parseInt throws NumberFormatException if the RECOMMEND index text is not a decimal
        // integer.
        return Integer.parseInt(MainViewModel.SELECT_GNB.RECOMMEND.index);
    }
}

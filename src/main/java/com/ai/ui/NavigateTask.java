/*
 * Runnable that routes a navigation request from the web bridge to a native screen. It clears the
 * pending link, then compares menuType with two decoded values. Each matching branch shows a
 * progress dialog and, depending on MyData mode, does one of three things: runs the SignHost login
 * flow, passes the URL value as a GNB code to a context that is a GnbSelectListener, or starts
 * MainActivity or MyDataMainActivity. The two branches swap which mode leads to the login flow.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class NavigateTask implements Runnable {
    public final SignHost bridge;
    public final String url;
    public final String menuType;
    public final String extraData;

    public NavigateTask(SignHost bridge, String url, String menuType, String extraData) {
        this.bridge = bridge;
        this.url = url;
        this.menuType = menuType;
        this.extraData = extraData;
    }

    @Override
    public void run() {
        // The pending link is cleared on every run, whether or not a branch matches.
        AppGlobals.pendingLink = "";
        String val = this.url;
        // A null or empty menuType, or one matching neither decoded value, does nothing beyond
        // that clearing.
        if (this.menuType != null && !this.menuType.isEmpty()) {
            if ("".equals(val)) {
                val = "";
            }
            // In both branches the WebView's context must be a BaseActivity so the progress dialog
            // can be shown.
            if (this.menuType.equals(MktGuideInfo.decodeString(""))) {
                ((BaseActivity) this.bridge.webView.getContext()).showProgressDialog();
                // In MyData mode this menu type always goes through the login flow, even when the
                // context could select the tab itself.
                if (AppGlobals.isMyDataMode()) {
                    SignHost.invokeLoginFlow(this.bridge, this.bridge.webView.getContext(), this.menuType, val, this.extraData, "");
                } else if (this.bridge.webView.getContext() instanceof GnbSelectListener) {
                    ((GnbSelectListener) this.bridge.webView.getContext()).onSelect(MainViewModel.SELECT_GNB.fromCode(val), this.extraData, false);
                } else {
                    SignHost.invokeStartActivity(this.bridge, MainActivity.class, val, this.extraData, "");
                }
            } else if (this.menuType.equals(HomeResponse.decodeXorString(""))) {
                BaseActivity activity = (BaseActivity) this.bridge.webView.getContext();
                activity.showProgressDialog();
                // Here the roles flip: MyData mode navigates directly, and the login flow runs
                // only outside it.
                if (AppGlobals.isMyDataMode()) {
                    if (this.bridge.webView.getContext() instanceof GnbSelectListener) {
                        ((GnbSelectListener) this.bridge.webView.getContext()).onSelect(MainViewModel.SELECT_GNB.fromCode(val), this.extraData, false);
                    } else {
                        SignHost.invokeStartActivity(this.bridge, MyDataMainActivity.class, val, this.extraData, "");
                    }
                } else {
                    SignHost.invokeLoginFlow(this.bridge, this.bridge.webView.getContext(), this.menuType, val, this.extraData, "");
                }
            }
        }
    }
}

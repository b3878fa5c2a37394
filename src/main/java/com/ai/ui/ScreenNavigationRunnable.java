package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class ScreenNavigationRunnable implements Runnable {
    public final SignHost host;
    public final String tabName;
    public final String stateCode;
    public final String extraData;
    public final String extraInfo;

    public ScreenNavigationRunnable(SignHost host, String tabName, String stateCode, String extraData,
                             String extraInfo) {
        this.host = host;
        this.tabName = tabName;
        this.stateCode = stateCode;
        this.extraData = extraData;
        this.extraInfo = extraInfo;
    }

    @Override
    public void run() {
        AppConfig2.pendingLink = "";

        String tabName = this.tabName;
        if (stateCode != null && !stateCode.isEmpty()) {
            tabName = "".equals(tabName) ? "" : tabName;
            if (stateCode.equals(StateInfo.decodeString(""))) {
                ((BaseActivity) host.webView.getContext()).showProgressDialog();

                if (AppConfig2.isMyDataUser()) {
                    SignHost.invokeLoginFlow(host, host.webView.getContext(), stateCode, tabName,
                            extraData, extraInfo);
                } else {
                    if (host.webView.getContext() instanceof GnbSelectListener) {
                        ((GnbSelectListener) host.webView.getContext()).onSelect(MainViewModel.SELECT_GNB.fromName(tabName),
                                extraData, false);
                    } else {
                        SignHost.invokeStartActivity(host, MainActivity.class, tabName, extraData, extraInfo);
                    }
                }
            } else if (stateCode.equals(MdsCopnInfo.decodeString(""))) {
                ((BaseActivity) host.webView.getContext()).showProgressDialog();

                if (AppConfig2.isMyDataUser()) {
                    if (host.webView.getContext() instanceof GnbSelectListener) {
                        ((GnbSelectListener) host.webView.getContext()).onSelect(MainViewModel.SELECT_GNB.fromName(tabName),
                                extraData, false);
                    } else {
                        SignHost.invokeStartActivity(host, MyDataMainActivity.class, tabName, extraData, extraInfo);
                    }
                } else {
                    SignHost.invokeLoginFlow(host, host.webView.getContext(), stateCode, tabName,
                            extraData, extraInfo);
                }
            }
        }
    }
}

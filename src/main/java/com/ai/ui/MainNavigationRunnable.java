/*
 * Runnable that moves to a top-level tab given by a code and a title. If the web view's context is
 * a GnbSelectListener, it switches tabs in place after converting the code with
 * SELECT_GNB.fromCode. Otherwise it starts a new activity through SignHost, picking the MyData
 * main screen or the regular main screen by AppConfig2.isMyDataMode. A NullPointerException
 * anywhere along the way is logged and swallowed.
 */
package com.ai.ui;

import com.ai.obf.SignHost;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class MainNavigationRunnable implements Runnable {
    public final SignHost presenter;
    public final String gnbCode;
    public final String title;

    public MainNavigationRunnable(SignHost presenter, String gnbCode, String title) {
        this.presenter = presenter;
        this.gnbCode = gnbCode;
        this.title = title;
    }

    @Override
    public void run() {
        try {
            if (AppConfig2.isMyDataMode()) {
                // Both modes try the in-place switch first. The mode only chooses which activity
                // is started when the context cannot switch.
                if (this.presenter.webView.getContext() instanceof GnbSelectListener) {
                    ((GnbSelectListener) this.presenter.webView.getContext())
                            .onSelect(MainViewModel.SELECT_GNB.fromCode(gnbCode), title, false);
                } else {
                    SignHost.invokeStartActivity(this.presenter, MyDataMainActivity.class, gnbCode, title, "");
                }
            } else {
                if (this.presenter.webView.getContext() instanceof GnbSelectListener) {
                    ((GnbSelectListener) this.presenter.webView.getContext())
                            .onSelect(MainViewModel.SELECT_GNB.fromCode(gnbCode), title, false);
                } else {
                    SignHost.invokeStartActivity(this.presenter, MainActivity.class, gnbCode, title, "");
                }
            }
        } catch (NullPointerException e) {
            // A missing web view or context ends navigation here with only a log line.
            AppLog.logWarning(MktGuideInfo.decodeString(""), e.getMessage());
        }
    }
}

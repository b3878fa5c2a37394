package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.base.BaseMainActivity;
import kr.co.bratavex.omb.data.FakeFinderData;

public class LogoutCallback3 implements LogoutRetrofit.OnLogoutListener {
    public final LogoutHandler owner;
    public final Dialog dialog;

    public LogoutCallback3(LogoutHandler logoutHandler, Dialog dialog) {
        this.owner = logoutHandler;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        AppLogger.logWarning(((BaseMainActivity) owner.activity).TAG, FakeFinderData.restoreText(""));
        dialog.dismiss();
        owner.activity.finishActivityAll();
    }

    @Override
    public void onFail() {
        AppLogger.logWarning(((BaseMainActivity) owner.activity).TAG, SettingsItem.transformText((Object) ""));
        dialog.dismiss();
        owner.activity.finishActivityAll();
    }
}

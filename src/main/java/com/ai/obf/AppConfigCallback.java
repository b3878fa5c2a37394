package com.ai.obf;

import android.content.Context;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** The page logged out (SignHost.doNLogout): with the app's settings fetched again, the main screen opens logged out. */
public class AppConfigCallback implements AppConfigRetrofit.OnServerCheckListener {
    private final SignHost host;

    public AppConfigCallback(SignHost host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {
        ((BaseActivity) host.webView.getContext()).startMainActivity();
    }

    @Override
    public void onFail() {
        Context context = host.webView.getContext();
        AlertDialogHelper.show(context, context.getString(R.string.dialog_server_check_fail2), (which, dialog) -> {
            dialog.dismiss();
            ((BaseActivity) context).finishActivityAll();
        });
    }
}

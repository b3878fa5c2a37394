/*
 * Listener for a server-availability check. On success with a login redirect pending, it hands the
 * host's UI handler to AuthStateHolder and starts certificate-info retrieval. Otherwise it clears
 * the token, sets an AppConfig2 flag and opens MainActivity or MyDataMainActivity with SignHost's
 * pending extras, callback and title, choosing by user id. On failure it closes the progress
 * dialog and shows a server-check failure dialog.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import com.ai.obf.AuthStateHolder;

import android.content.Context;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class ServerCheckListener implements AppConfigRetrofit.OnServerCheckListener {
    public final SignHost owner;
    public final Context context;
    
    public ServerCheckListener(SignHost owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public void onSuccess() {
        if (SignHost.isLoginRedirectPending(owner)) {
            // The bio handler is set before requestCertInfo starts, so anything AuthStateHolder
            // sends through it during that request already goes to owner.uiHandler.
            AuthStateHolder.getInstance().setBioHandler(owner.uiHandler);
            AuthStateHolder.getInstance().requestCertInfo(context);
        } else if (SignHost.getUserId(owner)
                .equals(PrefsHelper.unscramble(""))) {
            // The flag is false on the MainActivity branch and true on the MyDataMainActivity
            // branch. Both branches clear the token the same way.
            AppConfig2.setFlag(false);
            AuthStateHolder.getInstance().setToken("");
            SignHost.invokeStartActivityWithExtras(owner, MainActivity.class,
                    SignHost.getExtraData(owner),
                    SignHost.getLastCallback(owner),
                    SignHost.getPendingTitle(owner), "");
        } else {
            AppConfig2.setFlag(true);
            AuthStateHolder.getInstance().setToken("");
            SignHost.invokeStartActivityWithExtras(
                    owner, MyDataMainActivity.class,
                    SignHost.getExtraData(owner),
                    SignHost.getLastCallback(owner),
                    SignHost.getPendingTitle(owner), "");
        }
    }
    
    @Override
    public void onFail() {
        ((BaseActivity) owner.webView.getContext()).closeProgressDialog();
        // The context given at construction must be a BaseActivity for the button action's cast to
        // succeed.
        DialogHelper.showDialog(context,
                context.getString(R.string.dialog_server_check_fail2),
                (which, dialog) -> {
                    // Only button 0 acts: it dismisses the dialog and finishes all activities. Any
                    // other button leaves the dialog open.
                    if (which == 0) {
                        dialog.dismiss();
                        ((BaseActivity) context).finishActivityAll();
                    }
                });
    }
}

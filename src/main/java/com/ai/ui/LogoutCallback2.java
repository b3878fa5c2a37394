/*
 * Reacts to the logout request started from the logout dialog listener. On success it clears the
 * logged-in flag and restarts the app at the intro screen, passing the MyData flag along. On
 * failure it shows a server-check alert whose first button dismisses it and closes every activity.
 */
package com.ai.ui;

import android.content.Context;
import android.content.Intent;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.view.intro.IntroActivity;

/** Callback for the logout API call originating from the logout confirmation dialog. */
public class LogoutCallback2 implements LogoutRetrofit.OnLogoutListener {

    public final LogoutDialogListener2 owner;

    public LogoutCallback2(LogoutDialogListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        AppGlobals.isLoggedIn = false;
        final Intent beforeLoginIntent = new Intent(owner.owner.context, IntroActivity.class);
        // The two flags are distinct bits, so adding them equals OR-ing them. Together they clear
        // the existing task, so the back button cannot return to logged-in screens.
        beforeLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK);
        beforeLoginIntent.putExtra("IS_MYDATA", AppGlobals.isMydata());
        owner.owner.context.startActivity(beforeLoginIntent);
    }

    @Override
    public void onFail() {
        // Captured for the alert handler, which casts it to BaseActivity; a context of any other
        // type throws ClassCastException when button 0 is pressed.
        final Context activity = owner.owner.context;
        DialogUtil.showAlert(owner.owner.context, owner.owner.context.getString(R.string.dialog_server_check_fail2),
                (type, dialog) -> {
                    if (type == 0) {
                        dialog.dismiss();
                        ((BaseActivity) activity).finishActivityAll();
                    }
                });
    }
}

package com.ai.ui;

import com.sellelio.pongiftsdk.Managers.PongiftAgent;

import kr.co.bratavex.omb.R;

/**
 * Handles the Pongift SDK's authorization result for a PongiftInitListener. Success opens the
 * Pongift screen; failure shows an alert with a dismiss listener.
 */
public class PongiftResponseListener implements PongiftAgent.ResponseListener {
    public final PongiftInitListener owner;

    @Override
    public void onFinish(boolean result) {
        if (result) {
            // userInfo is parsed as an integer with 0 as the fallback. A value of 0 opens the
            // default screen, while a value such as "3" opens the screen with 3.
            int openNumber = UrlEncoder.parseIntOr(this.owner.userInfo, 0);
            if (openNumber == 0) {
                this.owner.agent.openPongiftActivity(this.owner.context);
                return;
            } else {
                this.owner.agent.openPongiftActivity(this.owner.context, Integer.valueOf(openNumber));
                return;
            }
        }
        DialogHelper.showAlert(this.owner.context, this.owner.context.getString(R.string.pongift_fail_authorize_user), new DismissDialogListener(this));
    }

    public PongiftResponseListener(PongiftInitListener owner) {
        this.owner = owner;
    }
}

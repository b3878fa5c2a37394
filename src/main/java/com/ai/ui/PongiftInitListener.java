/*
 * Handles the end of Pongift SDK initialisation: it marks init as finished and lets the
 * ActivityAccessor finish its own setup, then on success authorises the returning user with the
 * stored id and key, and on failure shows an alert.
 */
package com.ai.ui;

import android.content.Context;

import com.sellelio.pongiftsdk.Managers.PongiftAgent;

import kr.co.bratavex.omb.R;

public class PongiftInitListener implements PongiftAgent.ResponseListener {
    public final ActivityAccessor owner;
    public final Context context;
    public final PongiftAgent agent;
    public final String userId;
    public final String userKey;
    public final String userInfo;

    public PongiftInitListener(ActivityAccessor owner, Context context, PongiftAgent agent, String userId,
                        String userKey, String userInfo) {
        this.owner = owner;
        this.context = context;
        this.agent = agent;
        this.userId = userId;
        this.userKey = userKey;
        this.userInfo = userInfo;
    }

    @Override
    public void onFinish(boolean pongiftState) {
        /**
         * PONGIFT SDK INIT (TRUE | FALSE)
         */
        ActivityAccessor.setInitFinished(Boolean.valueOf(true));
        // The finished flag and finishInit are applied in both outcomes, before pongiftState is
        // checked.
        ActivityAccessor.finishInit(owner, context);

        // On success a PongiftResponseListener wrapping this listener receives the authorisation
        // result; on failure the alert's confirm press is handled by DismissOnConfirm.
        if (pongiftState) {
            /**
             * PONGIFT SDK 유저인증
             */
            agent.authorizeWelcomeBackUser(context,userId,userKey,new PongiftResponseListener(this));
        } else {
            // PONGIFT 연동 실패 처리
            DialogHelper.showAlert(
                    context,
                    context.getString(R.string.pongift_fail_initialize),
                    new DismissOnConfirm(this)
            );
        }
    }
}

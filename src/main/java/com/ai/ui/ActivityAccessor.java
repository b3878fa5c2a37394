package com.ai.ui;

import android.content.Context;

import com.sellelio.pongiftsdk.Managers.PongiftAgent;

import kr.co.bratavex.omb.base.BaseActivity;

/**
 * The mobile gift (Pongift) that a web page opens (SignHost.doNMobileGift): the gift SDK is started,
 * then the user is signed in to it with the customer codes and the campaign's product is opened
 * (PongiftInitListener, PongiftResponseListener).
 */
public class ActivityAccessor {
    private static final ActivityAccessor INSTANCE = new ActivityAccessor();
    private static Boolean initFinished = Boolean.FALSE;

    public static ActivityAccessor getInstance() {
        return INSTANCE;
    }

    public static void setInitFinished(Boolean finished) {
        initFinished = finished;
    }

    public static Boolean isInitFinished() {
        return initFinished;
    }

    /** The SDK's start ended: the waiting indicator goes. */
    public static void finishInit(ActivityAccessor owner, Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).closeProgressDialog();
        }
    }

    public void startMobileGift(Context context, String type, String campaignNumber, String userId, String userKey, String extra) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog();
        }
        PongiftAgent agent = PongiftAgent.getInstance();
        agent.initializePongift(context, new PongiftInitListener(this, context, agent, userId, userKey, campaignNumber));
    }
}

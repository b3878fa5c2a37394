/*
 * Handler on a given Looper that finishes a sign step for each message. An arg1 of 0 keeps the
 * message object as the post URL and records a timestamp; any other arg1 blanks the URL. The
 * presenter's user ID is then compared with a decoded string. A match marks the user logged out
 * and opens MainActivity; otherwise the user is marked logged in and MyDataMainActivity opens. In
 * both cases the token is cleared and the presenter's extras, last callback, pending title and
 * post URL are passed on.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import com.ai.obf.AuthStateHolder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.data.welboard.DpstInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;

public class UiHandler extends Handler {

    public final SignHost presenter;

    public UiHandler(SignHost activity, Looper looper) {
        super(looper);
        this.presenter = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        int arg = msg.arg1;
        // The object is cast before arg1 is checked, so a message whose obj is not a String throws
        // ClassCastException.
        String postUrl = (String) msg.obj;

        AppLogger.logDebug(SignHost.getLogTag(presenter), ResBody.decodeString(""));

        if (arg == 0) {
            AppLogger.logDebug(SignHost.getLogTag(presenter),  DpstInfo.xorDecodeString("") + postUrl);
            AppConfig2.recordTimestamp(ResBody.decodeString(""));
        } else {
            postUrl = "";
        }

        if (SignHost.getUserId(presenter).equals(DpstInfo.xorDecodeString(""))) {
            AppLogger.logWarning(ResBody.decodeString(""), DpstInfo.xorDecodeString(""));
            AppConfig2.setLoggedIn(false);
            AuthStateHolder.getInstance().setToken("");
            SignHost.invokeStartActivityWithExtras(presenter, MainActivity.class, SignHost.getExtraData(presenter), SignHost.getLastCallback(presenter), SignHost.getPendingTitle(presenter), postUrl);
        } else {
            AppLogger.logWarning(ResBody.decodeString(""), DpstInfo.xorDecodeString(""));
            AppConfig2.setLoggedIn(true);
            AuthStateHolder.getInstance().setToken("");
            SignHost.invokeStartActivityWithExtras(presenter, MyDataMainActivity.class, SignHost.getExtraData(presenter), SignHost.getLastCallback(presenter), SignHost.getPendingTitle(presenter), postUrl);
        }
    }

}

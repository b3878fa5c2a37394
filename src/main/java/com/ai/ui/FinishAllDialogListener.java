/*
 * Closes every activity when a dialog button is pressed, reaching it through a WebView's context.
 * That WebView belongs either to a SignHost or to a ResultMessageHandler's owner, and each
 * constructor sets exactly one of the two.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAllDialogListener implements DialogButtonListener {
    public final ResultMessageHandler host;
    public final SignHost owner;

    public FinishAllDialogListener(ResultMessageHandler resultMessageHandler) {
        this.host = resultMessageHandler;
        this.owner = null;
    }

    public FinishAllDialogListener(SignHost owner) {
        this.host = null;
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        // The SignHost path reacts to any button and casts the context directly.
        if (owner != null) {
            dialog.dismiss();
            ((BaseActivity) owner.webView.getContext()).finishActivityAll();
            return;
        }
        // The handler path reacts only to button 0 and skips finishing when the context is not a
        // BaseActivity.
        if (which == 0) {
            dialog.dismiss();
            Context context = host.owner.webView.getContext();
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishActivityAll();
            }
        }
    }
}

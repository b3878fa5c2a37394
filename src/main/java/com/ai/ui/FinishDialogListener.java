/*
 * Dialog button handler that acts only for action 0: it dismisses the dialog and closes every
 * activity through finishActivityAll when the presenter's web view sits in a BaseActivity. Any
 * other action leaves the dialog open.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishDialogListener implements DialogButtonListener {

    public final SignHost presenter;

    public FinishDialogListener(SignHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPressButton(int action, Dialog dialog) {
        if (action == 0) {
            dialog.dismiss();
            if (presenter.webView.getContext() instanceof BaseActivity)
                ((BaseActivity) presenter.webView.getContext()).finishActivityAll();
        }
    }
}

/*
 * Handles a dialog button by dismissing the dialog and then calling finishActivityAll on the
 * BaseActivity behind the presenter's web view. The button index is ignored, and the cast requires
 * that view's context to be a BaseActivity.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class DialogFinishListener2 implements DialogButtonListener {
    public final AuthCallback authCallback;

    public DialogFinishListener2(AuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity)this.authCallback.presenter.webView.getContext()).finishActivityAll();
    }
}

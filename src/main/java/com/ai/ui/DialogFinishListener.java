/*
 * Dialog button handler that, for any button index, dismisses the dialog and then finishes the
 * owner's context. The context is cast to BaseActivity, so it must be one.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class DialogFinishListener implements DialogButtonListener {

	public final ServerResponseCallback owner;

	public DialogFinishListener(ServerResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onPressButton(int index, Dialog dialog) {
		dialog.dismiss();
		((BaseActivity)owner.context).finish();
	}
}

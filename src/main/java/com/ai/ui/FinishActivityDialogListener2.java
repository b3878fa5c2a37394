/*
 * Dialog listener that, for any button id, dismisses the dialog and finishes the activity held in
 * the owner callback's context, which must be a BaseActivity for the cast.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishActivityDialogListener2 implements DialogListener {

	public final ServerResponseCallback owner;

	public FinishActivityDialogListener2(ServerResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onPressButton(int id, Dialog dialog) {
		dialog.dismiss();
		BaseActivity activity = (BaseActivity) owner.context;
		activity.finish();

	}

}

/*
 * Dialog handler that acts only on the first button (index 0). It finishes the owner's activity
 * through FingerprintSignActivity.finishWithResult with code 0; other indexes do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.view.sign.FingerprintSignActivity;

public class FingerprintSignDialogListener implements DialogButtonListener {

	public final FingerprintSignHandler owner;

	public FingerprintSignDialogListener(FingerprintSignHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onPressButton(int index, Dialog dialog) {
		if (index == 0) {
			FingerprintSignActivity.finishWithResult(owner.activity, 0);
		}
	}
}

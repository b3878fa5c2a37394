package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.view.sign.FingerprintSignActivity;

public class FingerprintSignDialogListener implements DialogButtonListener {

	public final FingerprintSignCallback owner;

	public FingerprintSignDialogListener(FingerprintSignCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onPressButton(int index, Dialog dialog) {
		if (index == 0) {
			FingerprintSignActivity.handleResult(owner.activity, 0);
		}
	}
}

package com.ai.ui;

import android.app.Dialog;

public class DismissPressListener implements DialogListener {
	public final DialogOwner owner;

	public DismissPressListener(DialogOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onPressButton(int button , Dialog dialog) {
		if (button == 0) {
			dialog.dismiss();
		}
	}
}

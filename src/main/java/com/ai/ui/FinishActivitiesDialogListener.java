/*
 * On the first dialog button (index 0), finishes every activity through finishActivityAll, but
 * only when the holder's web view belongs to a BaseActivity. Otherwise, and for any other button,
 * nothing happens.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishActivitiesDialogListener implements DialogButtonListener {

	public final SignHost holder;

	public FinishActivitiesDialogListener(SignHost holder) {
		this.holder = holder;
	}

	@Override
	public void onPressButton(int index, Dialog dialog) {
		if (index == 0) {
			if (holder.webView.getContext() instanceof BaseActivity) {
				((BaseActivity) holder.webView.getContext()).finishActivityAll();
			}
		}
	}
}

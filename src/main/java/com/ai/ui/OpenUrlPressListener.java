package com.ai.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;

public class OpenUrlPressListener implements DialogListener {
	public final AutoLoginTask owner;
	public final String targetUrl;

	public OpenUrlPressListener(AutoLoginTask owner, String targetUrl) {
		this.owner = owner;
		this.targetUrl = targetUrl;
	}

	@Override
	public void onPressButton(int button , Dialog dialog) {
		if (button == 0) {
			dialog.dismiss();
			((BaseActivity) owner.owner.webView.getContext()).finishActivityAll();
			if (targetUrl.contains(PrdRecommArea.unmaskString("")) ||
					targetUrl.contains(PrdRecommArea.unmaskString(""))) {
				Uri uri = Uri.parse(PrdRecommArea.unmaskString(""));
				Intent intent = new Intent(PrdRecommArea.unmaskString(""), uri);
				owner.owner.webView.getContext().startActivity(intent);
			}
		}
	}
}

package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.view.web.WebExtActivity;

public class ActivityCloseListener implements View.OnClickListener {

	public final WebExtActivity activity;

	public ActivityCloseListener(WebExtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

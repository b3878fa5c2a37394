package kr.co.bratavex.omb.view.web;

import android.view.View;

public class CloseButtonClickListener implements View.OnClickListener {

	public final WebExtActivity activity;

	public CloseButtonClickListener(WebExtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

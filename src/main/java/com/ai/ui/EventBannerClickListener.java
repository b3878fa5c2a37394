package com.ai.ui;

import android.content.Intent;
import android.view.View;

import kr.co.bratavex.omb.data.model.EventBannerList;
import kr.co.bratavex.omb.view.pin.PinRegActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

public class EventBannerClickListener implements View.OnClickListener {
	public final PinRegActivity activity;

	public EventBannerClickListener(PinRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logDebug(EventBannerList.unmaskString(""), LogTextDecoder.decodeString(""));
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("", AppConfig2.isTestMode() ?
				AppConfig2.baseUrl + AppConfig2.prodHost + AppConfig2.prodPath :
				AppConfig2.baseUrl + AppConfig2.devHost + AppConfig2.devPath);
		activity.startActivity(intent);
		activity.finish();
	}
}

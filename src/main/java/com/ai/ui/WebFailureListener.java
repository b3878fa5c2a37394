package com.ai.ui;

import com.google.android.gms.tasks.OnFailureListener;

import kr.co.bratavex.omb.view.web.WebActivity;

public class WebFailureListener implements OnFailureListener {

	public final WebActivity webActivity;

	public WebFailureListener(WebActivity webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public void onFailure(Exception e) {
		AppLogger.logTrace(TraceTextDecoder.decodeXor((Object) ""));
	}
}

package kr.co.bratavex.omb.view.web;

import com.ai.ui.StringDecoder2;
import com.google.android.gms.tasks.OnFailureListener;

import kr.co.bratavex.omb.util.AppLogger;

public class SmsRetrieverFailureListener implements OnFailureListener {

	public final WebActivity webActivity;

	public SmsRetrieverFailureListener(WebActivity webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public void onFailure(Exception e) {
		AppLogger.logTrace(StringDecoder2.decodeXor((Object) ""));
	}
}

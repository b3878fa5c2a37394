package com.ai.ui;

import android.text.TextUtils;

import co.ab180.airbridge.Airbridge;

import java.util.HashMap;
import java.util.Map;

import com.ai.obf.TextDecoder;

import kr.co.bratavex.omb.data.main.home.ext.FavoriteMenuListArea;

public class AirBridgeTracker {
	public static final String resolveScreenName(final String screenName) {
		if (screenName.equals("")) {
			return TextDecoder.decode((Object) "");
		}
		return "";
	}

	// 에어브릿지를 이용한 이벤트 트래킹
	public static void trackEvent(final String eventId, final HashMap<String, String> metaData) {
		if(TextUtils.isEmpty(eventId)){
			return;
		}
		Integer eventValue = 10;
		Map<String,String> extra = new HashMap<>();
		extra.put(FavoriteMenuListArea.unmaskString(""), TextDecoder.decode((Object) ""));

		Airbridge.trackEvent(eventId, "",
				"",
				eventValue,
				metaData,extra);
	}

	// 에어브릿지를 이용한 이벤트 트래킹
	public static void trackEvent(final String eventId) {
		trackEvent(eventId, null);
	}

	public static final String resolveVersionCode(final String currAppVerCode) {
		if (currAppVerCode.equals("")) {
			return "";
		}
		return "";
	}
}

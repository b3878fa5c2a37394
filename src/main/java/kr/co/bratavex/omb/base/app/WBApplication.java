package kr.co.bratavex.omb.base.app;

import com.ai.ui.StringDecoder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.kakao.sdk.common.KakaoSdk;
import com.dorletec.opensdk.KonaPayManager;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;

public class WBApplication extends BaseAppController {

	private static GoogleAnalytics analytics;
	private static Tracker tracker;

	@Override
public void onCreate() {
		super.onCreate();
		analytics = GoogleAnalytics.getInstance(WBApplication.this);

		KonaPayManager.getInstance().initSDK(this);

		KakaoSdk.init(getBaseContext(), getBaseContext().getString(R.string.kakao_app_key));

}
	synchronized public Tracker getDefaultTracker() {
		if (tracker == null) {
			tracker = analytics.newTracker(StringDecoder.decodeString((Object) "")); //구글 애널리틱스 연동 시 기반소스
			tracker.set(PatternAuthResponse.decodeString(""), tracker.get(StringDecoder.decodeString((Object) ""))); //구글 애널리틱스 연동 시 기반소스
			tracker.enableAdvertisingIdCollection(true); //구글 애널리틱스 연동 시 기반소스
			tracker.enableExceptionReporting(true); //구글 애널리틱스 연동 시 기반소스
		}
		return tracker;
	}

	/** The analytics tracker under the name the certificate flow uses: getDefaultTracker's. */
	public Tracker initOmniCa() {
		return getDefaultTracker();
	}
}

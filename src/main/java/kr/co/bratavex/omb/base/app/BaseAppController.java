/*
 * Runs app-wide SDK setup when the process starts. onCreate first lets BaseApplication finish its
 * own setup, then starts Airbridge, OmniCA and the FaceprintEngine library in that fixed order,
 * writing a log line after each. The engine and its result code are stored in static AppConfig2
 * fields, where other code can read them.
 */
package kr.co.bratavex.omb.base.app;

import android.content.Context;

import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.AirbridgeConfig;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppLog;
import com.ai.ui.FaceprintEngine;
import com.cyralia.omnica.OmniCA;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.data.welboard.AsetInfo;

public abstract class BaseAppController extends BaseApplication {
	private final String label = "";

	@Override
	public void onCreate() {
		super.onCreate();
		initAirbridge();
        initOmniCa();
		initSecurityModule();
	}

	@Override
	public void attachBaseContext(Context base) { super.attachBaseContext(base); }

	private void initSecurityModule() {
		AppLog.logWarning("", APIAdapter.decodeString(""));
		// initialize the library and log its result code
		AppConfig2.AI = new FaceprintEngine();
		// initLibrary's return code is kept in AppConfig2.AI_LIB. Only the codes -1, -2 and 0 are
		// logged below; any other value is stored silently.
		AppConfig2.AI_LIB = AppConfig2.AI.initLibrary("", this);

		if(AppConfig2.AI_LIB == -1) AppLog.logDebug(AsetInfo.decodeString(""), APIAdapter.decodeString(""));
		if(AppConfig2.AI_LIB == -2) AppLog.logDebug(AsetInfo.decodeString(""), APIAdapter.decodeString(""));
		if(AppConfig2.AI_LIB == 0) AppLog.logDebug(AsetInfo.decodeString(""), APIAdapter.decodeString(""));
	}

	private void initOmniCa() {
		OmniCA omniCA = new OmniCA();
		// The OmniCA object is local and is dropped once this method returns; only the application
		// context passed here persists, inside the library.
		omniCA.FH_SetApplicationContext(getApplicationContext());
		AppLog.logWarning("", AsetInfo.decodeString(""));
	}

	private void initAirbridge() {
		// App name and token come from the "_real" string resources, so changing the Airbridge
		// account means editing those resources, not this code.
		String appName = getString(R.string.airbridge_app_name_real);
		String token = getString(R.string.airbridge_token_real);

		Airbridge.init(
				this,
				new AirbridgeConfig.Builder(appName, token)
						.build()
		);

		AppLog.logWarning("", APIAdapter.decodeString(""));
	}

}

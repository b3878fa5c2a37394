/*
 * Stand-in for the app's bridge to the Tapjoy offer wall (an ad SDK that no registry serves and
 * that is not rebuilt here): connecting to the offer wall always fails, so no offers open and the
 * page that asked goes on as it was.
 */
package kr.co.bratavex.omb.view.tapjoy;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.util.AppLogger;

public class TapJoyHelper {
    private static final String TAG = "TapJoyHelper";

    public void connectToOffers(BaseActivity activity, String userId) {
        AppLogger.logWarning(TAG, "offer wall not available (user " + userId + ")");
    }
}

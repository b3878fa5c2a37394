/*
 * The app's Application (WBApplication) as the start and the tests run it (robolectric.properties).
 * WBApplication.onCreate stops at KonaPayManager.initSDK: the payment SDK looks up a system service
 * under a name that the code hides (""), gets null and throws. By then BaseAppController's start has
 * run; this prints the stop and lets the screens go on. The payment SDK then stays uninitialised.
 */
package start;

import kr.co.bratavex.omb.base.app.WBApplication;

public class StartApplication extends WBApplication {
    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (NullPointerException e) {
            System.out.println("WBApplication.onCreate stopped at the payment SDK's start: " + e.getMessage());
        }
    }
}

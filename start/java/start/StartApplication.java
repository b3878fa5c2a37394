/*
 * The app's Application (WBApplication) as the start and the tests run it (robolectric.properties).
 * WBApplication.onCreate stops at KonaPayManager.initSDK: the payment SDK looks up a system service
 * under a name that the code hides (""), gets null and throws. By then BaseAppController's start has
 * run; this prints the stop and lets the screens go on. The payment SDK then stays uninitialised.
 * Retrofit and OkHttp choose their Android platform (callbacks on the main thread, as on a device)
 * by the VM's name; here it is named "Dalvik" while they load in the test's sandbox, then restored.
 */
package start;

import kr.co.bratavex.omb.base.app.WBApplication;

public class StartApplication extends WBApplication {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
            Class.forName("okhttp3.internal.platform.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            super.onCreate();
        } catch (NullPointerException e) {
            System.out.println("WBApplication.onCreate stopped at the payment SDK's start: " + e.getMessage());
        }
    }
}

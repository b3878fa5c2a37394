/*
 * Stand-in for the push library's log (m.client.push.library.common.Logger), which no registry
 * serves: the calls the app makes, written to the device log.
 */
package m.client.push.library.common;

import android.util.Log;

public class Logger {
    public static void i(String msg) {
        Log.i("PushLibrary", String.valueOf(msg));
    }
}

/*
 * Stand-in for the push library's tagged log (m.client.push.library.common.PushLog), which no
 * registry serves: the calls the app makes, written to the device log.
 */
package m.client.push.library.common;

import android.util.Log;

public class PushLog {
    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}

/*
 * Stand-in for the push library's receiver of its registration results
 * (m.client.push.library.receiver.FcmActionReceiver), which no registry serves. The app extends
 * it (CustomFcmPushActionReceiver) and handles each result itself. The push server is not
 * rebuilt, so no registration result is sent to it.
 */
package m.client.push.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FcmActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

/*
 * Stand-in for the push library's FCM service (m.client.push.library.service.FCMIntentService),
 * which no registry serves. A message that FCM delivers is handed to the app as a broadcast
 * <package>.MESSAGE_ARRIVED (our name, after the app's MessageArrivedReceiver): its data as a JSON
 * text under "JSON", with "PSID" and "message_encrypt" when the message carries them (the extras
 * that the library's notification helpers read). A new token is kept in the library's storage under "REG_ID".
 */
package m.client.push.library.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.Map;

import m.client.push.library.utils.PushUtils;

public class FCMIntentService extends FirebaseMessagingService {
    public static final String ACTION_MESSAGE_ARRIVED = ".MESSAGE_ARRIVED";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Intent intent = new Intent(getPackageName() + ACTION_MESSAGE_ARRIVED);
        intent.setPackage(getPackageName());
        intent.putExtra("JSON", new JSONObject(data).toString());
        intent.putExtra("PSID", data.get("psid"));
        intent.putExtra("message_encrypt", data.get("message_encrypt"));
        sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String token) {
        PushUtils.setStringToStorage("REG_ID", token, this);
    }
}

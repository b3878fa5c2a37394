/*
 * Turns an incoming push Intent into a notification or a toast, choosing a path by the push type.
 * createNotification sends the type "UPNS" to the UPNS helper and any other type to the FCM
 * helper. Each path parses the "JSON" extra, passes it with the "PSID" and "message_encrypt"
 * extras and the builder to that helper, then reports receipt through PushManager. showToast reads
 * the same payload and skips a repeat of the FCM sequence number it saw last.
 */
package m.client.push.library.notification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import m.client.push.library.PushManager;

import org.json.JSONObject;

public class PushNotificationManager_Basic {

    /**
     * Holds the sequence number most recently shown by showToast; it is static, so it persists
     * across calls for the life of the process.
     */
    static private String lastestSeqNo = "";
    static public CharSequence name = "";

    public static void createNotification(Context context, Intent data, NotificationBuilder builder,
                                          String type) {
        try {
            // The match is exact and case-sensitive, so "upns" takes the FCM path; a null type
            // throws and is caught below.
            if (type.equals("UPNS")) {
                PushNotificationManager_Basic.createUpnsNotification(context, data, builder);
            } else {
                PushNotificationManager_Basic.createFcmNotification(context, data, builder);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isRestrictedScreen(Context context) {
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, for example when the lock screen is showing.
        boolean ret = myKM.inKeyguardRestrictedInputMode();
        return ret;
    }

    /**
     * 푸쉬메시지 도착시 toast 메시지를 보여준다. 같은 seqno 메시지는 다시 보여주지 않는다.
     */
    public static void showToast(Context context, Intent data, String type) throws Exception {
        String json = data.getExtras().getString("JSON");
        JSONObject pushObj = new JSONObject(json);

        String message = "";
        String alert = "";
        String ext = "";

        // The UPNS path shows the MESSAGE and EXT values and does no sequence-number check, so
        // repeated UPNS messages are all shown.
        if ("UPNS".equals(type)) {
            if (pushObj.has("EXT")) {
                ext = pushObj.optString("EXT");
            }
            message = pushObj.optString("MESSAGE");

        } else {
            // getJSONObject throws if "aps" or "mps" is absent, and the exception reaches the
            // caller because this method declares throws.
            JSONObject apsObj = pushObj.getJSONObject("aps");
            JSONObject mpsObj = pushObj.getJSONObject("mps");

            if (apsObj.has("alert")) {
                alert = apsObj.getString("alert");
                message = alert;
            }

            if (mpsObj.has("EXT")) { ext = mpsObj.optString("EXT"); }

            if(mpsObj.has("seqno")) {
                String seqno = mpsObj.optString("seqno");
                // Only the previous sequence number is compared, so the sequence A, A, B, A shows
                // A, B, A.
                if(lastestSeqNo.equals(seqno)) {
                    return;
                }
                lastestSeqNo = seqno;
            }
        }
        // Example: message "Hello" with no EXT gives the text "Hello: ".
        Toast.makeText(context, message + ": " + ext, Toast.LENGTH_SHORT).show();
    }

    public static void createFcmNotification(Context context, Intent data, NotificationBuilder builder) throws Exception {
        String push_json = data.getExtras().getString("JSON");
        String push_enc_json = data.getExtras().getString("message_encrypt");

        try {
            Log.d("PushNotificationManager", "[PushNotificationManager] createUpnsNotification: " + push_json);
            JSONObject pushObj = new JSONObject(push_json);

            String push_astat = data.getExtras().getString("PSID");
            FcmNotifyHelper_Basic.showNotification(context, pushObj, push_astat, push_enc_json, builder);

            // Receipt is confirmed only after showNotification returns normally; if it throws, the
            // catch below skips the confirmation.
            PushManager.getInstance().pushMessageReceiveConfirm(context, push_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void createUpnsNotification(Context context, Intent data, NotificationBuilder builder) throws Exception {
        String push_json = data.getExtras().getString("JSON");
        String push_enc_json = data.getExtras().getString("message_encrypt");

        try {
            Log.d("PushNotificationManager", "[PushNotificationManager] createUpnsNotification: " + push_json);
            JSONObject pushObj = new JSONObject(push_json);

            String push_astat = data.getExtras().getString("PSID");
            UpnsNotifyHelper_Basic.showNotification(context, pushObj, push_astat, push_enc_json, builder);

            // Same as the FCM path: confirmation is sent only after the UPNS helper returns
            // without throwing.
            PushManager.getInstance().pushMessageReceiveConfirm(context, push_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

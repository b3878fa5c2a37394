package kr.co.bratavex.omb.api.notification;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import m.client.push.library.PushManager;
import m.client.push.library.utils.PushUtils;

/**
 * 도착한 push 메시지의 알림 외 처리: 수신 확인을 push 서버로 보내고, 앱이 떠 있으면
 * 메시지를 토스트로도 보인다. intent 는 push 라이브러리가 보낸 것(JSON 에 메시지).
 */
public class NotificationHelper {

    public static boolean isActive(Context context) {
        return PushUtils.isRunningPushApps(context);
    }

    public static void handleActive(Context context, Intent intent, String type) throws JSONException {
        Toast.makeText(context, confirmReceipt(context, intent), Toast.LENGTH_SHORT).show();
    }

    public static void handleInactive(Context context, Intent intent, String type) throws JSONException {
        confirmReceipt(context, intent);
    }

    private static String confirmReceipt(Context context, Intent intent) throws JSONException {
        String json = intent.getStringExtra("JSON");
        PushManager.getInstance().pushMessageReceiveConfirm(context, json);
        return new JSONObject(json).getJSONObject("BODY").optString("MESSAGE");
    }
}

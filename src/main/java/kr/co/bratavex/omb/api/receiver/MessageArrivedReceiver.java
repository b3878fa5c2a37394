/*
 * Turns a push-arrival broadcast into a notification. For the arrival action (the package name
 * plus a decoded suffix), it parses the message extra as JSON into PushInfo with Gson. It then
 * parses the body's EXT string into PushExt, updates the badge, picks a notify call by the EXT
 * type and hands the intent to NotificationHelper. The active or inactive path is chosen by
 * isActive. A second package-suffixed action is only logged. A NullPointerException,
 * UnsupportedEncodingException or JSONException ends processing with a debug log, so no
 * notification is shown for that push.
 */
package kr.co.bratavex.omb.api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import kr.co.bratavex.omb.api.notification.NotificationHelper;
import kr.co.bratavex.omb.api.notification.PushNotifier;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.model.PushExt;
import kr.co.bratavex.omb.data.model.PushInfo;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;

import m.client.push.library.common.Logger;
import m.client.push.library.common.PushLog;

import org.json.JSONException;

/**
 * <PRE>
 * 파일명 : MessageArrivedReceiver.java
 * 설 명 : Push 메시지 수신 receiver
 *
 * </PRE>
 */
public class MessageArrivedReceiver extends BroadcastReceiver {

    /**
     * push  메시지 수신 시 호출되는 콜백 함수
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushLog.d(HoldDpstAccList1.decodeXorString(""), LiveImageResBody.xorDecode(""));
        AppLogger.debug(String.format("%s%s", HoldDpstAccList1.decodeXorString(""), intent.getAction()));

        if (intent.getAction().equals(context.getPackageName() + LiveImageResBody.xorDecode(""))) {
            try {
                String message = intent.getExtras().getString(HoldDpstAccList1.decodeXorString(""));
                byte[] enMetaInfo = intent.getExtras().getByteArray(LiveImageResBody.xorDecode(""));

                AppLogger.debug(String.format("%s%s", HoldDpstAccList1.decodeXorString(""), message));
                AppLogger.debug(String.format("%s%s", LiveImageResBody.xorDecode(""), message));

                // Gson 을 사용하여 Json 을 PushInfo 형식으로 변환시켜주는 작업
                Gson gson = new Gson();
                // If the message extra is missing, fromJson returns null, and the getHeader call
                // below throws a NullPointerException that the outer catch handles.
                PushInfo pushInfo = gson.fromJson(message, PushInfo.class);

                AppLogger.debug(String.format("%s%s", HoldDpstAccList1.decodeXorString(""), pushInfo.getHeader().getACTION()));
                AppLogger.debug(String.format("%s%s", LiveImageResBody.xorDecode(""), pushInfo.getBody().getMESSAGE()));
                AppLogger.debug(String.format("%s%s", HoldDpstAccList1.decodeXorString(""), pushInfo.getBody().getEXT()));
                AppLogger.debug(String.format("%s%s", LiveImageResBody.xorDecode(""), pushInfo.getBody().getBADGENO()));

                // EXT 를 PushExt 형식으로 변환시켜 주는 작업
                PushExt pushExt = gson.fromJson(pushInfo.getBody().getEXT(), PushExt.class);

                // pushExt is null when EXT is null, so this call throws and the outer catch stops
                // all further steps.
                AppLogger.debug(String.format("%s%s", HoldDpstAccList1.decodeXorString(""), pushExt.getType()));

                Logger.i(String.format("%s%s", LiveImageResBody.xorDecode(""), message));
                // The meta-info bytes are turned into text with a charset name supplied by the
                // decoder. An unknown name throws UnsupportedEncodingException, and a missing byte
                // array throws NullPointerException; both are caught at the end.
                Logger.i(String.format("%s%s", HoldDpstAccList1.decodeXorString(""), new String(enMetaInfo, LiveImageResBody.xorDecode(""))));

                // 특정 카테고리 푸시일 경우 알림을 띄우지 않고 return 처리
                if (pushExt.getCtgry() != null && pushExt.getCtgry().equals(HoldDpstAccList1.decodeXorString(""))) {
                    // Pushes in the excluded category return before the badge is changed or any
                    // notification is posted.
                    AppLogger.error(LiveImageResBody.xorDecode(""));
                    return;
                }

                // 배지 카운트 설정
                try {
                    // BADGENO "3" sets the badge to 3. A value such as "3a" or a null value throws
                    // NumberFormatException, which is only logged, so the notification steps below
                    // still run with the badge unchanged.
                    int nBadgeCount = Integer.parseInt(pushInfo.getBody().getBADGENO());   //배지번호
                    DeviceUtil2.setBadgeCount(context, nBadgeCount);
                } catch (NullPointerException e) {
                    AppLogger.debug(HoldDpstAccList1.decodeXorString(""), e.getMessage());
                } catch (NumberFormatException e) {
                    AppLogger.debug(LiveImageResBody.xorDecode(""), e.getMessage());
                } catch (IllegalStateException e) {
                    AppLogger.debug(HoldDpstAccList1.decodeXorString(""), e.getMessage());
                }

                // 푸시 타입별 알림 처리
                if ("".equals(pushExt.getType())) {

                    // These static AppConfig fields carry the push for later readers. The next
                    // branch updates only pushType, so key and token keep values left by an
                    // earlier push.
                    AppConfig.pushType = pushExt.getType();
                    AppConfig.pushKey = pushExt.getKey();
                    AppConfig.pushToken = pushExt.getToken();

                    PushNotifier.getInstance().notify(context, pushInfo, pushExt);

                } else if ("".equals(pushExt.getType())) {
                    AppConfig.pushType = pushExt.getType();

                    PushNotifier.getInstance().notify(context, pushInfo, pushExt);

                } else if ("".equals(pushExt.getType())) {
                    PushNotifier.getInstance().notify(context, pushInfo, pushExt);

                } else {

                    // Types that match none of the three comparisons above land here, and the
                    // presence of a non-empty image decides which notify call is used.
                    AppLogger.debug(String.format("%s%s", LiveImageResBody.xorDecode(""), pushExt.getImg()));

                    // 이미지가 있으면 이미지 알림
                    if (pushExt.getImg() != null && !pushExt.getImg().equals("")) {
                        PushNotifier.getInstance().notifyWithImage(context, pushInfo, pushExt);

                    } else {
                        PushNotifier.getInstance().notify(context, pushInfo, pushExt);
                    }
                }

                // This runs after the notification is posted, and the decoded tag passed differs
                // between the active and inactive paths.
                if (NotificationHelper.isActive(context)) {
                    NotificationHelper.handleActive(context, intent, HoldDpstAccList1.decodeXorString(""));
                } else {
                    NotificationHelper.handleInactive(context, intent, LiveImageResBody.xorDecode(""));
                }

            } catch (NullPointerException | UnsupportedEncodingException | JSONException e) {
                AppLogger.debug(HoldDpstAccList1.decodeXorString(""), e.getMessage());
                AppLogger.debug(String.format("%s%s", LiveImageResBody.xorDecode(""), e));
            }

        } else if (intent.getAction().equals(context.getPackageName() + HoldDpstAccList1.decodeXorString(""))) {
            try {
                // The second action has no handling beyond this log line.
                AppLogger.debug(LiveImageResBody.xorDecode(""));
            } catch (NullPointerException e) {
                AppLogger.debug(HoldDpstAccList1.decodeXorString(""), e.getMessage());
            }
        }


    }

}

package kr.co.bratavex.omb.api.receiver;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ai.obf.StringDecoder;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.PrefUtil;

import m.client.push.library.common.Logger;
import m.client.push.library.service.FCMIntentService;

/**
 * <PRE>
 * 파일명 : CustomFCMIntentService.java
 * 설 명 : FCM 수신 클래스
 *          onMessageReceived(RemoteMessage message) Firebase 로 push 메시지 수신 콜백함수
 *          onNewToken(String s) Firebase 토큰 getting 콜백함수
 *          recvLauncherResult(int, String) 콜게이트 client 생성 콜백함수
 *          isDeviceRegistered() 저장된 설정 값이 기대 값과 같은지 확인하는 메서드
 *
 * </PRE>
 *
 */
public class CustomFCMIntentService extends FCMIntentService implements LauncherListener {

    private final String pushKey = "";


    /**
     * <pre>
     * 함수명 : onMessageReceived
     * 기 능 : Firebase 로 수신된 push 메시지 처리 콜백함수
     *               1. 지정 키 값이 공백이 아니고 특정 문자열을 포함하면 super.onMessageReceived(message);
     *               2. Android 8.0 미만이면 처리하지 않음
     *               3. 콜게이트 메시지이면 LauncherLinker.runPririraService(intent)
     *               4. 그 외에는 super.onMessageReceived(message);
     * </pre>
     *
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        Map<String, String> data = message.getData();

        String keyVal = data.get(OCRRes.decode(""));

        if (!TextUtils.isEmpty(keyVal) && keyVal.contains(StringDecoder.decode(""))) {
            Logger.i(keyVal);
            super.onMessageReceived(message);
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(OCRRes.decode(""));
        Bundle bundle = new Bundle();

        for (Map.Entry<String, String> entry : (message.getData()).entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        intent.putExtras(bundle);
        AppLogger.debug(String.format("%s%s", StringDecoder.decode(""), message.getData().get(OCRRes.decode(""))));

        LauncherLinker launcher = new LauncherLinker(getApplicationContext(), this);
        if (launcher.isCloudMessageForFCC(intent)) {
            launcher.runPririraService(intent);
        } else
            super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // 설정 값이 확인된 경우에만 콜게이트 client 생성
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                isDeviceRegistered()) {
            try {

                AppLogger.info("", StringDecoder.decode(""));
                String pririraServer = PririraConstants.PRIRIRA_PRODUCTION_SERVER;

                LauncherLinker launcher = new LauncherLinker(getApplicationContext(), this);

                launcher.initPririraSDK("", pririraServer);
            } catch (NullPointerException e) {
                AppLogger.error(String.format("%s%s", OCRRes.decode(""), e));
            }
        }
    }

    /**
     * 콜게이트 client 생성 callback 함수
     */
    @Override
    public void recvLauncherResult(int errorCode, String errorText) {
        AppLogger.error(String.format("%s%s", StringDecoder.decode(""), errorText));
        AppLogger.error(String.format("%s%s", OCRRes.decode(""), errorCode));
    }

    /**
     * 저장된 설정 값이 기대 값과 같은지 여부 리턴
     * 조회 중 오류가 나면 false
     */
    private boolean isDeviceRegistered() {
        boolean result = true;
        try {
            String savedValue = PrefUtil.getString(this, "", "", "");
            result = "".equalsIgnoreCase(savedValue);

        } catch (NullPointerException e) {
            AppLogger.error(String.format("%s%s", StringDecoder.decode(""), false));
            result = false;
        } catch (RuntimeException e) {
            AppLogger.error(String.format("%s%s", OCRRes.decode(""), false));
            result = false;
        }
        return result;
    }
}

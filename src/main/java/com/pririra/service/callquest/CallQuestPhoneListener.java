package com.pririra.service.callquest;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;

import ocs.CallQuestPhoneListenerHolder;
import ocs.CallStateCallback;
import ocs.CallStateListener;
import ocs.StringDecoder;

/**
 * 단말 정보 연동 리스너
 *
 */
public class CallQuestPhoneListener {
    /**
     * telephony manager 객체
     */
    private TelephonyManager telephonyManager = null;

    /**
     * level 30이하 버전 대응을 위하여 (PhoneStateListener)
     */
    private final PhoneStateListener phoneStateListener = new CallStateListener(this);

    /**
     * level 31 이상 버전 대응을 위하여 (TelephonyCallback)
     */
    private CallStateCallback telephonyCallback;

    /**
     * 전달받은 context 값을 저장하는 객체
     */
    private Context context;

    /**
     * sim 아이디
     */
    private String simId;

	/**
	 * handler 객체
	 */
	private Handler handler;
	
	/**
	 * core 인스턴스 반환
	 * @return 인스턴스
	 */
	public static CallQuestPhoneListener getInstance() {
		return CallQuestPhoneListenerHolder.getInstance();
	}
	
    /***
     * 통화상태변경 listener 해제 
     */
    public void releasePhoneListener() {
        try {
            if(telephonyManager == null) {
                return;
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // level 31 이상 대응 코드
                telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                telephonyManager = null;

            } else {

                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                telephonyManager = null;
            }

        } catch(Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }
    
    /** 
     * 통화상태 변화 listener 등록
     */
    private void registerListener() {
        try {
            // sim 아이디에 해당하는 telephonyManager 를 가져옴
            telephonyManager = DeviceUtil.getSimManager(context, simId);
            if (telephonyManager == null) {
                // 해당 sim 이 없으면 기본 telephonyManager 를 사용
                telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            }
            // level 31 이상 대응 코드
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                telephonyCallback = new CallStateCallback(this);

                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
            } else {
                // level 31 미만 대응 코드
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

        } catch(Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }
    
    /**
     * Context 설정
     * @param context Context 객체
     * @param simId sim 아이디
     * @param handler handler 객체
     */
    public void init(Context context, String simId, Handler handler) {
        this.context = context;
        this.simId = simId;
        this.handler = handler;

        if(telephonyManager == null) {
            registerListener();

        } else {
            releasePhoneListener();
            registerListener();
        }
    }

    /**
     * 핸들러 객체 반환
     */
	public static Handler getHandler(CallQuestPhoneListener instance) {
		return instance.handler;
	}
}

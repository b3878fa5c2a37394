package com.pririra.service.callquest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.pririra.util.PririRaLog;

import ocs.CallQuestPhoneStateListenerHolder;
import ocs.PhoneStateReceiver;
import ocs.StringDecoder;

/**
 * 단말 상태 리스너
 *
 */
public class CallQuestPhoneStateListener {
	/**
	 * handler 객체
	 */
	private Handler handler;
	
    /**
     * telephony manager 객체
     */
    private TelephonyManager telephonyManager;

    /**
     * 전달받은 context 값을 저장하는 객체
     */
    private Context context;

    /**
     * 상태변경 수신기 객체
     */
    private BroadcastReceiver receiver = null;
    
    /**
     * telephony manager 반환
     * @return telephonyManager telephony manager 객체
     */
    public static TelephonyManager getTelephonyManager(CallQuestPhoneStateListener instance) {
        return instance.telephonyManager;
    }
    
	/**
     * core 인스턴스 반환
     * @return 인스턴스
     */
    public static CallQuestPhoneStateListener getInstance() {
        return CallQuestPhoneStateListenerHolder.getInstance();
    }

    /***
     * 상태변경 수신기 해제
     */
    public void releasePhoneStatusListener()  {
        try {
            if(receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch(Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    /**
     * 상태변화 리시버 등록
     */
    private void registerReceiver() {
        receiver = new PhoneStateReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));

        context.registerReceiver(receiver, filter);
    }
    
    /**
     * Context 설정
     * @param context Context 객체
     * @param telephonyManager Telephony Manager
     * @param handler handler 객체
     */
    public void init(Context context, TelephonyManager telephonyManager, Handler handler) {
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.handler = handler;
        refreshReceiver();
    }
    /**
     * Receiver 객체를 새로고침 한다.
     */
    private void refreshReceiver() {
        if(receiver == null) {
            registerReceiver();
            
        } else {
            releasePhoneStatusListener();
            registerReceiver();
        }
    }

    /**
     * 핸들러 객체 반환
     */
    public static Handler getHandler(CallQuestPhoneStateListener instance) {
        return instance.handler;
    }
}

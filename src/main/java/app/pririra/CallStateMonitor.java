package app.pririra;

import android.telephony.PhoneStateListener;

/**
 * 전화 상태 리스너
 * 
 * 소유 객체와 콜백 정보를 보관하고, 내부 전화 상태 리스너를 함께 가집니다.
 */
public class CallStateMonitor extends PhoneStateListener {
    // 소유 객체 참조
    public final PririRa owner;
    
    // 콜백 정보
    public CallInfo2 callback = null;
    
    // 내부 전화 상태 리스너
    public PhoneStateListener innerListener = new CallStateFeedbackListener2(this);

    /**
     * CallStateMonitor 생성자
     * 
     * @param owner PririRa 참조
     * @param info 콜백 정보
     */
    public CallStateMonitor(PririRa owner, CallInfo2 info) {
        super();
        this.owner = owner;
        this.callback = info;
    }

}

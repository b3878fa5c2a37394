package app.pririra;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

public class CallStateFeedbackListener extends TelephonyCallback implements TelephonyCallback.CallStateListener{
    public final PririRa mSe;
    public CallInfo2 mCallInfo;

    public CallStateFeedbackListener(PririRa se, CallInfo2 callInfo){
        mSe =  se;
        mCallInfo = callInfo;
    }

    @Override
    public void onCallStateChanged(int state) {

        PririRaLog.d(LogTagA.decode(""), LogTagB.decode("") + state);

        if(PririRa.getSessionList() == null
                || PririRa.getSessionList().isEmpty()) return;

        if(PririRa.getCallList() == null) return;

        if(PririRa.getCallList().isEmpty()) return;

        try {
            if (mCallInfo == null) return;

            if (LogTagA.decode("").equals(mCallInfo.getNumber())) return;

            RequestFeedbackData params = new RequestFeedbackData(PririRa.getContext());
            String stringServiceClass = mCallInfo.getServiceClass();

            if (!StringUtils.isBlank(stringServiceClass)) params.setServiceClass(stringServiceClass);
            else params.setServiceClass(LogTagB.decode(""));

            params.setIPEOrder(mCallInfo.getIpeOrder());

            switch(state){
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    PririRaLog.d(LogTagB.decode(""), LogTagA.decode(""));
                    PririRa.setActive(true);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    PririRaLog.d(LogTagA.decode(""), LogTagB.decode(""));
                    break;
                case TelephonyManager.CALL_STATE_IDLE:

                    PririRaLog.d(LogTagA.decode(""), LogTagB.decode(""));
                    int index = mSe.indexOfRecord(mCallInfo);
                    if (index >= 0) PririRa.removeAt(mSe,  index);

                    if ((PririRa.getRecords() != null) && (PririRa.getRecords().size() <= 1)) {
                        OverlayManager overlayManager = ControllerRegistry.getOverlayManager();
                        if (overlayManager != null) overlayManager.hide();
                    }

                    byte bCode = mCallInfo.getCodeByte();

                    if (!PririRa.checkCode(mSe, bCode, state)) {
                        params.setFeedbackCode(LogTagA.decode(""));
                        PririRaLog.d(LogTagB.decode(""), LogTagA.decode(""));

                        PririRa.submitFeedback(mSe, params);

                        PririRa.removeEntry(mCallInfo.getIpeOrder());
                        return;
                    }

                    PririRa.recordCall(mSe, mCallInfo, true);

                    PririRa.refresh();
                    break;
                default:
                    break;
            }
        }catch(IndexOutOfBoundsException e){
            PririRaLog.printStackTrace(e);
        }
    }
}

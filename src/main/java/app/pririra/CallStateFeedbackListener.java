/*
 * Reacts to telephony call-state changes for one tracked call record, acting only when PririRa
 * reports non-empty session and call lists. Each change builds a RequestFeedbackData from the
 * record's service class and order. Off-hook marks PririRa active and ringing only logs. Idle
 * removes the record from PririRa's shared list and stops the banner when at most one record is
 * left. It then either submits feedback and drops the entry, when PririRa.checkCode rejects the
 * record's stored check byte, or records the call and refreshes.
 */
package app.pririra;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.service.callquest.infopush.InfoPushView;
import com.pririra.service.callquest.infopush.InfoPushViewData;
import com.pririra.util.PririRaLog;

public class CallStateFeedbackListener extends TelephonyCallback implements TelephonyCallback.CallStateListener{
    /**
     * PririRa instance passed to indexOfRecord, removeAt, checkCode, submitFeedback and
     * recordCall.
     */
    public final PririRa mSe;
    /**
     * Call record this listener acts on; while it is null every callback returns before building a
     * request.
     */
    public CallQuestServiceData mCallInfo;

    public CallStateFeedbackListener(PririRa se, CallQuestServiceData callInfo){
        mSe =  se;
        mCallInfo = callInfo;
    }

    @Override
    public void onCallStateChanged(int state) {

        PririRaLog.d(LogTagA.decode(""), LogTagB.decode("") + state);

        // Both the session list and the call list must exist and hold entries, or the state change
        // is ignored.
        if(PririRa.getSessionList() == null
                || PririRa.getSessionList().isEmpty()) return;

        if(PririRa.getCallList() == null) return;

        if(PririRa.getCallList().isEmpty()) return;

        try {
            if (mCallInfo == null) return;

            // A caller ID equal to this decoded constant ends handling before any request is
            // built.
            if (LogTagA.decode("").equals(mCallInfo.getCallerID())) return;

            // The request is built for every state, but only the idle path can submit it.
            RequestFeedbackData params = new RequestFeedbackData(PririRa.getContext());
            String stringServiceClass = mCallInfo.getServiceClass();

            // A blank service class on the record is replaced by a decoded default, so the request
            // always carries one.
            if (!StringUtils.isBlank(stringServiceClass)) params.setServiceClass(stringServiceClass);
            else params.setServiceClass(LogTagB.decode(""));

            params.setIPEOrder(mCallInfo.getEtcOrder());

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
                    // Removal comes before the size check, so the check sees the count after
                    // removal. With two records, one is left, so the banner stops.
                    int index = mSe.indexOfRecord(mCallInfo);
                    if (index >= 0) PririRa.removeAt(mSe,  index);

                    if ((PririRa.getRecords() != null) && (PririRa.getRecords().size() <= 1)) {
                        InfoPushView overlayManager = InfoPushViewData.getBannerWebView();
                        if (overlayManager != null) overlayManager.stop();
                    }

                    // The stored check byte and the current state, always idle here, decide which
                    // of the two endings runs.
                    byte bCode = mCallInfo.getCheckCallState();

                    if (!PririRa.checkCode(mSe, bCode, state)) {
                        params.setFeedbackCode(LogTagA.decode(""));
                        PririRaLog.d(LogTagB.decode(""), LogTagA.decode(""));

                        // On a rejected code, feedback is submitted and the entry keyed by the
                        // record's order is dropped; the return skips recordCall and refresh.
                        PririRa.submitFeedback(mSe, params);

                        PririRa.removeEntry(mCallInfo.getEtcOrder());
                        return;
                    }

                    // Accepted calls are recorded with the flag set to true, then PririRa
                    // refreshes.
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

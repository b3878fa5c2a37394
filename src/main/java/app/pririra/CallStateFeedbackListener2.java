package app.pririra;

import android.os.Build;
import android.telephony.PhoneStateListener;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

public class CallStateFeedbackListener2 extends PhoneStateListener {

    public final CallStateMonitor controller;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        PririRaLog.d(DeviceStateChecker.decode(""), StringCodec.decode("") + state);
        if(PririRa.getSessionId() == null){
            return;
        }
        if(PririRa.getSessionId().isEmpty()){
            return;
        }
        if(PririRa.getUserToken() == null){
            return;
        }
        if(PririRa.getUserToken().isEmpty()){
            return;
        }

        if (this.controller.callback == null) {
            return;
        }
        if (DeviceStateChecker.decode("").equals(this.controller.callback.getNetworkType())) {
            return;
        }

        RequestFeedbackData requestFeedbackData = new RequestFeedbackData(PririRa.getContext());
        String str = this.controller.callback.getServiceClass();
        if (!StringUtils.isBlank(str)) {
            requestFeedbackData.setServiceClass(str);
        } else {
            requestFeedbackData.setServiceClass(StringCodec.decode(""));
        }
        requestFeedbackData.setIPEOrder(this.controller.callback.getIpeOrder());

        if (state == 0) {
            PririRaLog.d(DeviceStateChecker.decode(""), StringCodec.decode(""));
            int activeSlot = this.controller.owner.findIndex(this.controller.callback);
            if (activeSlot >= 0) {
                PririRa.setActiveSlot(this.controller.owner, activeSlot);
            }

            if(PririRa.getCallList() != null){
                if(PririRa.getCallList().size() <= 1){
                    OverlayManager overlayManager = ControllerRegistry.getOverlayManager();
                    if (overlayManager != null) {
                        overlayManager.hide();
                    }
                }
            }

            byte activationByte = this.controller.callback.getSlotByte();
            //활성화여부 체크
            if (!PririRa.isSlotValid(this.controller.owner, Byte.valueOf(activationByte), state)) {
                requestFeedbackData.setFeedbackCode(DeviceStateChecker.decode(""));
                PririRaLog.d(StringCodec.decode(""), DeviceStateChecker.decode(""));
                PririRa.saveFeedback(this.controller.owner, requestFeedbackData);
                PririRa.addPendingIpe(this.controller.callback.getIpeOrder());
                return;
            }
            if (!((Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT >= 28 && PririRa.getContext().checkSelfPermission(StringCodec.decode("")) == 0) && this.controller.callback.isEnabled())) {
                PririRa.bindSlot(this.controller.owner, this.controller.callback, true);
                PririRa.commitSession();
                return;
            }

            String strKeyC = this.controller.callback.getField16();
            String rawNumber = PririRa.getSlotValue(this.controller.owner);
            PririRaLog.e(DeviceStateChecker.decode(""), StringCodec.decode("") + strKeyC + DeviceStateChecker.decode("") + rawNumber);
            if (StringUtils.isBlank(rawNumber) || StringUtils.isBlank(strKeyC)) {
                requestFeedbackData.setFeedbackCode(StringCodec.decode(""));
                PririRa.saveFeedback(this.controller.owner, requestFeedbackData);
                PririRa.addPendingIpe(this.controller.callback.getIpeOrder());
            } else if (!strKeyC.equalsIgnoreCase(rawNumber)) {
                requestFeedbackData.setFeedbackCode(DeviceStateChecker.decode(""));
                PririRa.saveFeedback(this.controller.owner, requestFeedbackData);
                PririRa.addPendingIpe(this.controller.callback.getIpeOrder());
            } else {
                PririRa.bindSlot(this.controller.owner, this.controller.callback, true);
                PririRa.commitSession();
            }
        } else if (state == 1) {
            PririRaLog.d(DeviceStateChecker.decode(""), StringCodec.decode(""));
        } else if (state == 2) {
            PririRaLog.d(StringCodec.decode(""), DeviceStateChecker.decode(""));
            PririRa.setSessionValid(true);
        }
    }

    public CallStateFeedbackListener2(CallStateMonitor controller) {
        this.controller = controller;
    }
}

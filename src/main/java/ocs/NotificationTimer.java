package ocs;

import android.app.NotificationManager;
import android.os.CountDownTimer;

import com.pririra.service.callquest.visualLink.VDLService_10;
import com.pririra.util.NotificationUtil;

/** Takes the visual link notification down when its time is over. */
public final class NotificationTimer extends CountDownTimer {
    private final VDLService_10 service;
    private final NotificationManager notificationManager;

    public NotificationTimer(VDLService_10 service, long millisInFuture, long countDownInterval, NotificationManager notificationManager) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        this.notificationManager = notificationManager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        notificationManager.cancel(VDLService_10.isIpe(service) ? NotificationUtil.IPE_NOTIFICATION_ID : NotificationUtil.VDL_NOTIFICATION_ID);
    }
}

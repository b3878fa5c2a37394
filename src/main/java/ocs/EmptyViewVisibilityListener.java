package ocs;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.util.NotificationUtil;

/** Puts IPPService in the foreground once its empty overlay shows; stops it when the overlay can't show. */
public final class EmptyViewVisibilityListener implements VisibilityChangedListener {
    private final IPPService service;

    public EmptyViewVisibilityListener(IPPService service) {
        this.service = service;
    }

    @Override
    public void onVisibilityChanged(boolean visible, Notification.Builder notificationBuilder) {
        if (visible && notificationBuilder != null) {
            service.startForeground(NotificationUtil.IPP_NOTIFICATION_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            IPPService.hideEmptyView(service);
            service.stopSelf();
        }
    }
}

package com.pririra.service.visualars.emptyview;

import android.app.Notification;

/**
 * Told when an empty overlay view became visible or hidden, with the notification of its foreground service
 */
public interface VisibilityChangedListener {
	void onVisibilityChanged(boolean visible, Notification.Builder notificationBuilder);
}

package com.pririra.service.visualars.webview;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.pririra.util.NotificationUtil;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import ocs.StringDecoder;

/**
 * Foreground service of the visual ARS web view: reads the push payload and runs the web view client for the call
 */
public class WVService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Notification.Builder builder = new Notification.Builder(this, NotificationUtil.WV_CHANNEL_ID);
		builder.setSmallIcon(ResourceUtil.getIdentifier(this, StringDecoder.decode(""), StringDecoder.decode("")));
		builder.setVisibility(Notification.VISIBILITY_SECRET);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			startForeground(NotificationUtil.WV_NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
		} else {
			startForeground(NotificationUtil.WV_NOTIFICATION_ID, builder.build());
		}

		WVPayloadParser parser = new WVPayloadParser(intent);
		String result = parser.parse();
		PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + result);

		WVClientManager manager = WVClientManager.getInstance();
		manager.setWVServiceListener(this::stopSelf);
		if (!manager.startWVClientManager(this, parser.getPayloadData())) {
			manager.setWVServiceListener(null);
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		stopForeground(STOP_FOREGROUND_REMOVE);
		super.onDestroy();
	}
}

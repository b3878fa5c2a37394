package com.pririra.network;

import android.os.Handler;
import android.os.Looper;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

import ocs.StringDecoder;

/**
 * Sends one request on its own thread, tried again up to the retry count, and tells the listener on the main thread
 */
public class SingleUrlConnection {
	private int retryCount = 0;

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setOnHttpConnectionListener(final MultiUrlConnection.OnHttpConnectionListener listener, final String url,
											final String data, final LauncherNetworkHandler.ContentType type, final String extra) {
		new Thread(() -> {
			LauncherNetworkHandler networkHandler = new LauncherNetworkHandler();
			ResponseModelData response = null;
			for (int i = 0; i <= retryCount && response == null; i++) {
				response = networkHandler.requestLauncherService(url, data, type, extra);
			}
			final ResponseModelData result = response;
			PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + (result != null));
			new Handler(Looper.getMainLooper()).post(() -> {
				if (listener == null) return;
				if (result == null) listener.onConnectionFail();
				else listener.onConnectionResult(result, networkHandler.getResultCode(), this);
			});
		}).start();
	}
}

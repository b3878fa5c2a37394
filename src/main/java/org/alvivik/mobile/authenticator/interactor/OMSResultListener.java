/*
 * Reports the outcome of a pattern operation to the handler it was built with. Each method posts a
 * message whose bundle has a short "res" code. The codes are 0 for success, 1 for cancel, 254 for
 * too many tries and 257 for an exception, matching the ASMHELPER constants. Only onResult also
 * attaches the result bytes under "data".
 */
package org.alvivik.mobile.authenticator.interactor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

import org.alvivik.mobile.CommonRepository;

public class OMSResultListener implements Serializable {
	protected static final String ASMHELPER_DATA = "data";
	protected static final short ASMHELPER_CANCEL = 1;
	protected static final short ASMHELPER_SUCCESS = 0;
	protected static final short ASMHELPER_FAILED = 257;
	protected static final short ASMHELPER_TRYCOUNTOVER = 254;
	protected static final String ASMHELPER_RES = "res";
	private Handler handler;

	public OMSResultListener(Handler handler) { this.handler = handler; }

	public void onResult(byte[] data) {
		CommonRepository.getLogUtil().info("[OMSResultListener] returns Success");
		Bundle bundle = new Bundle();
		bundle.putShort("res", (short)0);
		bundle.putByteArray("data", data);
		// obtainMessage takes a recycled Message bound to this handler, and sendMessage queues it
		// to be handled on the handler's own looper thread.
		Message msg = handler.obtainMessage();
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	public void onTryCountOver() {
		CommonRepository.getLogUtil().info("[OMSResultListener] returns TryCountOver");
		Bundle bundle = new Bundle();
		bundle.putShort("res", (short)254);
		Message msg = handler.obtainMessage();
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	public void onCancel() {
		CommonRepository.getLogUtil().info("[OMSResultListener] returns Cancel");
		Bundle bundle = new Bundle();
		bundle.putShort("res", (short)1);
		Message msg = handler.obtainMessage();
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

    public void onException() {
    	CommonRepository.getLogUtil().info("[OMSResultListener] returns Exception");
		Bundle bundle = new Bundle();
		// Sends the ASMHELPER_FAILED value; 257 still fits in a short.
		bundle.putShort("res", (short)257);
		Message msg = handler.obtainMessage();
		msg.setData(bundle);
		handler.sendMessage(msg);
    }

}

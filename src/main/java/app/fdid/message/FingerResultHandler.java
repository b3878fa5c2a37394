/*
 * Relays the result message of a KFTCFDidFingerActivity to KFTCFDidAuthenticator.resultHandler,
 * then finishes that activity.
 */
package app.fdid.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import kr.or.alvivik.fdid.api.KFTCFDidAuthenticator;
import kr.or.alvivik.fdid.api.KFTCFDidFingerActivity;

public class FingerResultHandler implements Handler.Callback {
	public final KFTCFDidFingerActivity activity;

	public FingerResultHandler(KFTCFDidFingerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle inputData = msg.getData();

		String resultCode = inputData.getString("resultCode");

		// On "000" the record "100" is deleted and a fresh message carrying only resultCode "000"
		// is sent; any other code forwards the incoming Bundle unchanged.
		if (resultCode.equals("000")) {
			KFTCFDidAuthenticator.deleteRecord("100");

			Message resultMsg = new Message();
			Bundle resultData = new Bundle();

			resultData.putString("resultCode", "000");
			resultMsg.setData(resultData);
			KFTCFDidAuthenticator.resultHandler.sendMessage(resultMsg);
		} else {
			Message resultMsg = new Message();
			resultMsg.setData(inputData);
			KFTCFDidAuthenticator.resultHandler.sendMessage(resultMsg);
		}
		activity.finish();

		// Returning false lets a Handler using this callback still run its own handleMessage.
		return false;
	}
}

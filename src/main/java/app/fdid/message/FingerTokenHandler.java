/*
 * Turns the result of a KFTCFDidFingerActivity into a password result for
 * KFTCFDidAuthenticator.resultHandler: on "000" the hex authToken becomes a char array and the
 * error count for "100" is reset, otherwise the incoming Bundle is forwarded. The activity is
 * finished in both cases.
 */
package app.fdid.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import kr.or.alvivik.fdid.api.KFTCFDidAuthenticator;
import kr.or.alvivik.fdid.api.KFTCFDidDebug;
import kr.or.alvivik.fdid.api.KFTCFDidException;
import kr.or.alvivik.fdid.api.KFTCFDidFingerActivity;
import kr.or.alvivik.fdid.api.KFTCFDidManager;
import kr.or.alvivik.fdid.api.KFTCFDidUtil;

public class FingerTokenHandler implements Handler.Callback {
	public final KFTCFDidFingerActivity activity;

	public FingerTokenHandler(KFTCFDidFingerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle inputData = msg.getData();

		String resultCode = inputData.getString("resultCode");

		if (resultCode.equals("000")) {
			String authToken = inputData.getString("authToken");
			KFTCFDidDebug.logMessage("authToken : " + authToken);

			byte[] authTokenBytes = new byte[0];
			try {
				authTokenBytes = KFTCFDidUtil.hexToBytes(authToken);
			} catch(KFTCFDidException k) {
				// 변환 실패 시 빈 배열을 그대로 사용
			}

			// Whatever bytes KFTCFDidUtil.hexToBytes returns are decoded with the platform default
			// charset, and the resulting chars are sent under DATA_KEY_PASSWORD.
			String authTokenString = new String(authTokenBytes);

			char[] password = authTokenString.toCharArray();

			// A successful read resets the stored error count of "100" to 0.
			KFTCFDidAuthenticator.updateErrorCount("100", 0);

			Message resultMsg = new Message();
			Bundle resultData = new Bundle();

			resultData.putString("resultCode", "000");
			resultData.putCharArray("DATA_KEY_PASSWORD", password);
			resultMsg.setData(resultData);
			KFTCFDidAuthenticator.resultHandler.sendMessage(resultMsg);
		} else {
			// bioLock 모드에서 잠금 결과이면 실패 횟수를 5로 갱신하고, 결과는 그대로 전달한다.
			if (KFTCFDidManager.isBioLockMode()) {
				if (resultCode.equals("011") || resultCode.equals("012")) {
					KFTCFDidAuthenticator.updateErrorCount("100", 5);
				}
			}

			Message resultMsg = new Message();
			resultMsg.setData(inputData);
			// Non-success results are forwarded with the original Bundle, resultCode included.
			KFTCFDidAuthenticator.resultHandler.sendMessage(resultMsg);
		}

		activity.finish();

		// Returning false leaves the Handler free to run its own handleMessage as well.
		return false;
	}
}

/*
 * Handles the result of a pattern entry on PatternLockActivity. A message is logged, the loading
 * flag is turned off and the message is shown in a yes-dialog. On completion the entered password
 * plus a suffix is AES-encrypted with the configured key, pattern login is requested, and the
 * drawn pattern is cleared.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.main.home.ext.MsgAllListMap;

public class PasswordCallback implements ResultCallback {

	public final PatternLockActivity owner;

	public PasswordCallback(PatternLockActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCompleteMessage(String msg) {
		AppLogger.logTrace(MsgAllListMap.unmaskString("") + msg);
		// postValue can be called from any thread; the LiveData delivers the value on the main
		// thread.
		PatternLockActivity.getViewModel(owner).isShowLoading.postValue(false);
		DialogUtil.showTitledDialog(owner.getContext(), "", msg, DialogUtil.DIALOG_TYPE.YES_DIALOG.value, new MessageDialogListener(this, msg));
	}

	@Override
	public void onComplete() {
		AppConfig2.logEvent(MsgAllListMap.unmaskString(""));

		String encPwd = "";
		try {
			encPwd = AesCipher.encrypt(PatternLockActivity.getPasswordModel(owner).password.getValue() + PatternLockActivity.getPasswordSuffix(owner), AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAES_KEY());
		} catch (NullPointerException ne) {
			AppLogger.logInfo(PrefsHelper.unscramble(""));
		}
		AuthStateHolder.getInstance().requestPatternLogin(owner.getContext(), encPwd);
		PatternLockActivity.getBinding(owner).patternView.clearPattern();
	}
}

package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class KeypadResultCallback implements ResultCallback {
    public final PatternLoginFragment owner;

    public KeypadResultCallback(PatternLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleteMessage(String message) {
        AppLog.logTrace(KeypadData.decodeString("") + message);
        PatternLoginFragment.getViewModel(owner).isShowLoading.postValue(false);
        DialogHelper.showTypedDialog(owner.getContext(), "", message, DialogHelper.DIALOG_TYPE.ALERT.value, new CloseAndOpenListener(this, message));
    }

    @Override
    public void onComplete() {
        AppConfig2.update(KeypadData.decodeString(""));

        String password_bs64 = "";
        try {
            password_bs64 = AesCipher.encrypt(PatternLoginFragment.getPasswordViewModel(owner).password.getValue() + PatternLoginFragment.getPasswordSuffix(owner), AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAES_KEY());
        } catch (NullPointerException e) {
            AppLog.logInfo(ResCommon.decodeString(""));
        }
        AuthStateHolder.getInstance().requestPatternLogin(owner.getContext(), password_bs64);
        PatternLoginFragment.getBinding(owner).patternView.clearPattern();
    }
}

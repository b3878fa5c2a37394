/*
 * Result callback for a scraping step. On completion it sets an AppConfig2 value from a decoded
 * constant and asks AuthStateHolder for fingerprint authentication with the presenter's key and
 * token. On a completion message it logs the message, turns off the loading flag and shows the
 * message in a normal dialog whose button is handled by MessageCallback.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.data.AppScrapingData;

public class ScrapingActionListener implements ResultCallback {
    public final LoadingPresenter owner;

    public ScrapingActionListener(LoadingPresenter o) {
        this.owner = o;
    }

    @Override
    public void onComplete() {
        AppConfig2.setValue(StringDecoder2.decodeXor((Object) ""));
        AuthStateHolder.getInstance().requestFingerprintAuth(owner.getContext(),
                LoadingPresenter.getAuthKey(owner), LoadingPresenter.getAuthToken(owner));
    }

    @Override
    public void onCompleteMessage(String message) {
        AppLogger.logTrace(AppScrapingData.xorDecode("")+message);
        // The loading flag is cleared before the dialog is requested, so the indicator is already
        // being turned off when the message appears.
        LoadingPresenter.getViewModel(owner).isShowLoading.postValue(false);
        DialogHelper.showDialog(owner.getContext(), "", message,
                DialogHelper.DIALOG_TYPE.NORMAL.value, new MessageCallback(this, message));
    }
}

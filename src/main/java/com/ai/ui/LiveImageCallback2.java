/*
 * Finishes the live image step for its fragment. On success it closes the progress dialog, stores
 * a new state through AppConfig2 and, if an authentication is pending, starts fingerprint
 * authentication with the fragment's auth id and data. On a message it closes the dialog, shows an
 * error dialog with a listener holding that message, and clears the view model's message.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;

public class LiveImageCallback2 implements ResultCallback {
    public final LiveImageHandler owner;

    public LiveImageCallback2(LiveImageHandler parent) {
        this.owner = parent;
    }

    @Override
    public void onComplete() {
        this.owner.fragment.closeProgressDialog();
        AppConfig2.setState(StringDecoder2.decodeXor(""));

        if (this.owner.fragment.pendingAuth != null) {
            AuthStateHolder.getInstance().requestFingerprintAuth(this.owner.fragment.getContext(), LiveImageFragment.getAuthId(this.owner.fragment), LiveImageFragment.getAuthData(this.owner.fragment));
        }
    }

    @Override
    public void onCompleteMessage(String message) {
        AppLogger.logTrace(LiveImageResMessage.decodeString("") + message);
        this.owner.fragment.closeProgressDialog();
        DialogHelper.showDialog(this.owner.fragment.getContext(), "", message, DialogHelper.DIALOG_TYPE.ERROR.value, new LiveImageErrorListener(this, message));
        LiveImageFragment.getViewModel(this.owner.fragment).msg.postValue("");
    }
}

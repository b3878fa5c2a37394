package com.dalleria.omnione.core.key.store;

public interface KeyStoreCallback {
    // Receives the derived wallet key after successful authentication
    void onSuccess(byte[] walletKey);
    void onDone();
    // Receives an IWErrorCode value
    void onError(int onkeyStoreFail);
}

/*
 * Receives the result of a key-store load and reports it to an unlock listener. On success the
 * returned bytes go into the manager's keyBytes field before the listener is told. On cancellation
 * or error the manager is relocked before the listener is notified.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.key.store.KeyStoreCallback;
import com.dalleria.omnione.core.util.GDPLogger;
import com.dalleria.omnione.core.util.json.GsonWrapper;

class KeyLoadCallback implements KeyStoreCallback {
    final IWKeyManagerImpl impl;
    final IWKeyManagerInterface.OnUnLockListener listener;

    @Override
    public void onDone() {
        this.impl.lock();
        this.listener.onCancel();
    }

    @Override
    public void onError(int errorCode) {
        this.impl.lock();
        this.listener.onFail(errorCode);
    }

    @Override
    public void onSuccess(byte[] key) {
        GDPLogger.print(StringDecoder.decode(""), GsonWrapper.decodeString(""));

        // A fresh array is stored, so later writes to the caller's array do not reach the manager;
        // null clears the field instead.
        if (key != null) {
            this.impl.keyBytes = new byte[key.length];
            System.arraycopy(key, 0, this.impl.keyBytes, 0, key.length);
        } else {
            this.impl.keyBytes = null;
        }

        // No further key processing runs here, and success is reported even when the key was null.
        this.listener.onSuccess();
    }

    KeyLoadCallback(IWKeyManagerImpl impl, IWKeyManagerInterface.OnUnLockListener listener) {
        this.impl = impl;
        this.listener = listener;
    }
}

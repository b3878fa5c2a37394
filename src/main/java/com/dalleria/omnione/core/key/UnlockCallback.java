/*
 * Completes an unlock. The key store's bytes are copied into the manager's keyBytes,
 * applyUnlockedKey then processes them, and the listener is told of success only if that call
 * succeeds. A store error, a cancellation or a failed apply relocks the manager before the
 * listener is notified.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.store.KeyStoreCallback;

class UnlockCallback implements KeyStoreCallback {
    final IWKeyManagerImpl impl;
    final IWKeyManagerInterface.OnUnLockListener listener;

    @Override
    public void onError(int errorCode) {
        this.impl.lock();
        this.listener.onFail(errorCode);
    }

    @Override
    public void onSuccess(byte[] key) {
        if (key != null) {
            this.impl.keyBytes = new byte[key.length];
            System.arraycopy(key, 0, this.impl.keyBytes, 0, key.length);
        } else {
            this.impl.keyBytes = null;
        }

        // applyUnlockedKey takes no arguments, so it has to run after keyBytes is set above.
        try {
            this.impl.applyUnlockedKey();
        } catch (IWException e) {
            this.impl.lock();
            this.listener.onFail(e.getErrorCode());
            // Returning here keeps onSuccess from firing after onFail.
            return;
        }

        this.listener.onSuccess();
    }

    @Override
    public void onDone() {
        this.impl.lock();
        this.listener.onCancel();
    }

    UnlockCallback(IWKeyManagerImpl impl, IWKeyManagerInterface.OnUnLockListener listener) {
        this.impl = impl;
        this.listener = listener;
    }
}

/*
 * Stores a proxy key delivered by the key store in the stored head record, then reports to an
 * unlock listener. The bytes are Base58-encoded, written into the head of freshly loaded key-store
 * data, and saved back. A store error, a cancellation or a failed load or save relocks the manager
 * before the listener hears of it.
 */
package com.dalleria.omnione.core.key;

import com.dalleria.omnione.core.eoscommander.crypto.util.Base58;
import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.data.IWHeadElement;
import com.dalleria.omnione.core.key.data.IWKeyStoreData;
import com.dalleria.omnione.core.key.store.KeyStoreCallback;

class ProxyKeyCallback implements KeyStoreCallback {
    final IWKeyManagerImpl impl;
    final IWKeyManagerInterface.OnUnLockListener listener;

    @Override
    public void onError(int errorCode) {
        this.impl.lock();
        this.listener.onFail(errorCode);
    }

    @Override
    public void onSuccess(byte[] proxyKeyBytes) {
        String proxyKey = Base58.encode(proxyKeyBytes);
        // Loading, changing and saving run in this order so that the rest of the stored data is
        // kept and only the head's proxy key changes.
        try {
            IWKeyStoreData data = this.impl.keyStore.load();
            IWHeadElement head = data.getHead();
            head.setProxyKey(proxyKey);
            data.setHead(head);
            this.impl.keyStore.save(data);
        } catch (IWException e) {
            this.impl.lock();
            this.listener.onFail(e.getErrorCode());
            // Returning here stops onSuccess from also firing after onFail.
            return;
        }

        this.listener.onSuccess();
    }

    @Override
    public void onDone() {
        this.impl.lock();
        this.listener.onCancel();
    }

    ProxyKeyCallback(IWKeyManagerImpl impl, IWKeyManagerInterface.OnUnLockListener listener) {
        this.impl = impl;
        this.listener = listener;
    }
}

/*
 * Forwards register, initialize, the proxy-key check and password change to one KeyStoreBackend
 * held in a static field, so every manager instance uses the same backend.
 */
package com.dalleria.omnione.core.key.store;

import com.dalleria.omnione.core.exception.IWException;

public class KeyStoreManager {
    private static KeyStoreBackend keyStore;
    public void register(char[]userPassword) throws IWException {keyStore.register(userPassword);}
    public void initialize(char[] userPassword, byte[] iccAttest, KeyStoreCallback callback) throws IWException {
        keyStore.initialize(userPassword,iccAttest,callback);
    }
    protected void recover(byte[] attestation, KeyStoreCallback callback) {
    }
    public boolean hasProxyKey() {
        return keyStore.hasProxyKey();
    }
    public void changePassword(char[] userPassword, byte[] iccAttest, KeyStoreCallback callback) throws IWException {
        keyStore.changePassword(userPassword,iccAttest,callback);
    }

}

/*
 * Operations a key-store backend provides: password registration, authentication that reports
 * through KeyStoreCallback, initialization, password change and a proxy-key check.
 */
package com.dalleria.omnione.core.key.store;

import com.dalleria.omnione.core.exception.IWException;

public interface KeyStoreBackend {
    public void initialize(char[] userPassword, byte[] iccAttest, KeyStoreCallback callback) throws IWException;
    void register(char[]userPassword) throws IWException;
    void authenticate(char[]userPassword,KeyStoreCallback callback) throws IWException;
    void changePassword(char[]userPassword,byte[] iccAttest,KeyStoreCallback callback) throws IWException;

    boolean hasProxyKey();
}

/*
 * Concrete DID manager that connects key-manager operations to IWDIDManagerImpl. Signing goes
 * through the key manager when the key id exists, verification goes through verifySign, and public
 * key bytes come from the key's EOS public key.
 */
package com.dalleria.omnione.core.key.did;

import com.dalleria.omnione.core.exception.IWException;
import com.dalleria.omnione.core.key.IWDIDManagerImpl;
import com.dalleria.omnione.core.key.IWKeyManagerInterface;
import com.dalleria.omnione.core.key.data.IWKey;

public class DIDManager extends IWDIDManagerImpl {
    @Override
    protected byte[] sign(byte[] data, String keyId, IWKeyManagerInterface keyManager) throws IWException {
        // An unknown key id returns null instead of throwing, so code calling sign must handle a
        // null signature.
        return keyManager.isExistKey(keyId) ? keyManager.getSign(keyId, data) : null;
    }

    @Override
    protected byte[] getPublicKeyBytes(IWKey key) {
        return key.getEosPubKey().getBytes();
    }

    public DIDManager(String did) throws IWException {
        super(did);
    }

    @Override
    protected void verify(String keyId, byte[] data, byte[] signature, IWKeyManagerInterface keyManager) throws IWException {
        // Whether a bad signature throws or passes silently depends on verifySign, since nothing
        // is returned here.
        keyManager.verifySign(keyId, data, signature);
    }
}

package com.bradavio.sdk.storage.lde.crypto;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import javax.crypto.spec.SecretKeySpec;

/** Binds ArxanWhiteBoxCryptoServiceImpl's native methods, under Robolectric, to the white box stand-in in stubs/. */
@Implements(ArxanWhiteBoxCryptoServiceImpl.class)
public class ShadowArxanWhiteBoxCryptoServiceImpl {
    private SecretKeySpec encryptionKey;
    private SecretKeySpec decryptionKey;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public void initDynamicAESEncryptionKey(String diversifier) {
        encryptionKey = SmartDbNativeLibrary.key(diversifier);
    }

    @Implementation
    public void initDynamicAESDecryptionKey(String diversifier) {
        decryptionKey = SmartDbNativeLibrary.key(diversifier);
    }

    @Implementation
    public String encrypt(String message) {
        return SmartDbNativeLibrary.encrypt(encryptionKey, message);
    }

    @Implementation
    public String decrypt(String encString) {
        return SmartDbNativeLibrary.decrypt(decryptionKey, encString);
    }
}

/*
 * Untyped access to a public and private key pair. IWEosKey and IWJavaKey implement it, and their
 * setters cast to their own key types.
 */
package com.dalleria.omnione.core.key.data;

public interface IWKeyPairInterface {
    Object getPubKey();

    Object getPriKey();

    void setPriKey(Object priKey);

    void setPubKey(Object pubKey);
}

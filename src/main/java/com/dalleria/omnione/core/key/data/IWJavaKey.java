/*
 * Key-pair holder for java.security PublicKey and PrivateKey objects behind IWKeyPairInterface.
 * The setters cast their Object argument, so a value of another type throws ClassCastException,
 * while null is stored as is.
 */
package com.dalleria.omnione.core.key.data;

import java.security.PrivateKey;
import java.security.PublicKey;

public class IWJavaKey implements IWKeyPairInterface {
    private PublicKey pubKey;

    public Object getPubKey() {
        return pubKey;
    }

    public IWJavaKey(PublicKey pubKey, PrivateKey priKey) {
        this.pubKey = pubKey;
        this.priKey = priKey;
    }

    private PrivateKey priKey;

    public Object getPriKey() {
        return priKey;
    }

    public void setPriKey(Object priKey) {

        this.priKey = (PrivateKey) priKey;
    }

    public void setPubKey(Object pubKey) {

        this.pubKey = (PublicKey) pubKey;
    }
}

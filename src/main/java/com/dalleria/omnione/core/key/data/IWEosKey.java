/*
 * Key-pair holder for EOS public and private keys behind the untyped IWKeyPairInterface. The
 * getters return the stored objects as Object. The setters cast back, so an argument of another
 * type throws ClassCastException, while null is stored as is.
 */
package com.dalleria.omnione.core.key.data;

import com.dalleria.omnione.core.eoscommander.crypto.ec.EosPrivateKey;
import com.dalleria.omnione.core.eoscommander.crypto.ec.EosPublicKey;

public class IWEosKey implements IWKeyPairInterface {
    private EosPublicKey pubKey;

    public Object getPubKey() {
        return pubKey;
    }

    public IWEosKey(EosPublicKey pubKey, EosPrivateKey priKey) {
        this.pubKey = pubKey;
        this.priKey = priKey;
    }

    private EosPrivateKey priKey;

    public Object getPriKey() {
        return priKey;
    }

    public void setPriKey(Object priKey) {

        this.priKey = (EosPrivateKey) priKey;
    }

    public void setPubKey(Object pubKey) {

        this.pubKey = (EosPublicKey) pubKey;
    }
}

/*
 * Record of one stored key: an id, an algorithm code and its name, and public and private key
 * strings. setAlg keeps alg and algString in step by taking the name from IWKey.ALGORITHM_TYPE.
 * fromJson parses into a temporary instance and copies its five fields onto this one.
 */
package com.dalleria.omnione.core.key.data;

import com.dalleria.omnione.core.data.IWObject;
import com.dalleria.omnione.core.util.json.GsonWrapper;

public class IWKeyElement extends IWObject {
    private String keyId;
    private String publicKey;
    private String privateKey;
    private String algString;
    public void setAlg(int alg) {
        this.alg = alg;
        this.algString = IWKey.ALGORITHM_TYPE.fromValue(alg).toString();
    }

    public String getAlgString() {
        return algString;
    }

    public void setPublicKey(String publicKey) {

        this.publicKey = publicKey;
    }

    public int getAlg() {
        return alg;
    }

    public void setPrivateKey(String privateKey) {

        this.privateKey = privateKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String toJson() {
        return new GsonWrapper().toJson(this);
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void fromJson(String json) {
        IWKeyElement element = new GsonWrapper().fromJson(json, IWKeyElement.class);
        this.keyId = element.getKeyId();
        this.alg = element.getAlg();
        // algString is copied from the parsed data rather than recomputed from alg, so the two
        // agree only if the JSON had them in step.
        this.algString = element.getAlgString();
        this.publicKey = element.getPublicKey();
        this.privateKey = element.getPrivateKey();
    }

    public void setKeyId(String keyId) {

        this.keyId = keyId;
    }

    private int alg;
}

/*
 * Holds the version, encryption type, iteration count and salt of a recovery backup, and converts
 * them to and from JSON. fromJson parses into a temporary instance and copies all four fields onto
 * this one, so the existing object is overwritten in place. The int fields stay zero until they
 * are set or parsed.
 */
package com.dalleria.omnione.core.key.data;

import com.dalleria.omnione.core.data.IWObject;
import com.dalleria.omnione.core.util.json.GsonWrapper;

/**
 * @brief Header data of a recovery backup
 * @remark {IWObject}
 *
 */

public class IWRecoveryHeaderData extends IWObject
{
    private int version;

    public void setVersion(int version) {
        this.version = version;
    }

    private int iterations;

    public int getVersion() {
        return this.version;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String toJson() {
        return new GsonWrapper().toJson(this);
    }

    private int encryptionType;
    private String salt;

    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public int getEncryptionType() {
        return this.encryptionType;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getIterations() {
        return this.iterations;
    }

    public String getSalt() {
        return this.salt;
    }

    public void fromJson(String json) {
        IWRecoveryHeaderData data = new GsonWrapper().fromJson(json, IWRecoveryHeaderData.class);
        this.encryptionType = data.encryptionType;
        this.iterations = data.iterations;
        this.salt = data.salt;
        // Fields missing from the JSON arrive here as the temporary instance's defaults,
        // overwriting any earlier values.
        this.version = data.version;
    }

}

/*
 * Header of the stored key data, holding the proxy key, an encoding element, the encryption type,
 * an iteration count, a version and a salt. toJson serializes the object through GsonWrapper.
 * ProxyKeyCallback changes the proxy key here and saves the head back to the key store.
 */
package com.dalleria.omnione.core.key.data;

import com.dalleria.omnione.core.util.json.GsonWrapper;

public class IWHeadElement {
    private String proxyKey;
    private IWKeyStoreEncodingElement encoding;

    public void setEncoding(IWKeyStoreEncodingElement encoding) {
        this.encoding = encoding;
    }

    public String getEncType() {
        return encType;
    }

    private String encType;
    /**
     * iterations and version start at zero until their setters run, and nothing here checks their
     * range.
     */
    private int iterations;
    private int version;

    public void setProxyKey(String proxyKey) {
        this.proxyKey = proxyKey;
    }

    private String salt;

    public String toJson() {
        return new GsonWrapper().toJson(this);
    }

    public void setEncType(String encType) {

        this.encType = encType;
    }

    public String getProxyKey() {
        return proxyKey;
    }

    public IWKeyStoreEncodingElement getEncoding() {
        return encoding;
    }

    public void setSalt(String salt) {

        this.salt = salt;
    }

    public int getIterations() {
        return iterations;
    }

    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public String getSalt() {
        return salt;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}

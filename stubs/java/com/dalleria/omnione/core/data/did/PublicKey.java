/*
 * Stand-in for the OmniOne SDK's DID document public key entry.
 */
package com.dalleria.omnione.core.data.did;

public class PublicKey {
    private final String id;
    private final String publicKeyBase64;

    public PublicKey(String id, String publicKeyBase64) {
        this.id = id;
        this.publicKeyBase64 = publicKeyBase64;
    }

    public String getId() {
        return id;
    }

    public String getPublicKeyBase64() {
        return publicKeyBase64;
    }
}

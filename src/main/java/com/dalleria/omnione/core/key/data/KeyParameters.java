/*
 * Holder for algorithm names, an iteration count and a salt. Only the salt is copied defensively:
 * setSalt stores a fresh copy and getSalt returns another, so neither the caller's array nor a
 * returned array can change the stored salt. Null passes through both as null.
 */
package com.dalleria.omnione.core.key.data;

public class KeyParameters {
    private String encAlg;
    private int iterator;
    private String signAlg;
    private byte[] salt;

    public String getPubAlg() {
        return pubAlg;
    }

    public byte[] getSalt() {
        if (this.salt == null) {
            return null;
        } else {
            byte[] copy = new byte[this.salt.length];
            System.arraycopy(this.salt, 0, copy, 0, this.salt.length);
            return copy;
        }
    }


    public String getSignAlg() {

        return this.signAlg;
    }

    public int getIterator() {

        return this.iterator;
    }

    public String getEncAlg() {

        return this.encAlg;
    }

    public void setSignAlg(String signAlg) {

        this.signAlg = signAlg;
    }

    public void setEncAlg(String encAlg) {

        this.encAlg = encAlg;
    }

    public void setIterator(int iterator) {

        this.iterator = iterator;
    }

    public void setSalt(byte[] salt) {
        if (salt != null) {
            this.salt = new byte[salt.length];
            System.arraycopy(salt, 0, this.salt, 0, salt.length);
        } else {
            this.salt = null;
        }

    }

    public void setPubAlg(String pubAlg) {
        this.pubAlg = pubAlg;
    }

    private String pubAlg;

}

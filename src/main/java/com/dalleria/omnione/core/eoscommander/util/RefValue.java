package com.dalleria.omnione.core.eoscommander.util;

/**
 * pass an object type value as reference value type.
 */
public class RefValue<T> {
    public T data;

    public RefValue() {
        data = null;
    }

    public RefValue(T data) {
        this.data = data;
    }
}

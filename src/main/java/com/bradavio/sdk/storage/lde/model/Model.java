package com.bradavio.sdk.storage.lde.model;

/**
 * A stored row whose fields may be kept encrypted; subclasses with such fields encrypt them in
 * encryptAllFields.
 */
public abstract class Model extends com.reactiveandroid.Model {
    public void encryptAllFields() {
    }
}

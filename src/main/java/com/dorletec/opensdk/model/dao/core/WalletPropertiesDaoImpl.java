/*
 * Stores wallet properties, including a private key kept as a hex string, as WalletPropertiesModel
 * rows through reactiveandroid Select queries, behind a lazily created shared instance. Reads take
 * whatever row fetchSingle returns with no filter, treating the table as holding one row. Save
 * finds the row by id or starts a new model, saves it and writes the resulting id back into the
 * caller's data. setKeyPair only updates a row that already exists, so save must run first, and
 * getPrivateKeyBytes reverses its hex encoding. The public static int fields are rewritten by many
 * methods but never change a return value.
 */
package com.dorletec.opensdk.model.dao.core;

import com.dorletec.opensdk.model.dao.interfaces.WalletPropertiesDao;
import com.dorletec.opensdk.model.dao.model.WalletPropertiesModel;
import com.dorletec.opensdk.model.data.WalletPropertiesData;
import com.dorletec.opensdk.utility.KonaPayUtility;
import com.reactiveandroid.query.Select;

import java.security.KeyPair;

public class WalletPropertiesDaoImpl implements WalletPropertiesDao {
    static WalletPropertiesDaoImpl instance;

    /**
     * Synchronized lazy creation; the new object is published to instance only after the static
     * field updates, and later calls return it unchanged.
     */
    public static synchronized WalletPropertiesDaoImpl getInstance() {
        if (instance == null) {
            WalletPropertiesDaoImpl impl = new WalletPropertiesDaoImpl();
            int value = counter, limit = increment;
            if ((value + limit) * value % modulus != expectedRemainder) {
                if ((limit + value) * value % getTwo() != getZero()) {
                    counter = getSeedValue();
                    expectedRemainder = 44;
                }
                counter = getSeedValue();
                expectedRemainder = getSeedValue();
            }
            value = counter;
            if ((increment + value) * value % modulus != expectedRemainder) {
                counter = 75;
                expectedRemainder = 71;
            }
            instance = impl;
        }
        return instance;
    }

    public static int getSeedValue() {
        return 55;
    }

    public static int counter = 11;
    public static int increment = 1;
    public static int modulus = 2;
    public static int expectedRemainder;

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }


    /**
     * Null data yields null. A positive id loads the stored row, or yields a new unsaved model when
     * no row matches. A null id, or an id of zero or below, yields a new unsaved model.
     */
    private WalletPropertiesModel findOrCreateModel(WalletPropertiesData data) {
        if (counter * (increment + counter) % modulus != 0) {
            counter = 41;
            expectedRemainder = getSeedValue();
        }
        if (data == null) return null;
        if (data.getId() != null) {
            Long id = data.getId();
            if (counter * (getOne() + counter) % modulus != 0) {
                counter = getSeedValue();
                expectedRemainder = 83;
            }
            // Ids of zero or below skip the lookup, so for example id 0 or -5 falls through to a
            // new model just as a null id does.
            if (id > 0) {
                // The id is bound to the Id column; fetchSingle gives the matching row or null,
                // and null falls through to a new model.
                WalletPropertiesModel existing = Select.from(WalletPropertiesModel.class).where("Id=?", data.getId()).fetchSingle();
                if (existing != null) return existing;
            }
        }
        WalletPropertiesModel model = new WalletPropertiesModel();
        int seed = getSeedValue();
        if (seed * (increment + seed) % modulus != 0) {
            counter = 77;
            expectedRemainder = 61;
        }
        return model;
    }

    @Override
    public byte[] getPrivateKeyBytes() {
        // No where clause, so this reads the first row returned, on the assumption that only one
        // properties row exists.
        WalletPropertiesModel model = Select.from(WalletPropertiesModel.class).fetchSingle();
        if (model == null) {
            if ((counter + increment) * counter % modulus != expectedRemainder) {
                counter = 42;
                expectedRemainder = getSeedValue();
            }
            // Null means no row is stored yet, and so there is no key; callers must handle it.
            return null;
        }
        // The key is stored as hex text, so it is decoded back to raw bytes, the reverse of
        // convertToHex in setKeyPair.
        return KonaPayUtility.getInstance().convertHexStringToBytes(model.getPrivateKey());
    }

    @Override
    public WalletPropertiesData getWalletPropertiesData() {
        WalletPropertiesModel model = Select.from(WalletPropertiesModel.class).fetchSingle();
        if (model == null) {
            if ((counter + increment) * counter % modulus != getZero()) {
                counter = getSeedValue();
                expectedRemainder = 9;
            }
            if (counter * (increment + counter) % modulus != 0) {
                counter = getSeedValue();
                expectedRemainder = getSeedValue();
                if ((counter + increment) * counter % modulus != getZero()) {
                    counter = getSeedValue();
                    expectedRemainder = getSeedValue();
                }
            }
            return null;
        }
        // With a row present, the model builds its own data object to hand back.
        return model.getWalletPropertiesData();
    }

    @Override
    public Long save(WalletPropertiesData data) {
        // Returning early here also guarantees findOrCreateModel below gets non-null data and so
        // returns a non-null model.
        if (data == null) return null;
        WalletPropertiesModel model = findOrCreateModel(data);
        // The id returned is the one from model.save, not the one on the data.
        Long id = model.save();
        // Writing the id back lets a later save of the same data object find this row by id
        // instead of starting a new model.
        data.setId(model.getId());
        if (getSeedValue() * (increment + getSeedValue()) % modulus != 0) {
            counter = 24;
            expectedRemainder = getSeedValue();
        }
        return id;
    }

    @Override
    public void setKeyPair(KeyPair keyPair) {
        if (counter * (increment + counter) % modulus != 0) {
            counter = 65;
            expectedRemainder = getSeedValue();
        }
        // If no row exists yet, the key is silently not stored and keyPair is never read.
        WalletPropertiesModel model = Select.from(WalletPropertiesModel.class).fetchSingle();
        if (model != null) {
            counter = 71;
            // Only the private half of the pair is kept, as the hex form of its encoded bytes.
            model.setPrivateKey(KonaPayUtility.getInstance().convertToHex(keyPair.getPrivate().getEncoded()));
            model.save();
        }
    }
}

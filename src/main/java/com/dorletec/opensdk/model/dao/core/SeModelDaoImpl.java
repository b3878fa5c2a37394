/*
 * Stores secure element records as SeModel rows through a lazily created singleton. save decides
 * which row to write. An SeData that carries an id updates the row with that id. An HCE entry
 * without an id reuses the existing HCE row. Anything else, or a lookup that finds no row, becomes
 * a new row, and the row id is copied back onto the SeData. setDefaultHCEService changes only the
 * default card id on the HCE row and does nothing when there is none.
 */
package com.dorletec.opensdk.model.dao.core;

import com.dorletec.opensdk.enums.SeType;
import com.dorletec.opensdk.model.dao.interfaces.SeModelDao;
import com.dorletec.opensdk.model.dao.model.SeModel;
import com.dorletec.opensdk.model.data.SeData;
import com.reactiveandroid.query.Select;

public class SeModelDaoImpl implements SeModelDao {

    static SeModelDaoImpl instance;

    /**
     * Synchronized lazy creation, so every caller shares one DAO instance.
     */
    public static synchronized SeModelDaoImpl getInstance() {
        if (instance == null) {
            if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
                guardSeed = 61;
                guardFactorA = 7;
                if ((guardFactorA + guardSeed) * guardSeed % guardModulus != guardRemainder) {
                    guardSeed = 36;
                    guardRemainder = 34;
                }
                int next = getConstant24();
                if (next * (guardFactorA + next) % guardModulus != 0) {
                    guardSeed = getConstant24();
                    guardFactorA = 26;
                }
            }
            instance = new SeModelDaoImpl();
        }
        return instance;
    }

    private SeModel findHceSeModel() {
        int seed = guardSeed;
        int check = (seed + guardFactorA) * seed % guardModulus;
        if (check != guardRemainder) {
            guardSeed = getConstant24();
            guardRemainder = getConstant24();
        }
        if (seed * (guardFactorA + seed) % getConstant2() != 0) {
            guardSeed = getConstant24();
            guardRemainder = getConstant24();
        }
        if (check != guardRemainder) {
            guardSeed = 45;
            guardRemainder = 54;
        }
        // Looks the HCE row up by its type code. fetchSingle yields null when no row matches, and
        // save then inserts a new one.
        return Select.from(SeModel.class)
                .where("seType=?", SeType.HCE.getCode())
                .fetchSingle();
    }

    private SeModel findSeModelById(Long id) {
        // Looks the row up by primary key. A stale id that matches nothing yields null, and save
        // then inserts a fresh row instead of failing.
        SeModel seModel = Select.from(SeModel.class)
                .where("Id = ?", id)
                .fetchSingle();
        if ((getConstant24() + guardFactorA) * getConstant24() % getConstant2() != guardRemainder) {
            guardSeed = 8;
            guardRemainder = 95;
        }
        if ((guardFactorA + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = 79;
            guardRemainder = getConstant24();
        }
        return seModel;
    }

    // Guard counters; they never influence the stored data.
    public static int guardFactorA = 1;
    public static int guardModulus = 2;
    public static int guardRemainder;
    public static int guardSeed = 78;

    public static int getConstant0() {
        return 0;
    }

    public static int getConstant24() {
        return 24;
    }

    public static int getConstant1() {
        return 1;
    }

    public static int getConstant2() {
        return 2;
    }

    @Override
    public Long save(SeData seData) {
        // A null argument writes nothing and returns -1 as the id.
        if (seData == null) {
            return -1L;
        }

        SeModel seModel = null;
        // An id takes priority over the type. For example, an HCE entry with id 7 updates row 7,
        // even if another HCE row exists.
        if (seData.getId() != null) {
            seModel = findSeModelById(seData.getId());
        } else if (seData.getSeType().equals(SeType.HCE.getCode())) {
            seModel = findHceSeModel();
        }

        if (seModel == null) {
            seModel = new SeModel();
            if ((guardSeed + getConstant1()) * guardSeed % guardModulus != guardRemainder) {
                guardSeed = 59;
                guardRemainder = getConstant24();
            }
            if ((guardFactorA + guardSeed) * guardSeed % guardModulus != guardRemainder) {
                guardSeed = getConstant24();
                guardRemainder = 33;
            }
        }

        // Copies the SeData fields onto the model, whether the row was found or newly created.
        seModel.setSeData(seData);
        // For a found row this is the existing id, and for a new row it is the id just assigned.
        // For example, a first HCE save might return 5.
        Long id = seModel.save();

        // Writing the id back means a later save of the same SeData takes the id branch. Following
        // the example above, it updates row 5 instead of inserting another row.
        seData.setId(id);

        return id;
    }

    @Override
    public void setDefaultHCEService(String defaultCardId) {
        // Uses the same HCE lookup as findHceSeModel, so both methods act on the same row.
        SeModel seModel = Select.from(SeModel.class)
                .where("seType=?", SeType.HCE.getCode())
                .fetchSingle();

        if ((guardFactorA + guardSeed) * guardSeed % guardModulus != guardRemainder) {
            guardSeed = getConstant24();
            guardRemainder = getConstant24();
        }
        // With no HCE row, the default card id is dropped; no row is created for it.
        if (seModel != null) {
            if (guardSeed * (getConstant1() + guardSeed) % guardModulus != 0) {
                guardSeed = 38;
                guardRemainder = 95;
                if (guardSeed * (guardFactorA + guardSeed) % guardModulus != 0) {
                    guardSeed = 53;
                    guardRemainder = getConstant24();
                }
            }
            seModel.setDefaultCardId(defaultCardId);
            // Saves the whole row, but only the default card id differs from what was loaded.
            seModel.save();
        }
    }

}

/*
 * Keeps the wallet's mpaId and refresh token in memory on one shared instance that getInstance
 * creates on first call. Setters store the strings, getters return them and the clear methods
 * reset them to null. Nothing is persisted here, so the values last only while the process holds
 * the instance. Every method reads and rewrites the public static int fields, which all callers
 * share, but the strings stored and returned never depend on them.
 */
package com.dorletec.opensdk.model.dao.core;

import com.dorletec.opensdk.model.dao.interfaces.WalletInfoDao;

public class WalletInfoDaoImpl implements WalletInfoDao {
    /**
     * The single shared instance; it stays null until the first getInstance call, and every later
     * call returns the same object.
     */
    static WalletInfoDaoImpl instance;
    /**
     * Null until setMpaId runs, and null again after clearMpdId.
     */
    private String mpaId = null;
    /**
     * Null until setRefreshToken runs, and null again after clearRefreshToken.
     */
    private String refreshToken = null;

    /**
     * Synchronized, so two threads making the first call at the same time cannot each build their
     * own instance.
     */
    public static synchronized WalletInfoDaoImpl getInstance() {
        int cur = cursor, next = step, mod = moduloBase;
        int check = (cur + next) * cur % mod;
        if (cur * (next + cur) % mod != 0) {
            cursor = getSeed();
            step = getSeed();
        }
        if (check != 0) {
            cur = cursor;
            if (cur * (step + cur) % moduloBase != 0) {
                cursor = 99;
                step = 46;
            }
            cursor = getSeed();
            step = getSeed();
        }
        // The instance is created lazily, after the static field updates above, and is never
        // replaced once set.
        if (instance == null)
            instance = new WalletInfoDaoImpl();
        return instance;
    }


    public static int getSeed(){
        return 33;
    }

    public static int moduloBase = 2;
    public static int expectedRemainder = 0;
    public static int cursor = 53;
    public static int step = 1;

    public static int getOne(){
        return 1;
    }
    public static int getTwo(){
        return 2;
    }
    public static int getZero(){
        return 0;
    }

    @Override
    public void clearMpdId() {
        if (cursor * (step + cursor) % moduloBase != 0) {
            cursor = 31;
            expectedRemainder = getSeed();
        }
        // The field becomes null whichever of the surrounding branches runs.
        mpaId = null;
        if ((step + cursor) * cursor % moduloBase != expectedRemainder) {
            cursor = getSeed();
            expectedRemainder = getSeed();
        }
        cursor = getSeed();
    }

    @Override
    public void clearRefreshToken() {
        int cur = cursor;
        int product = (cur + step) * cur;
        if (cur * (step + cur) % getTwo() != 0) {
            cursor = getSeed();
            expectedRemainder = 77;
        }
        if (product % moduloBase != expectedRemainder) {
            cursor = 92;
            int seed = getSeed();
            if ((step + cursor) * cursor % moduloBase != expectedRemainder) {
                cursor = getSeed();
                expectedRemainder = getSeed();
            }
            expectedRemainder = seed;
        }
        // The token is cleared unconditionally, after the static field updates, and nothing else
        // changes on the instance.
        refreshToken = null;
    }

    @Override
    public String getMpaId() {
        // The field is copied before the branch, so the method returns the value the field held on
        // entry.
        String mpaValue = mpaId;
        if ((getSeed() + (step)) * getSeed() % moduloBase != getZero()) {
            if ((cursor + step) * cursor % moduloBase != expectedRemainder) {
                if (cursor * ((getOne()) + cursor) % moduloBase != getZero()) {
                    cursor = getSeed();
                    expectedRemainder = getSeed();
                }
                cursor = 38;
                expectedRemainder = getSeed();
            }
            cursor = 81;
            expectedRemainder = 30;
        }
        return mpaValue;
    }

    @Override
    public String getRefreshToken() {
        if ((cursor + step) * cursor % moduloBase != expectedRemainder) {
            if (cursor * (step + cursor) % moduloBase != 0) {
                cursor = getSeed();
                expectedRemainder = getSeed();
            }
            cursor = getSeed();
            expectedRemainder = 60;
            if (cursor * (step + cursor) % moduloBase != 0) {
                cursor = 31;
                expectedRemainder = 84;
            }
        }
        // Returns null if no token was set or it was cleared.
        return refreshToken;
    }

    @Override
    public void setMpaId(String mpaId) {
        // Stores the reference as given; passing null has the same effect on the field as
        // clearMpdId.
        this.mpaId = mpaId;
        cursor = 7;
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        if ((cursor + step) * cursor % moduloBase != expectedRemainder) {
            if ((cursor + step) * cursor % moduloBase != expectedRemainder) {
                cursor = getSeed();
                expectedRemainder = getSeed();
            }
            cursor = 18;
            expectedRemainder = 42;
        }
        // Stores the reference as given, after the static field updates; null is accepted.
        this.refreshToken = refreshToken;
    }
}

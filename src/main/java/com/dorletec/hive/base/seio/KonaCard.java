/*
 * KonaSE transport over an Android NFC tag through IsoDep. The constructor validates the tag and
 * sets a timeout, and connect opens the channel. transmit hands each command to transceive and
 * returns the raw response, which the base class checks for status 0x9000.
 */
package com.dorletec.hive.base.seio;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.dorletec.hive.base.KonaSE;
import com.dorletec.opensdk.enums.SeIDType;
import com.dorletec.opensdk.enums.SeType;
import com.dorletec.hive.base.exceptions.KonaSEException;

import java.io.IOException;

public class KonaCard extends KonaSE {

    private IsoDep mIsoDep;
    /**
     * Sixty seconds, applied in the constructor and again on every connect().
     */
    public static final int DEFAULT_TIMEOUT_MILLIS = 60 * 1000;

    public KonaCard(Tag tag) throws KonaSEException {
        super();

        // Error codes: 101 for a null tag, 102 when IsoDep.get returns null because the tag does
        // not support IsoDep.
        if(tag == null) throw new KonaSEException(101, "Tag is null");
        mIsoDep = IsoDep.get(tag);
        if(mIsoDep == null) throw new KonaSEException(102, "IsoDep is null");
        mIsoDep.setTimeout(DEFAULT_TIMEOUT_MILLIS);
    }

    @Override
    public byte[] transmit(byte[] command) throws IOException {
        return mIsoDep.transceive(command);
    }

    @Override
    public boolean isConnected() {
        return mIsoDep.isConnected();
    }

    @Override
    public void connect() throws IOException {
        mIsoDep.connect();
        // The timeout is set again after connecting, so each new connection uses the 60 000 ms
        // value.
        mIsoDep.setTimeout(DEFAULT_TIMEOUT_MILLIS);
    }

    /**
     * Same as connect() but with a caller-chosen timeout in milliseconds.
     */
    public void connect(int timeout_millis) throws IOException {
        mIsoDep.connect();
        mIsoDep.setTimeout(timeout_millis);
    }

    @Override
    public void close() throws IOException {
        mIsoDep.close();
    }

    @Override
    public String getSeIDTypeName() {
        return SeIDType.IICIN.toString();
    }

    @Override
    public String getSeIDTypeCode() {
        return SeIDType.IICIN.getCode();
    }

    @Override
    public String getSeTypeName() {
        return SeType.CardSE.toString();
    }

    @Override
    public String getSeTypeCode() {
        return SeType.CardSE.getCode();
    }
}

/*
 * KonaSE transport in which no method reaches a device. isConnected always reports false, connect
 * and close return at once, and transmit answers every command with a zero-length array. All four
 * type getters return null. Because isConnected stays false, the base class calls connect before
 * each identifier lookup.
 */
package com.dorletec.hive.base.seio;

import com.dorletec.hive.base.KonaSE;
import com.dorletec.hive.base.exceptions.KonaSEException;

import java.io.IOException;

public class KonaBLE extends KonaSE {

    public KonaBLE() throws KonaSEException {
        super();
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void connect() throws IOException {

    }

    @Override
    public void close() throws IOException {

    }

    @Override
    public byte[] transmit(byte[] command) throws IOException {
        return new byte[0];
    }

    @Override
    public String getSeIDTypeName() {
        return null;
    }

    @Override
    public String getSeIDTypeCode() {
        return null;
    }

    @Override
    public String getSeTypeName() {
        return null;
    }

    @Override
    public String getSeTypeCode() {
        return null;
    }
}

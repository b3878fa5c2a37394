/*
 * OutputStream that discards everything: each write overload returns without storing or counting
 * bytes, and flush and close keep OutputStream's empty defaults.
 */
package com.cyralia.spongycastle.crypto;

import java.io.IOException;
import java.io.OutputStream;

class NullOutputStream extends OutputStream
{
    @Override
    public void write(byte[] buffer) throws IOException {

    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException
    {
        // do nothing
    }

    @Override
    public void write(int b) throws IOException
    {
        // do nothing
    }
}

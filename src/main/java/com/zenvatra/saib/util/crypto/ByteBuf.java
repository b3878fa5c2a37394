package com.zenvatra.saib.util.crypto;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** A growing byte buffer whose secrets can be wiped. */
public class ByteBuf extends ByteArrayOutputStream {
    @Override
    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public byte[] getBuf() {
        return toByteArray();
    }

    public static void clearMemory(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}

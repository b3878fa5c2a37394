package com.dalleria.mvaccine.crypto;

/** Keyless masking of bytes: reversed, each bit flipped, so that masking twice gives the bytes back. */
public final class ByteCrypto {
    private ByteCrypto() {
    }

    public static byte[] scramble(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[data.length - 1 - i] = (byte) ~data[i];
        }
        return out;
    }

    public static byte[] encrypt(byte[] data) {
        return scramble(data);
    }
}

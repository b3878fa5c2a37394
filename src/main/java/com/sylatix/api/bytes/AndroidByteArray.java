package com.sylatix.api.bytes;

import java.util.Arrays;

/**
 * ByteArray over a Java byte array.
 */
public class AndroidByteArray implements ByteArray {
    private byte[] bytes;

    public AndroidByteArray(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public AndroidByteArray(int length) {
        this.bytes = new byte[length];
    }

    @Override
    public int getLength() {
        return bytes.length;
    }

    @Override
    public void setByte(int index, byte value) {
        bytes[index] = value;
    }

    @Override
    public ByteArray append(ByteArray other) {
        int length = bytes.length;
        bytes = Arrays.copyOf(bytes, length + other.getLength());
        System.arraycopy(other.getBytes(), 0, bytes, length, other.getLength());
        return this;
    }

    @Override
    public void copyBytes(ByteArray source, int sourceOffset, int offset, int length) {
        System.arraycopy(source.getBytes(), sourceOffset, bytes, offset, length);
    }

    @Override
    public byte[] getBytes() {
        return bytes.clone();
    }
}

package com.sylatix.api.bytes;

/**
 * A growable array of bytes.
 */
public interface ByteArray {
    int getLength();

    void setByte(int index, byte value);

    /** Appends the other array's bytes to this one and returns this one. */
    ByteArray append(ByteArray other);

    /** Copies length bytes of source, from sourceOffset, into this array at offset. */
    void copyBytes(ByteArray source, int sourceOffset, int offset, int length);

    byte[] getBytes();
}

package com.melmemex.wbapi;

import com.melmemex.wbproxy.MelmeMexLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javolution.io.Struct;

/**
 * base class to hold wb message fields so it can be serialized as an object and sent to the WB
 */

public class WBStruct extends Struct {

    private static final String TAG = "WBStruct";

    /**
     * Native byte order, so the serialized bytes match the device's layout.
     */
    public ByteOrder byteOrder(){
        return ByteOrder.nativeOrder();
    }

    /**
     * Packed means no alignment padding between fields.
     */
    public boolean isPacked(){
        return true;
    }

    public WBStruct setData(){
        return this;
    }

    /**
     * Copies from position 0 up to limit, whatever the current position is. The cast to Buffer
     * keeps position(int) bound to Buffer on runtimes older than Java 9.
     */
    public byte[] serialize(){
        ByteBuffer tmpbuff = this.getByteBuffer();
        byte[] barray = new byte[tmpbuff.limit()];
        ((Buffer) tmpbuff).position(0);
        tmpbuff.get(barray);

        return barray;
    }

    public WBStruct deserialize(byte[] bytes){
        // wrap shares the array instead of copying it, so later changes to bytes show up in the
        // fields.
        this.setByteBuffer(ByteBuffer.wrap(bytes).order(byteOrder()),0);
        return this;
    }

    /**
     * Reads limit bytes starting at position 0, whatever the current position is. A line break goes
     * before each nonzero byte that follows a zero: 01 00 02 prints as "01 00 " then "02 ".
     */
    public void dumpBuffer(){
        ByteBuffer buffer = this.getByteBuffer();
        int length = buffer.limit();
        byte [] buf = new byte[length];

        ((Buffer) buffer).position(0);
        buffer.get(buf);
        MelmeMexLog.AddLog(TAG, "Length = " + length);
        StringBuilder hexSB = new StringBuilder(length * 3 + 100);
        for (int k = 0; k < length; k++) {
            if(k>0 && buf[k] != 0x00 && buf[k-1] == 0x00 ){
                hexSB.append("\n");
            }
            hexSB.append( String.format("%02X ", buf[k]));
        }

        MelmeMexLog.AddLog(TAG, hexSB.toString());
    }

}

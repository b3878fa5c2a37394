/*
 * Builds tag-length-value byte sequences. lengthBytes encodes a value's size, and both create
 * methods place a tag, those length bytes and the value one after another in a ByteArray from
 * ByteArrayFactory, whose instance must be set first.
 */
package com.sylatix.api.utils;

import com.sylatix.api.bytes.ByteArray;
import com.sylatix.api.bytes.ByteArrayFactory;

public class TLV {

	// BER length encoding: short form up to 0x7f, otherwise 0x8n followed by n length bytes (big-endian)
	public static ByteArray lengthBytes(ByteArray value){

		int length = value.getLength();
		if (length <= 0x7f){
			ByteArray lengthBytes = ByteArrayFactory.getInstance().getByteArray(1);
			lengthBytes.setByte(0, (byte)length);
			return lengthBytes;
		} else if (length <= 0xff){
			ByteArray lengthBytes = ByteArrayFactory.getInstance().getByteArray(2);
			lengthBytes.setByte(0, (byte)0x81);
			lengthBytes.setByte(1, (byte)length);
			return lengthBytes;
		} else if (length <= 0xffff){
			ByteArray lengthBytes = ByteArrayFactory.getInstance().getByteArray(3);
			lengthBytes.setByte(0, (byte)0x82);
			lengthBytes.setByte(1, (byte)(length >> 8));
			lengthBytes.setByte(2, (byte)length);
			return lengthBytes;
		} else if (length <= 0xffffff){
			ByteArray lengthBytes = ByteArrayFactory.getInstance().getByteArray(4);
			lengthBytes.setByte(0, (byte)0x83);
			lengthBytes.setByte(1, (byte)(length >> 16));
			lengthBytes.setByte(2, (byte)(length >> 8));
			lengthBytes.setByte(3, (byte)length);
			return lengthBytes;
		}

		// Only lengths above 0xffffff reach here; they take four bytes after 0x84.
		ByteArray lengthBytes = ByteArrayFactory.getInstance().getByteArray(5);
		lengthBytes.setByte(0, (byte)0x84);
		lengthBytes.setByte(1, (byte)(length >> 24));
		lengthBytes.setByte(2, (byte)(length >> 16));
		lengthBytes.setByte(3, (byte)(length >> 8));
		lengthBytes.setByte(4, (byte)length);
		return lengthBytes;

	}

	public static ByteArray create(ByteArray tag, ByteArray value) {
		// The tag may span several bytes; the length bytes and the value are appended after it.
		ByteArray tlv = ByteArrayFactory.getInstance().getFromByteArray(tag);
		tlv.append(lengthBytes(value));
		tlv.append(value);
		return tlv;
	}

	public static ByteArray create(byte tag, ByteArray value) {
		ByteArray lengthBytes = lengthBytes(value);
		int start = 0;
		int lengthByteIndex = start + 1;
		int valueStart = lengthByteIndex + lengthBytes.getLength();
		int valueIndex = 0;
		// Example: a 5-byte value has one length byte, so the value starts at index 2 and the
		// buffer holds 7 bytes.
		int length = valueStart + value.getLength();
		ByteArray tlv = ByteArrayFactory.getInstance().getByteArray(length);

		tlv.setByte(start, tag);
		tlv.copyBytes(lengthBytes, valueIndex, lengthByteIndex, lengthBytes.getLength());
		tlv.copyBytes(value, valueIndex, valueStart, value.getLength());
		return tlv;

	}
}

/*
 * Wraps a byte array whose last two bytes form a status word, splitting it into SW1, SW2 and the
 * preceding data, with static helpers that read the same parts straight from a raw array. equals
 * and hashCode both use the full stored bytes, and appendResponse joins two such arrays by
 * dropping the first one's status word.
 */
package com.dorletec.hive.base.util;

import java.util.Arrays;

public class Rpdu
{
	protected int mSW1 = 0;
	protected int mSW2 = 0;

	protected byte[] mRpdu = null;
	protected byte[] mData = null;

	public Rpdu(byte[] rpdu)
	{
		// Null or shorter input leaves mRpdu null and both status bytes 0; two such objects are
		// equal, since Arrays.equals treats two nulls as equal.
		if (rpdu == null)
			return;
		int nr = rpdu.length;
		if(nr < 2)
			return;

		mRpdu = rpdu.clone();

		// Exactly two bytes leave mData null, not empty.
		if(nr > 2) {
			mData = new byte[nr - 2];
			System.arraycopy(rpdu, 0, mData, 0, nr - 2);
		}

		mSW1 = rpdu[nr-2] & 0xFF;
		mSW2 = rpdu[nr-1] & 0xFF;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Rpdu)) {
			return false;
		}
		Rpdu rpOther = (Rpdu)obj;
        return Arrays.equals(mRpdu, rpOther.mRpdu);
    }

	public byte[] getBytes()
    {
        return mRpdu.clone();
    }

	public int getNr()
	{
		return mRpdu.length-2;
	}

	public int getSW() {
		// For {0x01, 0x90, 0x00}, SW1 is 0x90, SW2 is 0x00, and this returns 0x9000.
		return ( ( this.mSW1 << 8 ) | ( this.mSW2 ) );
	}

	public int getSW1() { return this.mSW1;}

	public int getSW2() { return this.mSW2;}

	public byte[] getData() { return mData; }

	public static int getSW(byte[] rpdu) {
		// -1 cannot collide with a real status value, which lies in 0 to 0xFFFF.
		if(rpdu == null)
			return -1;

		if(rpdu.length < 2)
			return -1;

		return ((rpdu[rpdu.length-2] & 0xFF) << 8) | (rpdu[rpdu.length-1] & 0xFF);
	}

	public static int getSW1(byte[] rpdu) {
		if(rpdu == null)
			return -1;

		if(rpdu.length < 2)
			return -1;

		return (rpdu[rpdu.length-2] & 0xFF);
	}

	public static int getSW2(byte[] rpdu) {
		if(rpdu == null)
			return -1;

		if(rpdu.length < 2)
			return -1;

		return (rpdu[rpdu.length-1] & 0xFF);
	}

	public static byte[] getData(byte[] rpdu) {
		if(rpdu == null)
			return null;

		if(rpdu.length <= 2)
			return null;

		return Binary.getMid(rpdu, 0, rpdu.length-2);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(mRpdu);
	}

	public static byte[] appendResponse(byte[] rpduLast, byte[] rpduTail, int rpduTailLength) {
        // rpduLast is copied without its last two bytes, which hold its status word.
        int lastDataLength = Math.max(0, rpduLast.length - 2);
        byte[] response = new byte[lastDataLength + rpduTailLength];
        System.arraycopy(rpduLast, 0, response, 0, lastDataLength);
        System.arraycopy(rpduTail, 0, response, lastDataLength, rpduTailLength);
        return  response;
    }

}

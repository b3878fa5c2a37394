package com.bradavio.konapayment.sdk.card;

/**
 * Arrays are cloned on the way in and on the way out, so callers cannot change a stored tag or
 * value.
 */
public class Tlv {

    private final int length;
    private final byte[] value;
    private final byte[] tag;

    /**
     * The tag is hex text, two characters per byte; for example, "9F02" becomes 9F 02.
     */
    public Tlv(String tag, byte[] value) {
        this.tag = convertHexStringToBytes(tag);
        if (value == null) {
            this.value = null;
        } else {
            this.value = value.clone();
        }
        this.length = value == null ? 0 : value.length;
    }

    /**
     * Constructs a Tlv object.
     *
     * @param tag   tag
     * @param value value
     */
    public Tlv(byte[] tag, byte[] value) {
        if (tag == null) {
            this.tag = null;
        } else {
            this.tag = tag.clone();
        }
        if (value == null) {
            this.value = null;
        } else {
            this.value = value.clone();
        }
        this.length = value == null ? 0 : value.length;
    }

    public static byte[] convertHexStringToBytes(String hexBin) {
        if (hexBin == null) return null;
        // With an odd length, the last character is dropped.
        byte[] buf = new byte[hexBin.length() / 2];
        for (int i = 0; i < buf.length; ++i) {
            int idx = i * 2;
            buf[i] = charToByte(hexBin.charAt(idx), hexBin.charAt(idx + 1));
        }
        return buf;
    }

    /**
     * Converts two-characters (representing a hexadecimal number) to a byte. No validation performed.
     */
    private static byte charToByte(char c0, char c1) {
        return (byte) ((Character.digit(c0, 16) << 4) + (Character.digit(c1, 16)));
    }

    /**
     * Returns the tag.
     *
     * @return tag
     */
    public byte[] getTag() {
        if (tag == null) {
            return null;
        } else {
            return tag.clone();
        }
    }

    /**
     * Returns the length.
     *
     * @return length
     */
    public int getLength() {
        return this.length;
    }

    /**
     * Returns the value.
     *
     * @return value
     */
    public byte[] getValue() {
        if (value == null) {
            return null;
        } else {
            return value.clone();
        }
    }

    /**
     * BER length form. Under 128 it is one byte. From 128 to 255 it is 0x81 plus one byte, so 200
     * gives 81 C8. Otherwise it is 0x82 plus two bytes, so 300 gives 82 01 2C. Without a value
     * there are no bytes, so an absent tag is left out.
     */
    public byte[] getEncoded() {
        if (value == null) return new byte[0];
        int length = value.length;
        byte[] encodedTlv = null;
        if (length < 128) {
            encodedTlv = new byte[tag.length + value.length + 1];
        } else if (length >= 128 && length < 256) {
            encodedTlv = new byte[tag.length + value.length + 2];
        } else {
            encodedTlv = new byte[tag.length + value.length + 3];
        }
        int i = 0;
        // Output order is tag, then length bytes, then value.
        for (int j = 0; j < tag.length; j++) {
            encodedTlv[i] = tag[j];
            i++;
        }
        if (length < 128) {
            encodedTlv[i] = (byte) (length & 0xff);
            i++;
        } else if (length >= 128 && length < 256) {
            encodedTlv[i] = (byte) (0x81);
            i++;
            encodedTlv[i] = (byte) (length & 0xff);
            i++;
        } else {
            encodedTlv[i] = (byte) (0x82);
            i++;
            encodedTlv[i] = (byte) ((length >>> 8) & 0xff);
            i++;
            encodedTlv[i] = (byte) (length & 0xff);
            i++;
        }
        for (int j = 0; j < value.length; j++) {
            encodedTlv[i] = value[j];
            i++;
        }
        return encodedTlv;
    }
}

/*
 * Converts between BER-TLV byte streams and Tlv arrays. decodeTlv moves one cursor along the
 * input, reading a one- or two-byte tag, a short- or long-form length and then the value. It
 * subtracts each element's size from a remaining count until that count reaches zero. encodeTlv
 * sizes the output by encoding every Tlv once, then encodes them again to copy the bytes in order.
 */
package com.bradavio.konapayment.sdk.card;

import java.util.ArrayList;
import java.util.List;

public class TlvParser {

    /**
     * Decode encoded TLV
     *
     * @param encodedTlv encode TLV
     * @return decoded TLV object
     * @throws TlvException when invalid encoded TLV or decode error
     */
    public static Tlv[] decodeTlv(byte[] encodedTlv) throws TlvException {
        int currentTlvLen = encodedTlv.length;
        int i = 0;
        List<Tlv> tlvList = new ArrayList<Tlv>();
        try {
            while (currentTlvLen > 0) {
                // If the low five bits of the first tag byte are all set, a second tag byte
                // follows. For example, 9F 36 is two bytes and 5A is one. Longer tags are read as
                // two bytes.
                int tagLen = checkTagLength(encodedTlv[i]);
                byte tag[] = new byte[tagLen];
                for (int j = 0; j < tagLen; j++) {
                    tag[j] = encodedTlv[i];
                    i++;
                }
                int length = 0;
                int lengthOfLength = checkLenLength(encodedTlv[i]);
                if (lengthOfLength == 0) {
                    // Short form: a non-negative first byte (0 to 127) is the length itself.
                    length = encodedTlv[i];
                    i++;
                } else {
                    // Skips the 0x8n prefix, then reads n bytes big-endian; for example, 81 C8
                    // gives 200.
                    i++;
                    for (int j = 0; j < lengthOfLength; j++) {
                        length = (length << 8) + (encodedTlv[i] & 0xFF);
                        i++;
                    }
                }
                byte value[] = new byte[length];
                for (int j = 0; j < length; j++) {
                    value[j] = encodedTlv[i];
                    i++;
                }
                // The +1 counts the first length byte, whether short form or prefix. For example,
                // 9F 36 02 00 01 subtracts 2+0+2+1=5.
                currentTlvLen -= (tagLen + lengthOfLength + length + 1);
                Tlv tlv = new Tlv(tag, value);
                tlvList.add(tlv);
            }
        } catch (Exception e) {
            // Truncated input ends in an index exception, and any such exception becomes a
            // TlvException with no detail. Elements already decoded are discarded.
            throw new TlvException();
        }
        Tlv[] tlvs = new Tlv[tlvList.size()];
        int t = 0;
        for (Tlv tlvObj : tlvList) {
            tlvs[t] = tlvObj;
            t++;
        }
        return tlvs;
    }

    /**
     * Encode TLV objects
     *
     * @param tlvList list of TLV objects
     * @return encoded TLV data
     */
    public static byte[] encodeTlv(Tlv[] tlvList) {
        int totTlvLen = 0;
        for (int i = 0; i < tlvList.length; i++) {
            Tlv tlv = tlvList[i];
            // A Tlv with a null value encodes to zero bytes, so it adds nothing to the stream.
            byte[] encodedTlv = tlv.getEncoded();
            totTlvLen += encodedTlv.length;
        }
        byte encodedTlvStream[] = new byte[totTlvLen];
        int i = 0;
        for (int d = 0; d < tlvList.length; d++) {
            Tlv tlv = tlvList[d];
            byte[] encodedTlv = tlv.getEncoded();
            for (int j = 0; j < encodedTlv.length; j++) {
                encodedTlvStream[i] = encodedTlv[j];
                i++;
            }
        }
        return encodedTlvStream;
    }

    private static byte checkLenLength(byte temp) {
        if (temp >= 0) {
            return 0;
        } else {
            // The low seven bits give the count of length bytes, so 0x82 gives 2.
            return (byte) ((temp & 0xFF) - 128);
        }
    }

    private static byte checkTagLength(byte temp) {
        if ((temp & 0x1F) == 0x1F) {
            return 2;
        } else {
            return 1;
        }
    }
}

/*
 * Converts between byte arrays and uppercase hex text, reads big-endian integers, and slices,
 * merges, XORs and nibble-swaps byte arrays. All members are static, and the only shared state is
 * the read-only hexArray digit table. Some methods convert the same way but handle edge cases
 * differently: StringToByteArray rejects odd-length input while hex2Bytes pads it, and
 * ByteArrayToString returns null for a bad range while bytes2HexDigits returns an empty string for
 * empty input.
 */
package com.dorletec.hive.base.util;

import android.util.Log;

import java.math.BigInteger;
import java.util.Locale;

public class Binary {

    static protected final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Compares size bytes from each offset and returns at the first mismatch; size 0 yields true,
     * and offsets are not range-checked, so a run past either end throws
     * ArrayIndexOutOfBoundsException.
     */
    static public boolean arraycompare(byte[] src1, int src1pos, byte[] src2, int src2pos, int size) {
        for (int i = 0; i < size; i++) {
            if (src1[src1pos + i] != src2[src2pos + i])
                return false;
        }
        return true;
    }
    static public String binArrayToString(byte[] abBinArray) {
        int        un_Size        = abBinArray.length;
        char[]    acDigits    = new char[un_Size * 2];

        for ( int un_Index = 0; un_Index < un_Size; un_Index++ )
        {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so the shift yields
            // index 15 rather than a negative one; 0x3C gives hexArray[3] and hexArray[12], i.e.
            // "3C".
            int    un_Elem    = abBinArray[un_Index] & 0xFF;

            acDigits[un_Index * 2 + 0] = hexArray[un_Elem >>> 4];
            acDigits[un_Index * 2 + 1] = hexArray[un_Elem &  0x0F];
        }

        return new String( acDigits );
    }

    public static String byte2HexDigit(byte x){
        return String.format("%02X", x);
    }
    public static String byte2HexDigit(byte x, char delim){
        return String.format("%02X%c", x, delim);
    }

    /**
     * Convert a hex string into byte array.
     *
     * @param    psInput        A string containing a hex value, hex pair string, or non-hex containing string.
     * @return    The array of binary value.
     **/
    static public byte[] StringToByteArray(String psInput) {
        if (psInput.length() == 0)
            return new byte[0];
        // Only the space character is removed, unlike the whitespace regex in hex2Bytes, so tabs
        // or newlines fail the hex check below.
        psInput = psInput.replace(" ", "");
        if ((psInput.length() % 2) != 0)
            throw new IllegalArgumentException("Input string must contain an even number of characters: " + psInput);
        final int           NR_BYTES    = psInput.length() >> 1;
        final byte[]         abBin       = new byte[NR_BYTES];

        for ( int un_I = 0; un_I < psInput.length(); un_I+=2 )
        {
            final int    x        = hexToBin(psInput.charAt(un_I));
            final int 	 y        = hexToBin(psInput.charAt(un_I+1));

            if (x == -1 || y == -1)
            {
                throw new IllegalArgumentException(
                        "Input string must contain digits or alphabet characters: " + psInput );
            }
            // High nibble times 16 plus low nibble: "3a" gives 3*16+10 = 58 (0x3A).
            abBin[un_I / 2] = (byte)((x * 0x10) + y);
        }

        return abBin;
    }

    public static byte swapNibble(byte abData)
    {
        // Masks each half so the sign bits shifted in from a negative byte drop out: 0x3A becomes
        // 0xA3.
        return (byte)( (abData << 4 & 0xF0 ) | (abData >> 4 & 0x0F) );
    }


    /*Convert a hex char into binary*/
    private static int hexToBin(char pcHex) {
        if ( '0' <= pcHex && pcHex <= '9' ){
            return pcHex-'0';
        }else{
            if('A' <= pcHex && pcHex <= 'F')
                return pcHex-'A'+10;
            if('a' <= pcHex && pcHex <= 'f')
                return pcHex-'a'+10;
            return -1;
        }
    }

    public static String ByteArrayToString(byte[] data){
        return ByteArrayToString(data, 0 , data.length);
    }
    public static String ByteArrayToString(byte[] data, int offset){
        return ByteArrayToString(data, offset , data.length-offset);
    }
    public static String ByteArrayToString(byte[] data, int offset, int length){
        String hexString = null;
        // Null comes back, not an empty string, when offset is at or past the end or the range
        // overruns, so an empty array always gives null here.
        if( data.length > offset &&
            data.length >= offset+length){
            char[]     acDigits    = new char[length * 2];

            for ( int un_Index = 0; un_Index < length; un_Index++ )
            {
                int    un_Elem    = data[offset + un_Index] & 0xFF;

                acDigits[un_Index * 2 + 0] = hexArray[un_Elem >>> 4];
                acDigits[un_Index * 2 + 1] = hexArray[un_Elem &  0x0F];
            }
            hexString = new String( acDigits );
        }
        return hexString;
    }

    static public String bytes2HexDigits(byte[] bytes) {
        String dest = "";
        if (bytes == null || bytes.length == 0){
            return dest;
        }
        for(int i = 0, iMax = bytes.length; i < iMax; i++){
            dest += (byte2HexDigit(bytes[i]));
        }
        return dest;
    }


    static public String bytes2HexDigits(byte[] bytes, char delim) {
        // The early return is needed because the substring below would otherwise get an end index
        // of -1.
        if ( bytes.length == 0 )
            return "";
        String dest = "";
        for(int i = 0, iMax  = bytes.length; i < iMax; i++){
            dest += (byte2HexDigit(bytes[i], delim));
        }
        dest = dest.substring(0, dest.length()-1 ); //마지막에 붙은 Delim 제거
        return dest;
    }


    static public byte[] hex2Bytes(String src) {
        String hex= src.replaceAll("\\s","");
        byte[] bytes = null;

        int hexlen = hex.length();
        // An odd-length string gets a trailing "0", so "ABC" becomes "ABC0" and yields {0xAB,
        // 0xC0}; a non-hex pair makes Integer.parseInt throw NumberFormatException.
        if(hexlen % 2 == 1){
            hexlen += 1;
            hex = hex + "0";
        }

        bytes  = new byte[hexlen/2];

        for(int i = 0; i < hexlen; i+=2){
            bytes[i/2] = (byte)Integer.parseInt(hex.substring(i, i + 2), 16);
        }

        return bytes;
    }


    static public int bytes2Integer(byte[] bytes, int offset, int length){
        int dest = 0;
        if(bytes == null)
            return dest;
        if(bytes.length < offset+length)
            return dest;
        for(int i = offset, iEnd = offset+length; i < iEnd; i++){
            // Since & binds tighter than |, each step shifts the result left 8 bits and ORs in the
            // unsigned byte: {0x01, 0x02} gives 0x0102 = 258, and with more than four bytes only
            // the last four remain.
            dest = (dest << 8) & 0xFFFFFF00 | bytes[i] & 0x000000FF;
        }
        return dest;
    }

    static public String int2Hex(int value) {
        String hexString = Integer.toHexString(value).toUpperCase(Locale.US);
        // Pads to whole bytes: 4095 gives "FFF", then "0FFF"; -1 already has eight digits,
        // "FFFFFFFF".
        if (hexString.length() % 2 == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }

    static public String int2HexStr(String value) {
        return new BigInteger(value).toString(16).toUpperCase(Locale.US);
    }

    static public int StringToInt(String value, int defval) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defval;
        }
    }

    static public byte[] mergeBytes(byte[]... byteArr) {
        int totoalLength = 0;
        for (byte[] bArr : byteArr ) {
            totoalLength += (bArr != null) ? bArr.length : 0;
        }
        // Null comes back rather than an empty array when every argument is null or empty, or none
        // is given.
        if (totoalLength == 0)
            return null;

        byte[] destBytes = new byte[totoalLength];

        int nProcessedLength = 0;
        for(byte[] srcBytes : byteArr) {
            if (srcBytes == null)
                continue;
            System.arraycopy(srcBytes, 0, destBytes, nProcessedLength, srcBytes.length);
            nProcessedLength += srcBytes.length;
        }
        return destBytes;
    }

    public static byte[] getMid(byte[] bytes, int off, int nLen)
    {
        // Null signals a null source or a range past its end; off 2 with nLen 3 needs at least 5
        // bytes.
        if(bytes == null || bytes.length < off+nLen)
            return null;
        byte[] dest = new byte[nLen];
        System.arraycopy(bytes, off, dest, 0, dest.length);
        return dest;
    }

    public static String bytesToString(byte[] lBytes){
        String sHex;
        if(lBytes == null) return "";
        StringBuffer strBuf = new StringBuffer();
        for ( int i = 0, nIndex = lBytes.length; i < nIndex; i++)
        {
            // Each byte becomes two digits and a space, and the last space is trimmed below, so
            // {0x01, 0x02} gives "01 02".
            sHex = String.format("%02X ", lBytes[i]&0x00FF);
            strBuf.append(sHex);
        }
        sHex = strBuf.toString();
        if (sHex.length() > 0)
            sHex = sHex.substring(0, sHex.length() - 1);
        return sHex;
    }


    public static byte[] swapNibble(byte[] src){
        byte[] dest = new byte[src.length];
        int i=0;
        for(byte b: src){
            dest[i] = swapNibble(b);
            i+=1;
        }
        return dest;
    }

    public static byte[] xor(byte[] a,byte[] b){
        // Null comes back when a is longer than b; extra bytes in b are ignored, so the result has
        // a's length.
        if(a.length > b.length)
            return null;
        byte[] result = new byte[a.length];
        for (int i=0; i<a.length; i++) {
            result[i] = (byte)( a[i] ^ b[i] );
        }
        return result;
    }

    public static String xor(String a, String b){
        byte[] c = xor(hex2Bytes(a), hex2Bytes(b));
        return bytes2HexDigits(c);
    }

    public static void dumpHex(String TAG, byte[] xmt, int xmtLength) {
        {
            byte[] cmdBytes = new byte[xmtLength];
            // Logs the first xmtLength bytes space-separated at verbose level under TAG; an
            // xmtLength beyond xmt.length makes arraycopy throw.
            System.arraycopy(xmt, 0, cmdBytes, 0, xmtLength);
            Log.v(TAG, Binary.bytes2HexDigits(cmdBytes, ' '));
        }
    }

        public static long String2Long(String str) {
            if (str == null || str.trim().length() == 0) return 0L;
            StringBuffer sb = new StringBuffer();
            // Keeps only digit characters, dropping signs and separators, so "12-34" gives 1234
            // and the result is never negative; more digits than a long holds make Long.valueOf
            // throw NumberFormatException.
            for (int i = 0; i < str.length(); i++) {
                if (Character.isDigit(str.charAt(i)))
                    sb.append(str.charAt(i));
            }
            return Long.valueOf(sb.toString());
        }
}

/*
 * Conversion helpers: hex text to bytes and back, UTC timestamps, comma splitting, and a
 * four-digit year-month code built from the app's version name. hexToBytes and toUpperHex are the
 * public entry points to the private hex decoder and encoder, and both throw KFTCFDidException on
 * null input.
 */
package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class KFTCFDidUtil{

    public static final int LOWER_CASE = 0;
    public static final int UPPER_CASE = 1;
    /**
     * Decodes each pair of ASCII hex digits, upper or lower case, into one byte. Example: "4F"
     * gives 4 and then 15, so (4 << 4) + 15 = 0x4F. A null array or an odd length throws, and an
     * empty array gives an empty result.
     */
    private static byte[] decodeHex(final byte[] hexData) throws KFTCFDidException {
        if(hexData == null) {
            throw new KFTCFDidException("byte array is null");
        }

        if(hexData.length %2 == 1) {
            throw new KFTCFDidException("byte array is invalid");
        }

        int byteCnt = 0;
        byte[] byteData = new byte[hexData.length / 2];

        for (int i=0; i<hexData.length; i+=2) {
            int nibble = 0;

            if(hexData[i] >= 'a') {
                nibble = (hexData[i]-'a')+10;
            }else if(hexData[i] >= 'A') {
                    nibble = (hexData[i]-'A')+10;
            }else {
                    nibble = (hexData[i]-'0');
            }

            // Puts the first digit in the top four bits; adding the second digit below wraps
            // correctly in byte arithmetic. For "AF", 0xA0 as a byte is -96, plus 15 gives -81,
            // which is 0xAF.
            byteData[byteCnt] = (byte)(nibble << 4);

            if(hexData[i+1] >= 'a') {
                nibble = (hexData[i+1]-'a')+10;
            }else if(hexData[i+1] >= 'A') {
                    nibble = (hexData[i+1]-'A')+10;
            }else {
                    nibble = (hexData[i+1]-'0');
            }

            byteData[byteCnt] += (byte)nibble;

            byteCnt++;
        }

        return byteData;
    }

    /**
     * Builds a code from the first two dot-separated parts of versionName, each padded to two
     * digits: "3.7.1" gives "0307" and "21.12" gives "2112". A version with fewer than two parts,
     * or with non-numeric parts, throws an unchecked exception rather than KFTCFDidException.
     */
    public static String getAppVersion(Context context) throws KFTCFDidException{
        String version = "";
        String[] versionArr;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName.toString();
            versionArr = version.split("\\.");

            int year = Integer.parseInt(versionArr[0]);
            int month = Integer.parseInt(versionArr[1]);
            String yearString = String.format("%02d", year);
            String monthString = String.format("%02d", month);

            return yearString + monthString;

        } catch (PackageManager.NameNotFoundException e) {
            throw new KFTCFDidException("version name not found");
        }

    }

    /**
     * Writes each byte as two hex digits, working through the data in 16-byte passes. With
     * separate equal to 1, a space is appended after each byte unless it is the last byte of the
     * final pass. toUpperHex passes 0, so {0x0A, 0xFF} becomes "0AFF".
     */
    private static String toHexString(byte[] data,int type,int separate) throws KFTCFDidException {
        if(data == null) {
            throw new KFTCFDidException("byte array is null");
        }

        final int dataLength = data.length;
        final int lineLength = dataLength/16;
        final StringBuffer hexCode = new StringBuffer(256);
        final byte[] buffer = data;

        for(int i=0; i<=lineLength; i++) {
            StringBuffer lineCode = new StringBuffer(83);
            int length = i*16;
            // The final pass handles the leftover bytes: 20 bytes give a full 16 and then 4, and
            // when the length is a multiple of 16 the final pass writes nothing.
            int serialLength = Math.min(16, dataLength-length);

            for(int j=0; j<serialLength; j++) {
                int charCode =length+j;
                final char high = Character.forDigit((buffer[charCode]>> 4) & 0x0f, 16);
                final char low = Character.forDigit(buffer[charCode] & 0x0f, 16);

                if(type ==  LOWER_CASE) {
                    lineCode.append(Character.toLowerCase(high));
                    lineCode.append(Character.toLowerCase(low));
                }else if(type == UPPER_CASE) {
                    lineCode.append(Character.toUpperCase(high));
                    lineCode.append(Character.toUpperCase(low));
                }

                if(separate == 0x01 && !(i == lineLength && j == serialLength-1)) {
                    lineCode.append(" ");
                }
            }

            hexCode.append(lineCode.toString());
        }

        return hexCode.toString();
    }
    /**
     * Formats in UTC with a numeric offset, so the result always ends in "+0000"; a null date
     * gives null.
     */
    public static String formatUtc(Date date) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String time = null;

        if(date == null) {
            return null;
        }
        if(date!=null){
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            time = df.format(date);
        }

        return time;
    }

    /**
     * Splits on every comma: "a,,b" gives "a", "", "b", while trailing empty parts are dropped, so
     * "a,b," gives two items. "" gives one empty string, and null input throws
     * NullPointerException.
     */
    public static List<String> splitToList(String value) {

        List<String> list = new ArrayList<String>();
        String[] array = value.split(",");

        for(int i = 0; i < array.length; i++) {
            list.add(array[i].toString());
        }

        return list;
    }

    public static byte[] hexToBytes(String hex) throws KFTCFDidException {
        if(hex == null){
            throw new KFTCFDidException("input string is null");
        }else {
            // getBytes uses the platform default charset; since hex digits are ASCII, each
            // character becomes one byte.
            byte[] dataBytes = hex.getBytes();
            return KFTCFDidUtil.decodeHex(dataBytes);
        }
    }

    public static String toUpperHex(byte[] data) throws KFTCFDidException {
        return toHexString(data, KFTCFDidUtil.UPPER_CASE, 0);
    }
}

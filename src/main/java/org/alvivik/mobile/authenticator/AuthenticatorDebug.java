package org.alvivik.mobile.authenticator;

/**
 * Authenticator 라이브러리를 디버깅하기 위한 클래스(사용 안함)
 */
public class AuthenticatorDebug {
    private static final String TAG = "ASTMobile";
    private static final int MAX_LENGTH = 4000;

    /**
     * 로그 메시지 출력용 메소드 (현재 아무 동작도 하지 않음)
     * @param msg 메시지
     */
    public static void print(String msg)
    {
    }


    /**
     * 바이트 배열의 16진수 덤프를 만든다. (출력하지 않음)
     * @param label 라벨
     * @param buf 데이터
     */
    public static void printHex(String label, byte[] buf)
    {
        printHex(buf);
    }


    /**
     * 바이트 배열의 지정한 구간에 대해 16진수 덤프를 만든다. (출력하지 않음)
     * @param buf 데이터
     * @param offset 시작 위치
     * @param length 길이
     */
    public static void printHex(byte buf[], int offset, int length)
    {
        byte[] buf2 = new byte[length];
        System.arraycopy(buf, offset, buf2, 0, length);
        printHex(buf2);
    }


    /**
     * 바이트 배열의 16진수 덤프를 만든다. (출력하지 않음)
     * @param data   덤프할 데이터가 들어있는 바이트 배열
     */
    public static void printHex(byte[] data){

        if (data == null)
            return;

        int datalen = data.length;
        // 16바이트 단위 hex dump, ascii
        for (int i = 0; i <= datalen / 16; i++)
        {

            StringBuffer hexBuf = new StringBuffer(83);
            int subLen = Math.min(16, data.length - (i * 16));

            //hex dump
            for (int j = 0; j < subLen; j++)
            {
                int idx = i * 16 + j;
                // The & 0xF drops the sign bits of the shift. Byte 0xAB (-85) >> 4 is -6, and -6 &
                // 0xF gives 0xA.
                char high = Character.forDigit((data[idx] >> 4) & 0xF, 16);
                char low = Character.forDigit(data[idx] & 0xF, 16);
                hexBuf.append(Character.toUpperCase(high));
                hexBuf.append(Character.toUpperCase(low));
                hexBuf.append(':');
            }

            // Appends 17 - subLen blanks: one for a full row, 17 for an empty one.
            for (int k = 16; k >= subLen; k--)
                hexBuf.append("   ");

            //ascii
            for (int j = 0; j < subLen; j++)
            {
                int idx = i * 16 + j;
                char temp = (char) data[idx];

                // Only bytes 0x00–0x1F and 0x7F become '.'. Negative bytes widen to chars at or
                // above U+FF80, which are not ISO control characters.
                if (Character.isISOControl(temp))
                {
                    hexBuf.append('.');
                } else
                    hexBuf.append(temp);
            }
        }
    }

}

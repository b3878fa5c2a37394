/*
 * Holds a single message string through a plain getter and setter, and provides a stateless static
 * decoder that walks the input from the end, XORing characters alternately with 0x02 and 0x63.
 */
package kr.co.bratavex.omb.api.retrofit;

public class HomePersonMsgDataList {

    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }


    // 뒤에서부터 두 글자씩 0x02, 0x63 으로 XOR 해서 복원한다.
    public final static String decodeString (final Object data) {
        final String td = (String)data;
        // For length 3, indexes 2 and 0 use 0x02 and index 1 uses 0x63; a null or non-String
        // argument fails at the cast or at length() below.
        char p = 0x0002;
        int r = 0;
        final int len = td.length();
        final char[] result = new char[len];

        for(int i = len - 1; i >= 0; i--){
            char r1 = td.charAt(i);

            r = (int)r1;

            r = r ^ p;

            result[i] = (char) r;
            p = 0x0063;

            i -= 1;
            if(i < 0){
                break;
            }
            r1 = td.charAt(i);
            r = (int)r1;

            r = r ^ p;
            p = 0x0002;

            result[i] = (char)r;
        }

        String re1=new String(result);

        return re1;
    }

    /** The same decoder as decodeString, under the name its callers use. */
    public static String xorDecode(Object value) {
        return decodeString(value);
    }
}

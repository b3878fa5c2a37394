/*
 * Holds four independent string fields behind plain getters and setters, and offers a static XOR
 * decoder under three names; the fields and the decoder share no state.
 */
package kr.co.bratavex.omb.view.mtranskey;

public class KeypadData {
    private String seq1st;
    private String seq2nd;
    private String firstFrontEnd;
    private String secondFrontEnd;

    public String getSecondFrontEnd()
    {
        return this.secondFrontEnd;
    }

    public String getFirstFrontEnd()
    {
        return this.firstFrontEnd;
    }

    public String getSeq2nd()
    {
        return this.seq2nd;
    }

    public String getSeq1st()
    {
        return this.seq1st;
    }

    public void setSecondFrontEnd(String secondFrontEnd)
    {
        this.secondFrontEnd = secondFrontEnd;
    }

    public void setSeq1st(String seq1st)
    {
        this.seq1st = seq1st;
    }

    public void setFirstFrontEnd(String firstFrontEnd)
    {
        this.firstFrontEnd = firstFrontEnd;
    }

    public void setSeq2nd(String seq2nd)
    {
        this.seq2nd = seq2nd;
    }

    // 뒤에서부터 두 글자씩 0xF, 0x5D 로 번갈아 XOR 복호화
    public static String xorDecode(Object obj) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException on
        // the length call.
        String enc = (String) obj;
        char[] c = new char[enc.length()];
        int i = enc.length() - 1;
        while (i >= 0) {
            // The key pairs are counted from the end, so for length 3, index 2 uses 0xF, index 1
            // uses 0x5D and index 0 uses 0xF again.
            c[i] = (char) (enc.charAt(i--) ^ 0xF);
            if (i >= 0) {
                c[i] = (char) (enc.charAt(i--) ^ 0x5D);
            } else {
                break;
            }
        }
        // Empty input returns an empty string; applying the decoder twice restores the input.
        return new String(c);
    }

    /** The same decoder as xorDecode, under the names its callers use. */
    public static String decode(Object obj) {
        return xorDecode(obj);
    }

    public static String decodeString(Object obj) {
        return xorDecode(obj);
    }
}

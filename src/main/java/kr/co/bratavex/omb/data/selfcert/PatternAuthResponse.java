/*
 * Holds the parsed answer of a pattern check in the "_msg_", "_body_", "_common_" shape, with one
 * shared object created lazily by getInstance. Most getters pass their stored text through
 * UrlEncoder.DecodeString, but getPnoNonce returns its field as stored, and setPnoNonce is the
 * only setter on the data part. decodeXorString reverses a two-key XOR applied from the end of the
 * string, and four more static names forward to it unchanged.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class PatternAuthResponse {

    /*
    "_msg_":{"_body_":{"RES_DATA_PART":{"pnoErrNotm":"","result":"U"}},
             "_common_":{"resCode":"0000","error.code":"0000","error.message":"Success!"}
    }
    */

    @SerializedName("_msg_")
    public Msg msg;

    public Msg getMsg(){
        return msg;
    }

    /**
     * Static, so Gson leaves it out of parsing; nothing in this class resets it once getInstance
     * has built it.
     */
    private static PatternAuthResponse instance;

    public static PatternAuthResponse getInstance(){
        if(instance == null)
            instance = new PatternAuthResponse();

        return instance;
    }

    public void setMsg(Msg msg) { this.msg = msg; }

    public class Msg{
        @SerializedName("_body_")
        public Body body;

        @SerializedName("_common_")
        public Common common;

        public Common getCommon(){
            return common;
        }

        public Body getBody(){
            return body;
        }

        public class Body{

            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            public ResDataPart getRES_DATA_PART(){
                return RES_DATA_PART;
            }

            public class ResDataPart{

                @SerializedName("result")
                public String result;

                @SerializedName("pnoErrNotm")
                public String pnoErrNotm;

                /**
                 * Filled from the key errTime and read back decoded by getErrTime.
                 */
                @SerializedName("errTime")
                public String errTime;

                @SerializedName("pnoNonce")
                public String pnoNonce;

                public String getErrTime() {
                    return UrlEncoder.DecodeString(errTime);
                }

                public String getPnoErrNotm() {
                    return UrlEncoder.DecodeString(pnoErrNotm);
                }

                public void setPnoNonce(String pnoNonce) {
                    this.pnoNonce = pnoNonce;
                }

                public String getResult() {
                    return UrlEncoder.DecodeString(result);
                }

                /**
                 * Returned as stored, unlike the other getters in this class, so a value passed to
                 * setPnoNonce reads back unchanged.
                 */
                public String getPnoNonce() {
                    return pnoNonce;
                }
            }
        }

        public class Common{

            @SerializedName("resCode")
            public String resCode;

            @SerializedName("error.code")
            public String errorCode;

            @SerializedName("error.message")
            public String errorMessage;

            @SerializedName("error.customer.message")
            public String errorCustomerMessage;

            @SerializedName("error.page")
            public String errorPage;

            @SerializedName("error.page.parameters")
            public String errorPageParameters;

            public String getErrorCode() {
                return UrlEncoder.DecodeString(errorCode);
            }

            public String getErrorCustomerMessage() {
                return UrlEncoder.DecodeString(errorCustomerMessage);
            }

            public String getResCode() {
                return UrlEncoder.DecodeString(resCode);
            }

            public String getErrorMessage() {
                return UrlEncoder.DecodeString(errorMessage);
            }

            public String getErrorPage() {
                return UrlEncoder.DecodeString(errorPage);
            }

            public String getErrorPageParameters() {
                return UrlEncoder.DecodeString(errorPageParameters);
            }
        }

    }

    // XOR-decodes from the end, alternating keys 0x07 and 0x6E
    public static String decodeXorString(Object xorString){
        // A non-String argument throws ClassCastException, and null throws NullPointerException on
        // length().
        String xorStringStr = (String)xorString;
        char[] decodedChar = new char[xorStringStr.length()];

        // Key 0x07 always falls on the last character. For example, length 5 gives keys 0x07,
        // 0x6E, 0x07, 0x6E, 0x07 at indexes 4, 3, 2, 1, 0.
        int i = xorStringStr.length() - 1;

        while (i >= 0) {
            decodedChar[i] = (char) (xorStringStr.charAt(i--) ^ 0x07);
            // Ends an odd-length string once index 0 has its key, so the next step never reads
            // index -1.
            if (i < 0) {
                break;
            }
            decodedChar[i] = (char) (xorStringStr.charAt(i--) ^ 0x6E);
        }

        // Empty input gives an empty string; feeding the output back in returns the input, since
        // each XOR undoes itself.
        return new String(decodedChar);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decode(Object value) {
        // Null and non-String values fail inside decodeXorString just as they would on a direct
        // call; the same holds for the three aliases below.
        return decodeXorString(value);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeString(Object value) {
        return decodeXorString(value);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeText(Object value) {
        return decodeXorString(value);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String unscramble(Object value) {
        return decodeXorString(value);
    }
}

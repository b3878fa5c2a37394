/*
 * Holds the parsed answer of a password check, in the shape the sample JSON in the class shows,
 * with one shared object created lazily by getInstance. Every getter in Common and ResDataPart
 * passes its stored text through UrlEncoder.DecodeString before returning it. decodeXorString is a
 * separate static helper that XORs each character of a String with one of two keys, chosen by the
 * character's distance from the end.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class PasswordAuthResponse {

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
     * Static, so Gson leaves it out of parsing; once created it stays set, since nothing in this
     * class resets it.
     */
    private static PasswordAuthResponse instance;

    public static PasswordAuthResponse getInstance(){
        if(instance == null)
            instance = new PasswordAuthResponse();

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

                @SerializedName("pnoErrNotm")
                public String pnoErrNotm;

                @SerializedName("result")
                public String result;

                public String getPnoErrNotm() {
                    return UrlEncoder.DecodeString(pnoErrNotm);
                }


                public String getResult() {
                    return UrlEncoder.DecodeString(result);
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

    // XOR-decodes from the end, alternating keys 0x56 and 0x37
    public static String decodeXorString(Object xorString){
        // The argument must be a String: any other type throws ClassCastException here, and null
        // throws NullPointerException on length().
        String xorStringStr = (String)xorString;
        char[] decodedChar = new char[xorStringStr.length()];

        // Starting at the last index puts key 0x56 on the last character. For example, length 4
        // gives keys 0x56, 0x37, 0x56, 0x37 at indexes 3, 2, 1, 0, and length 3 gives 0x56, 0x37,
        // 0x56 at indexes 2, 1, 0.
        int i = xorStringStr.length() - 1;

        while (i >= 0) {
            decodedChar[i] = (char) (xorStringStr.charAt(i--) ^ 0x56);
            // Stops an odd-length string once index 0 has its key, so the second step never reads
            // index -1.
            if (i < 0) {
                break;
            }
            decodedChar[i] = (char) (xorStringStr.charAt(i--) ^ 0x37);
        }

        // An empty string skips the loop and yields an empty string; because XOR undoes itself,
        // passing the result back in returns the original input.
        return new String(decodedChar);
    }
}

/*
 * Holds the parsed answer of a certificate self-check in the "_msg_", "_body_", "_common_" shape
 * the sample JSON shows, with one shared object created lazily by getInstance and filled through
 * setMsg. Every getter in ResDataPart and Common passes its text through UrlEncoder.DecodeString,
 * so reading the public fields directly gives the text as received. No method in this class resets
 * the shared object.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class SelfCertNewResponse {

    /*
    "_msg_":{"_body_":{"RES_DATA_PART":{"result2":"","result":"Y","userCn":""}},
             "_common_":{"resCode":"0000","error.code":"0000","error.message":"Success!"}
    }
    */

    @SerializedName("_msg_")
    public Msg msg;

    public Msg getMsg(){
        return msg;
    }

    /**
     * Static, so Gson does not parse it; it stays set for the life of the class once getInstance
     * has built it.
     */
    private static SelfCertNewResponse instance;

    /**
     * Returns the same object on every call after the first; its msg stays null until setMsg is
     * called.
     */
    public static SelfCertNewResponse getInstance(){
        if(instance == null)
            instance = new SelfCertNewResponse();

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

                /**
                 * result2 and userCn can arrive empty, as in the sample, and their getters still
                 * pass them through the decoder.
                 */
                @SerializedName("result2")
                public String result2;

                @SerializedName("result")
                public String result;

                @SerializedName("userCn")
                public String userCn;

                public String getResult() {
                    return UrlEncoder.DecodeString(result);
                }

                public String getUserCn() {
                    return UrlEncoder.DecodeString(userCn);
                }

                public String getResult2() {
                    return UrlEncoder.DecodeString(result2);
                }
            }
        }

        public class Common{

            @SerializedName("resCode")
            public String resCode;

            /**
             * Dotted keys such as error.code can be matched only through these annotations; the
             * Java field names do not take part in parsing.
             */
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
}

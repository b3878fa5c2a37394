/*
 * Holds one parsed reply as a tree that Gson fills from JSON. msg splits into common, whose result
 * and error strings are returned decoded through UrlEncoder.decode, and body, whose ResDataPart
 * holds the list found under opnbkAccBalList. A lazily created static instance is shared through
 * getInstance and discarded by clearOpenBankingResponse. The class also has its own two-key XOR
 * string routine.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.OpenBankingAccBalData;

public class OpenBankingBalArrResponse {

    /**
     * Shared instance. It is null until getInstance first runs, and null again after
     * clearOpenBankingResponse.
     */
    private static OpenBankingBalArrResponse sOpenBank = null;

    @SerializedName("_msg_")
    public OpenBankingBalArrResponse.Msg msg;



    public void setMsg(OpenBankingBalArrResponse.Msg msg) {
        this.msg = msg;
    }


    /**
     * Empties msg on this object before dropping the static reference, so the next getInstance
     * call returns a new instance whose msg is null.
     */
    public void clearOpenBankingResponse(){
        setMsg(null);
        sOpenBank = null;
    }
    public static OpenBankingBalArrResponse getInstance() {
        if (sOpenBank == null) {
            sOpenBank = new OpenBankingBalArrResponse();
        }
        return sOpenBank;
    }

    public OpenBankingBalArrResponse.Msg getMsg() {
        return msg;
    }


    public class Msg {
        @SerializedName("_body_")
        public OpenBankingBalArrResponse.Msg.Body body;
        @SerializedName("_common_")
        public OpenBankingBalArrResponse.Msg.Common common;


        public Msg.Body getBody() {
            return body;
        }
        public Msg.Common getCommon() {
            return common;
        }

        /**
         * Uses the same key layout as the common block in MyBankingResponse. Every getter returns
         * its field through UrlEncoder.decode.
         */
        public class Common {

            @SerializedName("resCode")
            public String resCode;

            @SerializedName("error.code")
            public String errorCode;
            @SerializedName("error.message")
            public String errorMessage;
            @SerializedName("error.page")
            public String errorPage;
            @SerializedName("error.page.parameters")
            public String errorPageParameters;
            @SerializedName("error.customer.message")
            public String errorCustomerMessage;


            public String getErrorPage() {
                return UrlEncoder.decode(errorPage);
            }
            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }
            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }
            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }
            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }
        }

        public class Body {

            @SerializedName("RES_DATA_PART")
            public OpenBankingBalArrResponse.Msg.Body.ResDataPart RES_DATA_PART;

            public void setRES_DATA_PART(OpenBankingBalArrResponse.Msg.Body.ResDataPart RES_DATA_PART) {
                this.RES_DATA_PART = RES_DATA_PART;
            }
            public OpenBankingBalArrResponse.Msg.Body.ResDataPart getRES_DATA_PART() {
                return RES_DATA_PART;
            }

            public class ResDataPart {
                /**
                 * The field name differs from the JSON key opnbkAccBalList. The list is typed, so
                 * callers get OpenBankingAccBalData elements without casting, and it is null when
                 * the key is absent.
                 */
                @SerializedName("opnbkAccBalList")
                public List<OpenBankingAccBalData> openBankingAccBalData;

                public void setOpenBankingAccBalData(List<OpenBankingAccBalData> openBankingAccBalData) {
                    this.openBankingAccBalData = openBankingAccBalData;
                }

                public List<OpenBankingAccBalData> getOpenBankingAccBalData() {
                    return openBankingAccBalData;
                }
            }
        }
    }


    // XOR-decodes the string; working back from the last character, keys 0x10 and 0x31 alternate
    public static String decodeString(Object str)
    {
        // Same walk from the end as MyBankingResponse.decodeString, but with this class's keys.
        // For length 3, indexes 2 and 0 take 0x10 and index 1 takes 0x31. Empty input returns an
        // empty string, and null fails at length().
        String R_VALUE = (String)str;
        int length = R_VALUE.length();
        char[] CH = new char[length];

        int i = length - 1;
        while (i >= 0)
        {
            CH[i] = (char) (R_VALUE.charAt(i) ^ 0x10);

            int prev = i - 1;
            if (prev < 0)
                break;

            CH[prev] = (char) (R_VALUE.charAt(prev) ^ 0x31);
            i = prev - 1;
        }

        // Applying this method twice returns the original input, since each XOR key undoes itself.
        return new String(CH);
    }


}

/*
 * Holds the parsed answer of a balance request in the same "_msg_", "_common_", "_body_" shape,
 * with one shared object kept in a static field and created on the first getInstance call. The
 * Common getters pass each text through UrlEncoder.DecodeString, while the ResDataPart getters
 * return balance, month, used amount and the block flag as stored. clearOpenBankingResponse
 * empties msg and drops the shared object so the next getInstance builds a new one.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class OpenBankingResponse {

    @SerializedName("_msg_")
    public Msg msg;
    /**
     * Static, so Gson leaves it out of parsing; it is only set by getInstance and cleared by
     * clearOpenBankingResponse.
     */
    private static OpenBankingResponse instance;

    public void setMsg(Msg msg) { this.msg = msg; }

    /**
     * The first call builds the object, and later calls return it until clearOpenBankingResponse
     * sets the field back to null.
     */
    public static OpenBankingResponse getInstance(){
        if(instance == null)
            instance = new OpenBankingResponse();

        return instance;
    }

    public Msg getMsg(){
        return msg;
    }

    public class Msg{
        @SerializedName("_common_")
        public Common common;

        @SerializedName("_body_")
        public Body body;

        public Body getBody(){ return body; }

        public Common getCommon() { return common; }

        public class Common{

            @SerializedName("resCode")
            public String resCode;

            /**
             * The dotted key is matched only through the annotation, as are the other error keys
             * here.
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

            public String getResCode() { return UrlEncoder.DecodeString(resCode);}
            public String getErrorCode() {return UrlEncoder.DecodeString(errorCode);}
            public String getErrorMessage() {return UrlEncoder.DecodeString(errorMessage);}
            public String getErrorCustomerMessage() {return UrlEncoder.DecodeString(errorCustomerMessage);}
            public String getErrorPage() {return UrlEncoder.DecodeString(errorPage);}
            public String getErrorPageParameters() {return UrlEncoder.DecodeString(errorPageParameters);}

        }
        public class Body{

            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            public ResDataPart getRES_DATA_PART() { return RES_DATA_PART; }

            public void setRES_DATA_PART(ResDataPart RES_DATA_PART) {this.RES_DATA_PART = RES_DATA_PART;}
            
            public class ResDataPart {

                /**
                 * Amounts arrive as text and stay text; no getter in this class converts or
                 * decodes them, so callers must parse them themselves.
                 */
                @SerializedName("accBal")
                public String accBal;

                @SerializedName("curMonth")
                public String curMonth;

                @SerializedName("useAmt")
                public String useAmt;

                /** The open banking safety block of the account (Y/N), as the balance answer gives it. */
                @SerializedName("opnbkSaftBlockYn")
                public String opnbkSaftBlockYn;

                public String getOpnbkSaftBlockYn() { return opnbkSaftBlockYn; }

                public void setCurMonth(String curMonth) {
                    this.curMonth = curMonth;
                }

                public String getUseAmt() {
                    return useAmt;
                }

                public String getAccBal() {
                    return accBal;
                }

                public void setUseAmt(String useAmt) {
                    this.useAmt = useAmt;
                }

                public String getCurMonth() { return curMonth; }

                public void setAccBal(String accBal) {
                    this.accBal = accBal;
                }
            }
        }

    }

    /**
     * msg is emptied on this object first and the static reference is dropped after it, so a later
     * getInstance returns a different object than the one just cleared.
     */
    public void clearOpenBankingResponse(){
        setMsg(null);
        instance = null;
    }

}

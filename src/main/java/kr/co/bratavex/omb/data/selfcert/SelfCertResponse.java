/*
 * Models a JSON reply to a self-certification request as nested Gson-mapped classes: a message
 * with a common header of result and error fields, and a body holding one result-data part. Gson
 * stores the public string fields in their raw form. Every string getter in the nested classes
 * passes its field through UrlEncoder.decode when called, so callers read decoded text while the
 * object keeps the encoded values. One shared instance is kept by getInstance, and setMsg replaces
 * the message it carries.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class SelfCertResponse {
    /**
     * Created on the first call to getInstance and handed to every later caller; its msg stays
     * null until setMsg is called.
     */
    private static SelfCertResponse instance;

    @SerializedName("_msg_")
    public Msg msg;

    public class Msg {
        @SerializedName("_common_")
        public Common common;

        @SerializedName("_body_")
        public Body body;

        public class Common {
            @SerializedName("resCode")
            public String resCode;

            /**
             * A dotted name here matches one JSON key with exactly that spelling, not a nested
             * path; the same holds for the other error fields.
             */
            @SerializedName("error.code")
            public String errorCode;

            @SerializedName("error.customer.message")
            public String errorCustomerMessage;

            @SerializedName("error.message")
            public String errorMessage;

            @SerializedName("error.page")
            public String errorPage;

            @SerializedName("error.page.parameters")
            public String errorPageParameters;

            /**
             * Decodes on every call rather than once at parse time, so repeated calls repeat the
             * work and the stored field is never changed.
             */
            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorPage() {
                return UrlEncoder.decode(errorPage);
            }

            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }

            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }
        }

        public class Body {
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            /**
             * Holds the per-request result values; each getter decodes its field the same way as
             * in Common.
             */
            public class ResDataPart {
                @SerializedName("nextPage")
                public String nextPage;

                @SerializedName("phoneNm")
                public String phoneNm;

                @SerializedName("pnoErrNotm")
                public String pnoErrNotm;

                @SerializedName("userId")
                public String userId;

                @SerializedName("home")
                public String home;

                @SerializedName("userCn")
                public String userCn;

                @SerializedName("custNm")
                public String custNm;

                @SerializedName("result")
                public String result;

                @SerializedName("phoneNm_ec")
                public String phoneNm_ec;

                @SerializedName("result2")
                public String result2;

                public String getPhoneNm() {
                    return UrlEncoder.decode(phoneNm);
                }

                public String getResult2() {
                    return UrlEncoder.decode(result2);
                }

                public String getPnoErrNotm() {
                    return UrlEncoder.decode(pnoErrNotm);
                }

                public String getUserId() {
                    return UrlEncoder.decode(userId);
                }

                public String getHome() {
                    return UrlEncoder.decode(home);
                }

                public String getUserCn() {
                    return UrlEncoder.decode(userCn);
                }

                public String getCustNm() {
                    return UrlEncoder.decode(custNm);
                }

                public String getResult() {
                    return UrlEncoder.decode(result);
                }

                public String getPhoneNm_ec() {
                    return UrlEncoder.decode(phoneNm_ec);
                }

                public String getNextPage() {
                    return UrlEncoder.decode(nextPage);
                }
            }

            /**
             * Returns the parsed part itself; decoding happens only in its string getters.
             */
            public ResDataPart getRES_DATA_PART() {
                return RES_DATA_PART;
            }
        }

        public Common getCommon() {
            return common;
        }

        public Body getBody() {
            return body;
        }
    }

    public Msg getMsg() {
        return msg;
    }

    /**
     * Creates the shared instance lazily; later calls return the same object, so a message stored
     * with setMsg is seen by every holder of it.
     */
    public static SelfCertResponse getInstance() {
        if (instance == null) {
            instance = new SelfCertResponse();
        }
        return instance;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

}

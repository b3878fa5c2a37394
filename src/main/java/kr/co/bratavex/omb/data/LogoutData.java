/*
 * Maps a logout response in the _msg_ / _common_ / _body_ / RES_DATA_PART envelope onto nested
 * classes that Gson fills. Every string getter returns its field run through UrlEncoder.decode. A
 * single lazily created instance is reached through getInstance, the private constructor stops
 * other classes from calling new on it, and setMsg attaches a parsed Msg.
 */
package kr.co.bratavex.omb.data;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class LogoutData {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static LogoutData instance = null;
    @SerializedName("_msg_")
    public Msg msg;

    private LogoutData() {
    }

    public static LogoutData getInstance() {
        if (instance == null) {
            instance = new LogoutData();
        }
        return instance;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public Msg getMsg() {
        return msg;
    }

    public class Msg {
        @SerializedName("_common_")
        public Common common;

        @SerializedName("_body_")
        public Body body;

        public Body getBody() {
            return body;
        }

        public Common getCommon() {
            return common;
        }

        /**
         * Maps the same six error and status keys as CertData's Common; each dotted name is one
         * literal JSON key.
         */
        public class Common {
            @SerializedName("error.code")
            public String errorCode;
            @SerializedName("error.page")
            public String errorPage;
            @SerializedName("error.page.parameters")
            public String errorPageParameters;
            @SerializedName("error.customer.message")
            public String errorCustomerMessage;
            @SerializedName("error.message")
            public String errorMessage;
            @SerializedName("resCode")
            public String resCode;

            /**
             * Each getter decodes on every call and never writes back, so the fields keep their
             * received form.
             */
            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }

            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }

            public String getErrorPage() {
                return UrlEncoder.decode(errorPage);
            }
        }

        public class Body {
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            public ResDataPart getRES_DATA_PART() {
                return RES_DATA_PART;
            }

            /**
             * Field names match the JSON keys exactly, including case, so Gson needs the
             * annotations only as explicit markers here.
             */
            public class ResDataPart {
                @SerializedName("Logout")
                public String Logout;

                @SerializedName("PRVT_CORP_DCD")
                public String PRVT_CORP_DCD;

                @SerializedName("autoLogout")
                public String autoLogout;

                /**
                 * ResDataPart has no setters, so these values change only when a newly parsed Msg
                 * replaces the old one through setMsg.
                 */
                public String getPRVT_CORP_DCD() {
                    return UrlEncoder.decode(PRVT_CORP_DCD);

                }

                public String getLogout() {
                    return UrlEncoder.decode(Logout);
                }

                public String getAutoLogout() {
                    return UrlEncoder.decode(autoLogout);
                }
            }
        }
    }
}

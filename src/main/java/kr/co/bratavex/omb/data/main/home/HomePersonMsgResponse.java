/*
 * Models a response that Gson maps from an envelope under "_msg_", with a "_common_" block of
 * result and error fields and a "_body_" block whose RES_DATA_PART carries two message lines, an
 * icon and an action URL. getInstance hands out one shared object until clearResponse empties it
 * and drops the static reference. callComplete is a flag that starts false and is set only through
 * its setter. Common getters URL-decode each field on every read; ResDataPart getters return
 * values exactly as stored.
 */
package kr.co.bratavex.omb.data.main.home;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

public class HomePersonMsgResponse {
    @SerializedName("_msg_")
    public Msg msg;
    private static HomePersonMsgResponse instance;
    public boolean callComplete = false;

    public static HomePersonMsgResponse getInstance() {
        if (instance == null) {
            instance = new HomePersonMsgResponse();
        }
        return instance;
    }
    /**
     * Fields are reset before the reference is dropped, so code still holding the old object sees
     * a null msg and a false flag rather than stale data, while the next getInstance builds a new
     * empty object.
     */
    public void clearResponse() {
        this.setMsg(null);
        this.setCallComplete(false);
        instance = null;
    }

    public boolean getCallComplete() {
        return callComplete;
    }

    public void setCallComplete(boolean callComplete) {
        this.callComplete = callComplete;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    /**
     * Msg and the classes nested in it are non-static inner classes, so creating one by hand needs
     * an enclosing object, as in outer.new Msg().
     */
    public class Msg {

        @SerializedName("_common_")
        public Common common;
        @SerializedName("_body_")
        public Body body;

        public Common getCommon() {
            return common;
        }

        public Body getBody() {
            return body;
        }

        public class Common {
            /**
             * These keys contain dots, and SerializedName matches each as one flat key name, not
             * as a nested path.
             */
            @SerializedName("error.page.parameters")
            public String errorPageParameters;
            @SerializedName("error.customer.message")
            public String errorCustomerMessage;
            @SerializedName("error.message")
            public String errorMessage;
            @SerializedName("error.code")
            public String errorCode;
            @SerializedName("resCode")
            public String resCode;
            @SerializedName("error.page")
            public String errorPage;

            /**
             * The stored field keeps its encoded form, and each call decodes it again from that
             * form.
             */
            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }

            public String getResCode() {
                return UrlEncoder.decode(resCode);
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

            public void setRES_DATA_PART(ResDataPart RES_DATA_PART) {
                this.RES_DATA_PART = RES_DATA_PART;
            }

            /**
             * Unlike Common, these getters apply no URL decoding, and the setters store their
             * arguments unchanged.
             */
            public class ResDataPart {
                @SerializedName("actUrl")
                public String actUrl;
                @SerializedName("msgSecondLine")
                public String msgSecondLine;
                @SerializedName("msgFirstLine")
                public String msgFirstLine;
                @SerializedName("iconImg")
                public String iconImg;

                public void setMsgSecondLine(String msgSecondLine) {
                    this.msgSecondLine = msgSecondLine;
                }

                public void setActUrl(String actUrl) {
                    this.actUrl = actUrl;
                }

                public String getActUrl() {
                    return actUrl;
                }

                public void setIconImg(String iconImg) {
                    this.iconImg = iconImg;
                }

                public String getMsgSecondLine() {
                    return msgSecondLine;
                }

                public String getMsgFirstLine() {
                    return msgFirstLine;
                }

                public void setMsgFirstLine(String msgFirstLine) {
                    this.msgFirstLine = msgFirstLine;
                }

                public String getIconImg() {
                    return iconImg;
                }
            }
        }
    }
}

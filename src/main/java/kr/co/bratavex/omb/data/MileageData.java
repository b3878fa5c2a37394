/*
 * Maps a mileage response, _msg_ → _body_ → RES_DATA_PART → mileage, onto nested classes that Gson
 * fills, with the mileage section parsed into MileageInfo. A shared instance is created lazily by
 * getInstance behind a private constructor, and setMsg attaches a parsed Msg to it. Common carries
 * only the error code, error message and result code.
 */
package kr.co.bratavex.omb.data;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import kr.co.bratavex.omb.data.welboard.MileageInfo;

public class MileageData {

    private static MileageData instance = null;
    @SerializedName("_msg_")
    public Msg msg;

    private MileageData() {
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public static MileageData getInstance() {
        if (instance == null) {
            instance = new MileageData();
        }
        return instance;
    }


    public class Msg {
        @SerializedName("_body_")
        public Body body;

        @SerializedName("_common_")
        public Common common;

        public Body getBody() {
            return body;
        }

        public Common getCommon() {
            return common;
        }

        /**
         * This Common maps only three keys, so Gson skips any other keys that appear under
         * _common_.
         */
        public class Common {
            @SerializedName("error.code")
            public String errorCode;
            @SerializedName("error.message")
            public String errorMessage;
            @SerializedName("resCode")
            public String resCode;

            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            /**
             * Returns the stored text without UrlEncoder.decode, unlike the two code getters,
             * which decode; the setter lets code replace the message after parsing.
             */
            public String getErrorMessage() {
                return errorMessage;
            }

            public void setErrorMessage(String errorMessage) {
                this.errorMessage = errorMessage;
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }
        }

        public class Body {
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART = null;

            public ResDataPart getRES_DATA_PART() {
                return RES_DATA_PART;
            }

            public class ResDataPart {
                @SerializedName("mileage")
                private MileageInfo mileageInfo = null;

                public MileageInfo getMileageInfo() {
                    return mileageInfo;
                }

                public void setMileageInfo(MileageInfo mileageInfo) {
                    this.mileageInfo = mileageInfo;
                }
            }
        }

    }
}

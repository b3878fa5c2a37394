/*
 * Models a JSON reply read with Gson: an _msg_ envelope whose Common part holds error and result
 * codes and whose Body part holds one data record. getInstance hands out one shared object, and
 * clearLoginIntegerationResponse drops it so the next getInstance starts with an empty reply.
 * Every Common getter runs its value through UrlEncoder.decode, while most data record getters
 * return the stored text unchanged. Two static helpers rebuild a string by XOR-ing each character
 * with a key that alternates by position.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

/**
 * 통합 로그인 응답 데이터
 */
public class LoginIntegratedResponse
{
    /**
     * Root of the reply; it stays null until Gson fills it or setMsg is called, and getMsg then
     * returns null, so callers must check it before reaching body or common.
     */
    @SerializedName("_msg_")
    public Msg msg;

    /**
     * Created lazily by getInstance and set back to null by clearLoginIntegerationResponse.
     */
    private static LoginIntegratedResponse instance;

    /**
     * Initialize instance
     *
     * @return instance
     */
    public static LoginIntegratedResponse getInstance()
    {
        // A new object is built only on first use or after a clear; later calls return the same
        // object, so every caller sees the same msg.
        if (instance == null) {
            instance = new LoginIntegratedResponse();
        }

        return instance;
    }

    public void clearLoginIntegerationResponse()
    {
        // Drops the reply first and then the static reference, so a caller still holding this
        // object sees a null msg, and the next getInstance builds a fresh one.
        setMsg(null);
        instance = null;
    }

    public Msg getMsg()
    {
        return msg;
    }

    public void setMsg(Msg msg)
    {
        this.msg = msg;
    }


    /**
     * Either part is null when its key is missing from the JSON, because Gson leaves absent fields
     * unset.
     */
    public class Msg
    {
        @SerializedName("_body_")
        public Body body;
        @SerializedName("_common_")
        public Common common;

        public Body getBody()
        {
            return body;
        }

        public Common getCommon()
        {
            return common;
        }

        public class Common
        {

            /**
             * Gson matches these dotted keys literally, so each names one flat property of the
             * Common object, not a nested path.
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
            @SerializedName("resCode")
            public String resCode;

            /**
             * Like every Common getter, this returns UrlEncoder.decode of the raw field rather
             * than the field itself.
             */
            public String getErrorMessage()
            {
                return UrlEncoder.decode(errorMessage);
            }

            public String getErrorCustomerMessage()
            {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorCode()
            {
                return UrlEncoder.decode(errorCode);
            }

            public String getErrorPageParameters()
            {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getResCode()
            {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorPage()
            {
                return UrlEncoder.decode(errorPage);
            }
        }

        public class Body
        {
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            public ResDataPart getRES_DATA_PART()
            {
                return RES_DATA_PART;
            }

            public class ResDataPart
            {

                @SerializedName("CH_DCD")
                public String CH_DCD;
                @SerializedName("CUST_CHAR_NO")
                public String CUST_CHAR_NO;
                @SerializedName("challengeResult")
                public String challengeResult;
                @SerializedName("eqmtCertResult")
                public String eqmtCertResult;
                @SerializedName("errTime")
                public String errTime;
                @SerializedName("loginResult")
                public String loginResult;
                @SerializedName("patternErrResult")
                public String patternErrResult;
                @SerializedName("pnoErrNotm")
                public String pnoErrNotm;
                @SerializedName("pnoNonce")
                public String pnoNonce;
                @SerializedName("result")
                public String result;
                @SerializedName("tokenResult")
                public String tokenResult;
                @SerializedName("userCertResult")
                public String userCertResult;

                public String getTokenResult()
                {
                    return UrlEncoder.decode(tokenResult);
                }

                /**
                 * Setters store the text raw, with no encoding step, so getPnoNonce returns
                 * exactly what was set.
                 */
                public void setPnoNonce(String pnoNonce)
                {
                    this.pnoNonce = pnoNonce;
                }

                public String getPnoNonce()
                {
                    return pnoNonce;
                }

                public String getChallengeResult()
                {
                    return UrlEncoder.decode(challengeResult);
                }

                public String getLoginResult()
                {
                    return loginResult;
                }

                public String getResult()
                {
                    return result;
                }

                public String getPnoErrNotm()
                {
                    return pnoErrNotm;
                }

                public String getCUST_CHAR_NO()
                {
                    return CUST_CHAR_NO;
                }

                public String getPatternErrResult()
                {
                    return patternErrResult;
                }

                public String getErrTime()
                {
                    return errTime;
                }

                public void setCH_DCD(String CH_DCD)
                {
                    this.CH_DCD = CH_DCD;
                }

                public void setPnoErrNotm(String pnoErrNotm)
                {
                    this.pnoErrNotm = pnoErrNotm;
                }

                public String getEqmtCertResult()
                {
                    return eqmtCertResult;
                }

                public String getCH_DCD()
                {
                    return CH_DCD;
                }

                public String getUserCertResult()
                {
                    return userCertResult;
                }
            }
        }
    }

    // XOR-decodes a string from the end, alternating the keys 88 and 120
	public static String decodeString(Object object) {
		// A non-String argument throws ClassCastException here, and null fails at length() with a
		// NullPointerException.
		String str = (String) object;
		char[] charArray = new char[str.length()];
		// Walks from the last index down, and the last character always takes key 88, so which key
		// a position gets depends on the length: for "abc", index 2 uses 88, index 1 uses 120 and
		// index 0 uses 88. An empty string skips the loop and comes back empty.
		int length = str.length() - 1;
		while (length >= 0) {
			char charAt = str.charAt(length);
			charArray[length] = (char) (charAt ^ 88);
			length--;
			// Odd-length input ends here after its first character, before the 120 step would read
			// index -1.
			if (length < 0) {
				break;
			}
			charArray[length] = (char) (str.charAt(length) ^ 120);
			length--;
		}
		return new String(charArray);
	}

    /** The same decoder as decodeString, under the name its callers use. */
    public static String decode(Object value) {
        return decodeString(value);
    }
}

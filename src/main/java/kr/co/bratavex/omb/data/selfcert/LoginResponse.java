/*
 * Models a JSON login reply read with Gson: an _msg_ envelope holds a Common part of error and
 * result codes and a Body part whose data record carries flag, URL and customer fields. setMsg
 * stores the envelope and, when the result code matches one constant and the record's result
 * differs from another, copies the record's chDcd into AuthStateHolder as its last result.
 * getInstance hands out one shared object, and clearLoginResponse drops it. Getters mix decoding
 * through UrlEncoder.decode with raw reads, and setters always store raw text.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.AppLogger;
import com.ai.obf.AuthStateHolder;
import com.ai.ui.UrlEncoder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;
import kr.co.bratavex.omb.data.welboard.StateInfo;

/**
 * 로그인 응답 데이터
 */
public class LoginResponse
{
    /**
     * Set it through setMsg so the AuthStateHolder update runs; Gson and direct writes fill this
     * field without calling setMsg, so they skip that step.
     */
    @SerializedName("_msg_")
    public Msg msg;

    public class Msg
    {
        @SerializedName("_body_")
        public Body body;
        /**
         * Holds the code that setMsg tests before it touches AuthStateHolder.
         */
        @SerializedName("_common_")
        public Common common;

        public class Body
        {
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            /**
             * Replacing the record here does not rerun the AuthStateHolder check; that runs only
             * inside setMsg.
             */
            public void setRES_DATA_PART(ResDataPart RES_DATA_PART)
            {
                this.RES_DATA_PART = RES_DATA_PART;
            }

            public ResDataPart getRES_DATA_PART()
            {
                return RES_DATA_PART;
            }

            /**
             * Each getter either decodes its field or returns it raw, so check the getter before
             * swapping one read for another; the same field read both ways can differ.
             */
            public class ResDataPart
            {

                @SerializedName("CUST_CHAR_NO")
                public String CUST_CHAR_NO;
                @SerializedName("allTrnfStopYn")
                public String allTrnfStopYn;
                @SerializedName("bioCertRnwlUrl")
                public String bioCertRnwlUrl;
                @SerializedName("cddCheckUrl")
                public String cddCheckUrl;
                @SerializedName("cddCheckYn")
                public String cddCheckYn;
                @SerializedName("chDcd")
                public String chDcd;
                @SerializedName("chJoinDcd")
                public String chJoinDcd;
                @SerializedName("custDcd")
                public String custDcd;
                @SerializedName("custNm")
                public String custNm;
                @SerializedName("custNo")
                public String custNo;
                @SerializedName("dpstAcctYn")
                public String dpstAcctYn;
                @SerializedName("email")
                public String email;
                @SerializedName("endingPopUpUrl")
                public String endingPopUpUrl;
                @SerializedName("endingPopUpYn")
                public String endingPopUpYn;
                @SerializedName("home")
                public String home;
                @SerializedName("ibmtJoinUrl")
                public String ibmtJoinUrl;
                @SerializedName("ibmtJoinYn")
                public String ibmtJoinYn;
                @SerializedName("lastLoginDate")
                public String lastLoginDate;
                @SerializedName("licenseCheckUrl")
                public String licenseCheckUrl;
                @SerializedName("lstPnoErrorOc")
                public String lstPnoErrorOc;
                @SerializedName("mdsCustNo")
                public String mdsCustNo;
                @SerializedName("nextPage")
                public String nextPage;
                @SerializedName("nonFaceUrl")
                public String nonFaceUrl;
                @SerializedName("nonFaceYn")
                public String nonFaceYn;
                @SerializedName("phoneNm")
                public String phoneNm;
                @SerializedName("phoneNm_ec")
                public String phoneNm_ec;
                @SerializedName("pnoErrNotm")
                public String pnoErrNotm;
                @SerializedName("pnoNonce")
                public String pnoNonce;
                @SerializedName("result")
                public String result;
                @SerializedName("smartLoginNextPage")
                public String smartLoginNextPage;
                /**
                 * The Java name ends in YN but the JSON key ends in Yn; Gson follows the
                 * annotation, so renaming the field leaves the mapping unchanged.
                 */
                @SerializedName("smartLoginNextPageYn")
                public String smartLoginNextPageYN;
                @SerializedName("smartMemberJoinUrl")
                public String smartMemberJoinUrl;
                @SerializedName("userCertAble")
                public String userCertAble;
                @SerializedName("userCertYn")
                public String userCertYn;
                @SerializedName("userId")
                public String userId;
                @SerializedName("userName")
                public String userName;
                @SerializedName("userPnoAltrPrsOverYn")
                public String userPnoAltrPrsOverYn;
                @SerializedName("userPnoAltrPrsOverYnMenuId")
                public String userPnoAltrPrsOverYnMenuId;
                @SerializedName("userPnoSetYn")
                public String userPnoSetYn;
                @SerializedName("userSeqNo")
                public String userSeqNo;


                public String getChJoinDcd()
                {
                    return UrlEncoder.decode(chJoinDcd);
                }


                public String getEndingPopUpYn()
                {
                    return endingPopUpYn;
                }

                public String getEndingPopUpUrl()
                {
                    return endingPopUpUrl;
                }

                /**
                 * Serialises this record with the annotated key names and the raw field values,
                 * not the decoded getter results, as indented multi-line JSON; a new Gson is built
                 * on each call.
                 */
                public String toJson()
                {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    return gson.toJson(this);
                }

                /**
                 * Returned raw, and setMsg passes this same undecoded value to AuthStateHolder.
                 */
                public String getChDcd()
                {
                    return chDcd;
                }

                public String getUserCertYn()
                {
                    return UrlEncoder.decode(userCertYn);
                }

                public String getCddCheckUrl()
                {
                    return UrlEncoder.decode(cddCheckUrl);
                }

                /**
                 * Text stored with setPnoErrNotm is also decoded on the way out here, just like
                 * text Gson read, so a set-then-get round trip goes through UrlEncoder.decode.
                 */
                public String getPnoErrNotm()
                {
                    return UrlEncoder.decode(pnoErrNotm);
                }

                public String getLicenseCheckUrl()
                {
                    return UrlEncoder.decode(licenseCheckUrl);
                }


                public void setIbmtJoinUrl(String ibmtJoinUrl)
                {
                    this.ibmtJoinUrl = ibmtJoinUrl;
                }

                public void setEndingPopUpUrl(String endingPopUpUrl)
                {
                    this.endingPopUpUrl = endingPopUpUrl;
                }

                public String getAllTrnfStopYn()
                {
                    return UrlEncoder.decode(allTrnfStopYn);
                }

                /**
                 * Stored raw and read back raw by getPnoNonce, unlike most fields of this record.
                 */
                public void setPnoNonce(String pnoNonce)
                {
                    this.pnoNonce = pnoNonce;
                }

                /**
                 * Stored raw here but read back through UrlEncoder.decode by getLstPnoErrorOc.
                 */
                public void setLstPnoErrorOc(String lstPnoErrorOc)
                {
                    this.lstPnoErrorOc = lstPnoErrorOc;
                }

                public String getCddCheckYn()
                {
                    return UrlEncoder.decode(cddCheckYn);
                }

                public String getCUST_CHAR_NO()
                {
                    return CUST_CHAR_NO;
                }

                public void setSmartLoginNextPageYN(String smartLoginNextPageYN)
                {
                    this.smartLoginNextPageYN = smartLoginNextPageYN;
                }

                public void setUserSeqNo(String userSeqNo)
                {
                    this.userSeqNo = userSeqNo;
                }

                public String getPhoneNm_ec()
                {
                    return UrlEncoder.decode(phoneNm_ec);
                }

                public String getCustNm()
                {
                    return UrlEncoder.decode(custNm);
                }

                public void setEmail(String email)
                {
                    this.email = email;
                }

                public String getNonFaceYn()
                {
                    return UrlEncoder.decode(nonFaceYn);
                }

                public void setSmartLoginNextPage(String smartLoginNextPage)
                {
                    this.smartLoginNextPage = smartLoginNextPage;
                }

                public void setUserCertAble(String userCertAble)
                {
                    this.userCertAble = userCertAble;
                }


                public String getPhoneNm()
                {
                    return UrlEncoder.decode(phoneNm);
                }

                public String getSmartMemberJoinUrl()
                {
                    return UrlEncoder.decode(smartMemberJoinUrl);
                }

                public String getLastLoginDate()
                {
                    return lastLoginDate;
                }

                public String getEmail()
                {
                    return email;
                }

                public String getPnoNonce()
                {
                    return pnoNonce;
                }

                public String getLstPnoErrorOc()
                {
                    return UrlEncoder.decode(lstPnoErrorOc);
                }

                /**
                 * Read back through UrlEncoder.decode by getBioCertRnwlUrl, so the stored text and
                 * the returned text can differ.
                 */
                public void setBioCertRnwlUrl(String bioCertRnwlUrl)
                {
                    this.bioCertRnwlUrl = bioCertRnwlUrl;
                }

                /**
                 * setMsg compares this decoded value, not the raw result field.
                 */
                public String getResult()
                {
                    return UrlEncoder.decode(result);
                }

                public String getUserPnoAltrPrsOverYnMenuId()
                {
                    return UrlEncoder.decode(userPnoAltrPrsOverYnMenuId);
                }

                public String getBioCertRnwlUrl()
                {
                    return UrlEncoder.decode(bioCertRnwlUrl);
                }

                public String getSmartLoginNextPage()
                {
                    return smartLoginNextPage;
                }

                public void setPnoErrNotm(String pnoErrNotm)
                {
                    this.pnoErrNotm = pnoErrNotm;
                }

                public String getIbmtJoinUrl()
                {
                    return ibmtJoinUrl;
                }

                public String getMdsCustNo()
                {
                    return UrlEncoder.decode(mdsCustNo);
                }

                public String getSmartLoginNextPageYN()
                {
                    return smartLoginNextPageYN;
                }

                public String getNonFaceUrl()
                {
                    return UrlEncoder.decode(nonFaceUrl);
                }

                public String getDpstAcctYn()
                {
                    return UrlEncoder.decode(dpstAcctYn);
                }

                public String getNextPage()
                {
                    return UrlEncoder.decode(nextPage);
                }

                public String getCustNo()
                {
                    return UrlEncoder.decode(custNo);
                }

                public String getIbmtJoinYn()
                {
                    return ibmtJoinYn;
                }

                public void setIbmtJoinYn(String ibmtJoinYn)
                {
                    this.ibmtJoinYn = ibmtJoinYn;
                }


                public void setEndingPopUpYn(String endingPopUpYn)
                {
                    this.endingPopUpYn = endingPopUpYn;
                }

                public String getUserPnoAltrPrsOverYn()
                {
                    return UrlEncoder.decode(userPnoAltrPrsOverYn);
                }


                public String getUserSeqNo()
                {
                    return userSeqNo;
                }


                public String getHome()
                {
                    return UrlEncoder.decode(home);
                }

                public String getCustDcd()
                {
                    return UrlEncoder.decode(custDcd);
                }

                public String getUserId()
                {
                    return UrlEncoder.decode(userId);
                }

                public String getUserPnoSetYn()
                {
                    return UrlEncoder.decode(userPnoSetYn);
                }

                public String getUserCertAble()
                {
                    return userCertAble;
                }

                public String getUserName()
                {
                    return UrlEncoder.decode(userName);
                }
            }
        }

        /**
         * Carries the result code that setMsg checks against its constant.
         */
        public class Common
        {

            /**
             * Gson matches these dotted keys literally, each as one flat property of Common.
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

            public String getErrorPageParameters()
            {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getErrorCustomerMessage()
            {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorMessage()
            {
                return UrlEncoder.decode(errorMessage);
            }

            public String getErrorCode()
            {
                return UrlEncoder.decode(errorCode);
            }

            /**
             * Decoded here, but setMsg compares the raw resCode field instead, so the two reads
             * can disagree.
             */
            public String getResCode()
            {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorPage()
            {
                return UrlEncoder.decode(errorPage);
            }
        }

        /**
         * Returns null when the reply had no _body_ key, which makes the chained getters in setMsg
         * throw.
         */
        public Body getBody()
        {
            return body;
        }

        public Common getCommon()
        {
            return common;
        }
    }

    /**
     * The only path that updates AuthStateHolder from a reply; each call with a non-null msg may
     * overwrite its last result.
     */
    public void setMsg(Msg msg)
    {

        // Assigned before the check, so the reply is kept even when the check below throws.
        this.msg = msg;

        // A null msg, as from clearLoginResponse, only clears the field and leaves AuthStateHolder
        // alone.
        if (msg != null) {
            Msg localMsg = this.msg;

            if (localMsg != null) {

                try {
                    // The raw chDcd is recorded only when both conditions hold: the raw resCode
                    // equals the StateInfo.decodeString constant and the decoded result differs
                    // from the TotLoanList.decodeString constant. A null resCode fails the equals
                    // test and does not throw.
                    if (StateInfo.decodeString("").equals(localMsg.common.resCode) &&
                            !TotLoanList.decodeString("").equals(this.msg.getBody().getRES_DATA_PART().getResult())) {
                        AuthStateHolder.getInstance().setLastResult(this.msg.getBody().getRES_DATA_PART().getChDcd());
                    }

                } catch (NullPointerException e) {
                    // A reply lacking common, body or RES_DATA_PART ends up here: the exception is
                    // logged, AuthStateHolder keeps its previous value and msg stays set.
                    AppLogger.logException(e);
                }
            }
        }
    }

    public Msg getMsg()
    {
        return msg;
    }


    /**
     * Created lazily by getInstance and set back to null by clearLoginResponse.
     */
    private static LoginResponse instance;

    /**
     * Initialize instance
     *
     * @return instance
     */
    public static LoginResponse getInstance()
    {
        // A new object is built only on first use or after a clear; otherwise every caller shares
        // the same reply.
        if (instance == null) {
            instance = new LoginResponse();
        }

        return instance;
    }

    public void clearLoginResponse()
    {
        // setMsg(null) takes the null branch, so clearing never touches AuthStateHolder; dropping
        // instance afterwards makes the next getInstance return a new empty reply.
        setMsg(null);
        instance = null;
    }

    /** Hands its input back as it is: the hidden text is not known here. */
    public static String decodeString(Object value) {
        // A non-String argument throws ClassCastException, and null comes back as null.
        return (String) value;
    }
}

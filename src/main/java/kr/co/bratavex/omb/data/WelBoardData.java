/*
 * Maps a dashboard response in the _msg_ / _body_ / _common_ / RES_DATA_PART envelope onto nested
 * classes that Gson fills. ResDataPart gathers one result string and twenty section objects, each
 * typed by its own welboard class. A single instance is created lazily behind a private
 * constructor and receives a parsed Msg through setMsg. Common URL-decodes its two codes on read,
 * while the section getters return their objects unchanged and only three sections have setters.
 */
package kr.co.bratavex.omb.data;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import kr.co.bratavex.omb.data.welboard.AsetInfo;
import kr.co.bratavex.omb.data.welboard.CompareRate;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.data.welboard.CreditScore;
import kr.co.bratavex.omb.data.welboard.DSRInfo;
import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.data.welboard.DpstInfo;
import kr.co.bratavex.omb.data.welboard.EventInfo;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.ExpirationAssetsInfo;
import kr.co.bratavex.omb.data.welboard.IntReductionInfo;
import kr.co.bratavex.omb.data.welboard.LoanInfo;
import kr.co.bratavex.omb.data.welboard.MDSLnkInfo;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;
import kr.co.bratavex.omb.data.welboard.PushGuideInfo;
import kr.co.bratavex.omb.data.welboard.RdptInfo;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;

public class WelBoardData {

    /**
     * Assigned on the first getInstance call; msg stays null until setMsg runs or Gson assigns it.
     */
    private static WelBoardData instance = null;
    @SerializedName("_msg_")
    public Msg msg;

    private WelBoardData() {
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public Msg getMsg() {
        return msg;
    }

    public static WelBoardData getInstance() {
        if (instance == null) {
            instance = new WelBoardData();
        }
        return instance;
    }


    /**
     * Non-static inner class, so building a Msg, Body, Common or ResDataPart in code needs an
     * instance of its enclosing class.
     */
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
         * Only the error code and result code are mapped, so Gson skips every other key under
         * _common_.
         */
        public class Common {
            @SerializedName("error.code")
            public String errorCode;

            @SerializedName("resCode")
            public String resCode;

            /**
             * Both getters decode on each call and leave the stored value in its received form.
             */
            public String getResCode() {
                return UrlEncoder.decode(resCode);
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
                /**
                 * The only public field in ResDataPart and the only one without a getter, so it is
                 * read through the field itself.
                 */
                @SerializedName("result")
                public String result = "";

                /**
                 * Each section below is private, starts as null and is filled by Gson from the key
                 * in its annotation. A section whose key is absent or null in the response stays
                 * null, so check each getter's result before use.
                 */
                @SerializedName("myInfo")
                private WelBoardMyInfo welBoardMyInfo = null;

                @SerializedName("creditScore")
                private CreditScore creditScore = null;

                @SerializedName("creditInfo")
                private CreditInfo creditInfo = null;

                @SerializedName("dsr")
                private DSRInfo dsrInfo = null;

                @SerializedName("debt")
                private DebtInfo debtInfo = null;

                @SerializedName("rdpt")
                private RdptInfo rdptInfo = null;

                @SerializedName("loan")
                private LoanInfo loanInfo = null;

                @SerializedName("compareRate")
                private CompareRate compareRate = null;

                @SerializedName("expAmt")
                private ExpAmtInfo expAmtInfo = null;

                @SerializedName("stateInfo")
                private StateInfo stateInfo = null;

                @SerializedName("aset")
                private AsetInfo asetInfo = null;

                @SerializedName("dpst")
                private DpstInfo dpstInfo = null;

                @SerializedName("intReduction")
                private IntReductionInfo intReductionInfo = null;

                @SerializedName("mdsCopnInfo")
                private MdsCopnInfo mdsCopnInfo = null;

                /**
                 * The JSON key and the field name differ here, as they do for myInfo, dsr, aset
                 * and others, so search by the annotation value when matching response keys.
                 */
                @SerializedName("mdsLnk")
                private MDSLnkInfo mdsLnkInfo = null;

                @SerializedName("eventInfo")
                private EventInfo eventInfo = null;

                @SerializedName("pushGuideInfo")
                private PushGuideInfo pushGuideInfo = null;

                @SerializedName("mktGuideInfo")
                private MktGuideInfo mktGuideInfo = null;

                /**
                 * Same key and type as MileageData's mileage section, so both responses produce
                 * MileageInfo objects.
                 */
                @SerializedName("mileage")
                private MileageInfo mileageInfo = null;

                /**
                 * The tokenExp key maps to an ExpirationAssetsInfo; setTokenExp below can replace
                 * it after parsing.
                 */
                @SerializedName("tokenExp")
                private ExpirationAssetsInfo tokenExp = null;



                /**
                 * Getters return the stored object itself, so changes made through it show up for
                 * every later reader of this ResDataPart.
                 */
                public MdsCopnInfo getMdsCopnInfo() {
                    return mdsCopnInfo;
                }

                public PushGuideInfo getPushGuideInfo() {
                    return pushGuideInfo;
                }

                public AsetInfo getAsetInfo() {
                    return asetInfo;
                }

                /**
                 * One of only three setters here, together with setMileageInfo and setTokenExp;
                 * the other sections are set only by parsing.
                 */
                public void setMdsCopnInfo(MdsCopnInfo mdsCopnInfo) {
                    this.mdsCopnInfo = mdsCopnInfo;
                }

                public LoanInfo getLoanInfo() {
                    return loanInfo;
                }

                public MileageInfo getMileageInfo() {
                    return mileageInfo;
                }

                public DpstInfo getDpstInfo() {
                    return dpstInfo;
                }

                public EventInfo getEventInfo() {
                    return eventInfo;
                }

                public void setMileageInfo(MileageInfo mileageInfo) {
                    this.mileageInfo = mileageInfo;
                }

                public DebtInfo getDebtInfo() {
                    return debtInfo;
                }

                public IntReductionInfo getIntReductionInfo() {
                    return intReductionInfo;
                }

                public MktGuideInfo getMktGuideInfo() {
                    return mktGuideInfo;
                }

                public CreditInfo getCreditInfo() {
                    return creditInfo;
                }
                public WelBoardMyInfo getWelBoardMyInfo() {
                    return welBoardMyInfo;
                }

                public CreditScore getCreditScore() {
                    return creditScore;
                }

                public ExpirationAssetsInfo getTokenExp() {
                    return tokenExp;
                }


                public void setTokenExp(ExpirationAssetsInfo tokenExp) {
                    this.tokenExp = tokenExp;
                }

                public RdptInfo getRdptInfo() {
                    return rdptInfo;
                }

                public ExpAmtInfo getExpAmtInfo() {
                    return expAmtInfo;
                }

                public CompareRate getCompareRate() {
                    return compareRate;
                }

                public DSRInfo getDsrInfo() {
                    return dsrInfo;
                }

                public StateInfo getStateInfo() {
                    return stateInfo;
                }

                public MDSLnkInfo getMdsLnkInfo() {
                    return mdsLnkInfo;
                }
            }
        }
    }
}

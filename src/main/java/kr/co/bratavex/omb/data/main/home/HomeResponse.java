/*
 * Models the home-screen response as Gson maps it: an envelope under "_msg_" with a "_common_"
 * block of result and error fields, and a "_body_" block whose RES_DATA_PART gathers customer
 * details, URLs, and area objects and lists typed in the ext package. getInstance hands out one
 * static object until clearResponse nulls its message and drops the reference. Common getters
 * URL-decode on every read, while in ResDataPart only the life, pay and product-mall URLs are
 * decoded and the rest are returned as stored. A static routine, also reachable as decodeString,
 * XORs a string's characters with two alternating keys.
 */
package kr.co.bratavex.omb.data.main.home;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;
import kr.co.bratavex.omb.data.main.home.ext.EvtListArea;
import kr.co.bratavex.omb.data.main.home.ext.FavoriteMenuListArea;
import kr.co.bratavex.omb.data.main.home.ext.FinancStatusArea;
import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;
import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;
import kr.co.bratavex.omb.data.main.home.ext.MsgAllListMap;
import kr.co.bratavex.omb.data.main.home.ext.MyFinaActArea;
import kr.co.bratavex.omb.data.main.home.ext.NowYyIbLiCntMap;
import kr.co.bratavex.omb.data.main.home.ext.NowYyIntAmtMap;
import kr.co.bratavex.omb.data.main.home.ext.PersonMsgDataList;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.main.home.ext.PtctEvtTimeArea;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;
import kr.co.bratavex.omb.data.main.home.ext.TotBnftMap;

public class HomeResponse {
    /**
     * Every getInstance call returns this object until clearResponse sets the reference to null.
     */
    private static HomeResponse instance;

    /**
     * This is the only JSON-mapped field at this level, because Gson skips static fields by
     * default.
     */
    @SerializedName("_msg_")
    public Msg msg;

    /**
     * The first call, whether after start or after clearResponse, builds an empty object whose msg
     * stays null until it is assigned, so getMsg can return null.
     */
    public static HomeResponse getInstance() {
        if (instance == null) {
            instance = new HomeResponse();
        }
        return instance;
    }

    public Msg getMsg() {
        return msg;
    }

    /**
     * msg is cleared on the current object before the reference is dropped, so code still holding
     * the old object sees null rather than the previous response, and the next getInstance returns
     * a different, empty object.
     */
    public void clearResponse() {
        this.setMsg(null);
        instance = null;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    /**
     * Msg, Common, Body and ResDataPart are non-static inner classes, so each instance belongs to
     * an enclosing instance, and creating one by hand needs the form outer.new Msg().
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
             * The dotted keys in this block are matched by SerializedName as whole flat key names,
             * not as nested paths.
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
             * Every Common getter runs UrlEncoder.decode at read time, so the fields keep the
             * encoded text and each call decodes again from that text.
             */
            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorPage() {
                return UrlEncoder.decode(errorPage);
            }

            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }

            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }

            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }
        }

        public class Body {

            /**
             * The field name repeats the JSON key exactly, and its getter and setter use the same
             * spelling.
             */
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;

            public ResDataPart getRES_DATA_PART() {
                return RES_DATA_PART;
            }

            public void setRES_DATA_PART(ResDataPart RES_DATA_PART) {
                this.RES_DATA_PART = RES_DATA_PART;
            }

            /**
             * No field here has an initializer, so any key absent from the JSON leaves its field
             * null, lists included; a missing personMsgDataList, for example, makes its getter
             * return null rather than an empty list.
             */
            public class ResDataPart {
                @SerializedName("elecContUrl")
                public String elecContUrl;
                @SerializedName("custType")
                public String custType;
                @SerializedName("payUrl")
                public String payUrl;
                @SerializedName("lifeUrl")
                public String lifeUrl;
                @SerializedName("introBtnNm")
                public String introBtnNm;
                @SerializedName("financStatusArea")
                public FinancStatusArea financStatusArea;
                /**
                 * CUST_CHAR_NO and CUST_NM map to upper-case keys, and their getters return the
                 * stored text without decoding.
                 */
                @SerializedName("CUST_CHAR_NO")
                public String CUST_CHAR_NO;
                @SerializedName("msgAllListMap")
                public MsgAllListMap msgAllListMap;
                @SerializedName("crdtMstrMap")
                public CrdtMstrMap crdtMstrMap;
                /**
                 * The list fields hold elements of the ext types, one per JSON array entry, in
                 * array order.
                 */
                @SerializedName("personMsgDataList")
                public List<PersonMsgDataList> personMsgDataList;
                @SerializedName("evtListArea")
                public List<EvtListArea> evtListArea;
                @SerializedName("nowYyIbLiCntMap")
                public NowYyIbLiCntMap nowYyIbLiCntMap;
                @SerializedName("myFinaActArea")
                public MyFinaActArea myFinaActArea;
                @SerializedName("prdRecommArea")
                public List<PrdRecommArea> prdRecommArea;
                @SerializedName("prodList")
                public List<ProdList> prodList;
                @SerializedName("favoriteMenuListArea")
                public List<FavoriteMenuListArea> favoriteMenuListArea;
                @SerializedName("rateCouponBoxMap")
                public RateCouponBoxMap rateCouponBoxMap;
                @SerializedName("loanSafeInqUrl")
                public String loanSafeInqUrl;
                @SerializedName("finPordMallUrl")
                public String finPordMallUrl;
                @SerializedName("loanGuideArea")
                public LoanGuideArea loanGuideArea;
                @SerializedName("totBnftMap")
                public TotBnftMap totBnftMap;
                @SerializedName("ptctEvtTimeArea")
                public PtctEvtTimeArea ptctEvtTimeArea;
                @SerializedName("CUST_NM")
                public String CUST_NM;
                @SerializedName("onDocUrl")
                public String onDocUrl;
                @SerializedName("loginLevel")
                public String loginLevel;
                @SerializedName("floorBannerMap")
                public FloorBannerMap floorBannerMap;
                @SerializedName("nowYyIntAmtMap")
                public NowYyIntAmtMap nowYyIntAmtMap;
                @SerializedName("appUrl1")
                public String appUrl1;
                @SerializedName("introUrl")
                public String introUrl;

                public void setNowYyIntAmtMap(NowYyIntAmtMap nowYyIntAmtMap) {
                    this.nowYyIntAmtMap = nowYyIntAmtMap;
                }

                /**
                 * This is one of three getters in this class that URL-decode, with getPayUrl and
                 * getFinPordMallUrl. setLifeUrl stores its argument unchanged, so a value set and
                 * then read back passes through the decoder.
                 */
                public String getLifeUrl() {
                    return UrlEncoder.decode(lifeUrl);
                }

                public String getIntroBtnNm() {
                    return introBtnNm;
                }

                public void setMsgAllListMap(MsgAllListMap msgAllListMap) {
                    this.msgAllListMap = msgAllListMap;
                }

                public List<PersonMsgDataList> getPersonMsgDataList() {
                    return personMsgDataList;
                }

                public CrdtMstrMap getCrdtMstrMap() {
                    return crdtMstrMap;
                }

                public FloorBannerMap getFloorBannerMap() {
                    return floorBannerMap;
                }

                public RateCouponBoxMap getRateCouponBoxMap() {
                    return rateCouponBoxMap;
                }

                public void setLoanSafeInqUrl(String loanSafeInqUrl) {
                    this.loanSafeInqUrl = loanSafeInqUrl;
                }

                /**
                 * introUrl, appUrl1, loanSafeInqUrl, onDocUrl and elecContUrl come back exactly as
                 * stored, without the decoding that lifeUrl, payUrl and finPordMallUrl get.
                 */
                public String getIntroUrl() {
                    return introUrl;
                }

                public void setTotBnftMap(TotBnftMap totBnftMap) {
                    this.totBnftMap = totBnftMap;
                }

                public void setLoanGuideArea(LoanGuideArea loanGuideArea) {
                    this.loanGuideArea = loanGuideArea;
                }

                public void setLoginLevel(String loginLevel) {
                    this.loginLevel = loginLevel;
                }

                public NowYyIntAmtMap getNowYyIntAmtMap() {
                    return nowYyIntAmtMap;
                }

                public void setPayUrl(String payUrl) {
                    this.payUrl = payUrl;
                }

                public void setRateCouponBoxMap(RateCouponBoxMap rateCouponBoxMap) {
                    this.rateCouponBoxMap = rateCouponBoxMap;
                }

                public MsgAllListMap getMsgAllListMap() {
                    return msgAllListMap;
                }

                public List<PrdRecommArea> getPrdRecommArea() {
                    return prdRecommArea;
                }

                public List<ProdList> getProdList() {
                    return prodList;
                }

                public List<FavoriteMenuListArea> getFavoriteMenuListArea() {
                    return favoriteMenuListArea;
                }

                public String getCUST_CHAR_NO() {
                    return CUST_CHAR_NO;
                }

                /**
                 * The caller's list reference itself is stored, so later changes to that list show
                 * through getProdList; the other list setters behave the same way.
                 */
                public void setProdList(List<ProdList> prodList) {
                    this.prodList = prodList;
                }

                public void setFavoriteMenuListArea(List<FavoriteMenuListArea> favoriteMenuListArea) {
                    this.favoriteMenuListArea = favoriteMenuListArea;
                }

                public void setPrdRecommArea(List<PrdRecommArea> prdRecommArea) {
                    this.prdRecommArea = prdRecommArea;
                }

                public String getCUST_NM() {
                    return CUST_NM;
                }

                public String getAppUrl1() {
                    return appUrl1;
                }

                public void setElecContUrl(String elecContUrl) {
                    this.elecContUrl = elecContUrl;
                }

                public String getLoginLevel() {
                    return loginLevel;
                }

                /**
                 * This getter decodes like getLifeUrl, while the public payUrl field still holds
                 * the undecoded value for direct reads.
                 */
                public String getPayUrl() {
                    return UrlEncoder.decode(payUrl);
                }

                public void setMyFinaActArea(MyFinaActArea myFinaActArea) {
                    this.myFinaActArea = myFinaActArea;
                }

                public void setIntroUrl(String introUrl) {
                    this.introUrl = introUrl;
                }

                public void setPtctEvtTimeArea(PtctEvtTimeArea ptctEvtTimeArea) {
                    this.ptctEvtTimeArea = ptctEvtTimeArea;
                }

                public void setFloorBannerMap(FloorBannerMap floorBannerMap) {
                    this.floorBannerMap = floorBannerMap;
                }

                public void setAppUrl1(String appUrl1) {
                    this.appUrl1 = appUrl1;
                }

                public PtctEvtTimeArea getPtctEvtTimeArea() {
                    return ptctEvtTimeArea;
                }

                public void setOnDocUrl(String onDocUrl) {
                    this.onDocUrl = onDocUrl;
                }

                public void setCrdtMstrMap(CrdtMstrMap crdtMstrMap) {
                    this.crdtMstrMap = crdtMstrMap;
                }

                public TotBnftMap getTotBnftMap() {
                    return totBnftMap;
                }

                public void setNowYyIbLiCntMap(NowYyIbLiCntMap nowYyIbLiCntMap) {
                    this.nowYyIbLiCntMap = nowYyIbLiCntMap;
                }

                public void setIntroBtnNm(String introBtnNm) {
                    this.introBtnNm = introBtnNm;
                }

                public String getLoanSafeInqUrl() {
                    return loanSafeInqUrl;
                }

                public void setPersonMsgDataList(List<PersonMsgDataList> personMsgDataList) {
                    this.personMsgDataList = personMsgDataList;
                }

                public NowYyIbLiCntMap getNowYyIbLiCntMap() {
                    return nowYyIbLiCntMap;
                }

                /**
                 * The value is decoded on read, and setFinPordMallUrl stores its argument raw, so
                 * decoding happens only here.
                 */
                public String getFinPordMallUrl() {
                    return UrlEncoder.decode(finPordMallUrl);
                }

                public void setCUST_CHAR_NO(String CUST_CHAR_NO) {
                    this.CUST_CHAR_NO = CUST_CHAR_NO;
                }

                public MyFinaActArea getMyFinaActArea() {
                    return myFinaActArea;
                }

                public List<EvtListArea> getEvtListArea() {
                    return evtListArea;
                }

                public LoanGuideArea getLoanGuideArea() {
                    return loanGuideArea;
                }

                public void setFinPordMallUrl(String finPordMallUrl) {
                    this.finPordMallUrl = finPordMallUrl;
                }

                public void setCustType(String custType) {
                    this.custType = custType;
                }

                public void setFinancStatusArea(FinancStatusArea financStatusArea) {
                    this.financStatusArea = financStatusArea;
                }

                public String getOnDocUrl() {
                    return onDocUrl;
                }

                public void setCUST_NM(String CUST_NM) {
                    this.CUST_NM = CUST_NM;
                }

                public String getElecContUrl() {
                    return elecContUrl;
                }

                public void setEvtListArea(List<EvtListArea> evtListArea) {
                    this.evtListArea = evtListArea;
                }

                public void setLifeUrl(String lifeUrl) {
                    this.lifeUrl = lifeUrl;
                }

                public String getCustType() {
                    return custType;
                }

                public FinancStatusArea getFinancStatusArea() {
                    return financStatusArea;
                }
            }
        }
    }

    /**
     * The loop pairs characters from the end: the character at i is XORed with 0x48 and the one
     * before it with 0x17. So the last character always takes 0x48, and the first takes 0x48 when
     * the length is odd and 0x17 when it is even.
     */
    public static String decodeXorString(Object obj) {
        // A non-String argument fails this cast with ClassCastException, and null fails at
        // toCharArray with NullPointerException.
        String value = (String) obj;
        char[] chars = value.toCharArray();
        // For length 3: i=2 takes 0x48 and index 1 takes 0x17, then i=0 takes 0x48 and the break
        // ends the loop. For length 2, only the first pass runs.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            // 현재 문자를 0x48 값으로 ^ 연산
            char now = value.charAt(i);
            // Characters are read from value, not chars, so a changed character never feeds into a
            // later step.
            chars[i] = (char) (now ^ 0x48);

            // 남은 문자가 없으면 종료
            if (i == 0) {
                // Without this break, an odd-length input would make the next step read index -1
                // and throw StringIndexOutOfBoundsException.
                break;
            }

            // 이전 문자를 0x17 값으로 ^ 연산
            now = value.charAt(i - 1);
            chars[i - 1] = (char) (now ^ 0x17);

        }
        // XOR with the same key undoes itself, so passing the result through this routine again
        // returns the original input.
        return new String(chars);
    }

    /** The same decoder as decodeXorString, under the name its callers use. */
    public static String decodeString(Object value) {
        // This runs the same routine under a second name, so both names always give identical
        // results.
        return decodeXorString(value);
    }
}

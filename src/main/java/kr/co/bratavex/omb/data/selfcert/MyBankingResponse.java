/*
 * Holds one parsed reply as a tree that Gson fills from JSON. The root's msg splits into common,
 * which carries the result and error strings, and body, whose ResDataPart carries customer fields,
 * link strings, flags, counters and typed lists of accounts, cards, loans, messages and banners. A
 * lazily created static instance lets callers share one reply through getInstance, and
 * clearMyBankingResponse empties it so that the next getInstance call builds a new one. Some
 * getters pass their value through UrlEncoder.decode and others return it untouched. A static
 * routine also XORs each character of a string with one of two alternating keys.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.api.retrofit.BannerList;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.api.retrofit.HoldCardList;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList2;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

public class MyBankingResponse {

    /**
     * Shared instance. It is null until the first getInstance call, and null again after
     * clearMyBankingResponse runs.
     */
    private static MyBankingResponse sMyBankingResponse = null;

    /**
     * Builds the shared instance on the first call, or on the first call after a clear, and
     * returns that same object to every later caller. A freshly built instance has msg null until
     * setMsg is called on it, so it holds no reply data by itself.
     */
    public static MyBankingResponse getInstance() {
        if (sMyBankingResponse == null) {
            sMyBankingResponse = new MyBankingResponse();
        }
        return sMyBankingResponse;
    }

    /**
     * Bound to the JSON key "_msg_". It stays null when that key is absent from the JSON and
     * nothing calls setMsg.
     */
    @SerializedName("_msg_")
    public Msg msg;

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    /**
     * Splits the reply into a result block (common, key "_common_") and a data block (body, key
     * "_body_"). Gson leaves either one null when its key is missing, so callers check both before
     * reading deeper.
     */
    public class Msg {
        @SerializedName("_body_")
        public Body body;
        @SerializedName("_common_")
        public Common common;

        public Common getCommon() {
            return common;
        }

        public Body getBody() {
            return body;
        }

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


            /**
             * Every getter in Common returns its field through UrlEncoder.decode, so callers
             * always get the decoded form, never the stored one.
             */
            public String getErrorMessage() {
                return UrlEncoder.decode(errorMessage);
            }

            public String getErrorCustomerMessage() {
                return UrlEncoder.decode(errorCustomerMessage);
            }


            public String getErrorPageParameters() {
                return UrlEncoder.decode(errorPageParameters);
            }

            public String getErrorPage() {
                return UrlEncoder.decode(errorPage);
            }


            /**
             * The result code goes through the same decode step as the error fields, so any
             * comparison a caller makes is against the decoded text.
             */
            public String getResCode() {
                return UrlEncoder.decode(resCode);
            }

            public String getErrorCode() {
                return UrlEncoder.decode(errorCode);
            }
        }

        /**
         * Has a single child, RES_DATA_PART, bound to the key of the same name. All reply data
         * below the common block lives there.
         */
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
             * Flat set of reply values. Nearly all of them are Strings, including counts and the
             * flags whose names end in Yn, and the lists are typed by the retrofit data classes.
             * Every setter stores its argument as given, but only some getters decode on read. For
             * those decoded fields, calling setX then getX can return a different string from the
             * one that was stored.
             */
            public class ResDataPart {

                @SerializedName("ACCESSS_LEVEL")
                public String ACCESSS_LEVEL;

                @SerializedName("CUST_CHAR_NO")
                public String CUST_CHAR_NO;

                /**
                 * Holds the name as received. getCust_nm returns it decoded, while the public
                 * field gives the undecoded form.
                 */
                @SerializedName("CUST_NM")
                public String cust_nm;


                @SerializedName("dpstProdListUrl")
                public String dpstProdListUrl;

                @SerializedName("cardProdListUrl")
                public String cardProdListUrl;

                @SerializedName("finPordMallUrl")
                public String finPordMallUrl;

                @SerializedName("isRegOpnbkYn")
                public String isRegOpnbkYn;

                @SerializedName("withdrawAccYn")
                public String withdrawAccYn;

                @SerializedName("IS_LOGIN_YN")
                public String IS_LOGIN_YN;


                @SerializedName("pfmUrl")
                public String pfmUrl;
                //모바일라이프
                @SerializedName("lifeUrl")
                public String lifeUrl;

                //간편결제
                @SerializedName("payUrl")
                public String payUrl;

                //신용조회
                @SerializedName("crdtInfoUrl")
                public String crdtInfoUrl;

                //대출안심조회
                @SerializedName("loanSafeInqUrl")
                public String loanSafeInqUrl;

                //비상금대출
                @SerializedName("emergencyLoanUrl")
                public String emergencyLoanUrl;

                @SerializedName("bssUrl")
                public String bssUrl;

                @SerializedName("lottieUrl")
                public String lottieUrl;

                @SerializedName("evtPopUrl")
                public String evtPopUrl;

                //이벤트 팝업 호출여부
                @SerializedName("evtPopYn")
                public String evtPopYn;

                //열기등록 URL
                @SerializedName("openRegUrl")
                public String openRegUrl;

                @SerializedName("loanCoctAccUrl")
                public String loanCoctAccUrl;

                @SerializedName("cardCoctUrl")
                public String cardCoctUrl;

                /**
                 * Declared as ArrayList, so Gson builds an ArrayList for this field. It stays null
                 * when the key is missing.
                 */
                @SerializedName("emptyLoanMnuList")
                public ArrayList<EmptyLoanMnuData> emptyLoanMnuList;

                public ArrayList<EmptyLoanMnuData> getEmptyLoanMnuList() {
                    return emptyLoanMnuList;
                }

                public void setEmptyLoanMnuList(ArrayList<EmptyLoanMnuData> emptyLoanMnuList) {
                    this.emptyLoanMnuList = emptyLoanMnuList;
                }

                @SerializedName("holdLoanAccList")
                public List<HoldLoanAccList> holdloanacclist;

                /**
                 * Returns a raw List, so callers see Object elements and must cast each one to
                 * HoldLoanAccList themselves.
                 */
                public List getHoldLoanAccList() {
                    return holdloanacclist;
                }

                @SerializedName("totLoanBal")
                public String totLoanBal;

                @SerializedName("actGudHalfYn")
                public String actGudHalfYn;
                @SerializedName("actGudUrl")
                public String actGudUrl;

                /**
                 * The key case differs across the three counters: this one reads "inqrTotcnt1",
                 * while the other two read "inqrTotCnt2" and "inqrTotCnt3". Gson matches keys
                 * case-sensitively, so each field fills only from its exact spelling.
                 */
                @SerializedName("inqrTotcnt1")
                public String inqrTotcnt1;
                @SerializedName("inqrTotCnt2")
                public String inqrTotcnt2;
                @SerializedName("inqrTotCnt3")
                public String inqrTotcnt3;

                @SerializedName("eventName")
                public String eventName;

                @SerializedName("evtHideTodayUrl")
                public String evtHideTodayUrl;


                @SerializedName("addAccUrl")
                public String addAccUrl;
                @SerializedName("cardListEditUrl")
                public String cardListEditUrl;

                public String getAddAccUrl() {
                    return addAccUrl;
                }
                public void setAddAccUrl(String addAccUrl) {
                    this.addAccUrl = addAccUrl;
                }

                public String getCardListEditUrl() {
                    return cardListEditUrl;
                }
                public void setCardListEditUrl(String cardListEditUrl) {
                    this.cardListEditUrl = cardListEditUrl;
                }


                @SerializedName("loanListEditUrl")
                public String loanListEditUrl;
                @SerializedName("dpstListEditUrl")
                public String dpstListEditUrl;

                @SerializedName("tenLoanUrl")
                public String tenLoanUrl;

                @SerializedName("openAllAccUrl")
                public String openAllAccUrl;

                @SerializedName("balDspYn")
                public String balDspYn;

                @SerializedName("dpstCoctAccUrl")
                public String dpstCoctAccUrl;

                /**
                 * Two deposit lists arrive under separate keys, and each has its own element type.
                 */
                @SerializedName("holdDpstAccList1")
                public List<HoldDpstAccList1> holdDpstAccList1;

                public List getHoldDpstAccList1() {
                    return holdDpstAccList1;
                }

                /**
                 * This setter and the other list setters below take a raw List, so the compiler
                 * does not check the element type of what is stored.
                 */
                public void setHoldDpstAccList1(List holdDpstAccList1) {
                    this.holdDpstAccList1 = holdDpstAccList1;
                }

                @SerializedName("holdDpstAccList2")
                public List<HoldDpstAccList2> holdDpstAccList2;

                public List getHoldDpstAccList2() {
                    return holdDpstAccList2;
                }

                public void setHoldDpstAccList2(List holdDpstAccList2) {
                    this.holdDpstAccList2 = holdDpstAccList2;
                }

                @SerializedName("holdCardList")
                public List<HoldCardList> holdCardList;

                public List getHoldCardList() {
                    return holdCardList;
                }

                public void setHoldCardList(List holdCardList) {
                    this.holdCardList = holdCardList;
                }

                @SerializedName("personMsgDataList")
                public List<PersonMsgDataList> personMsgDataList;

                public List getPersonMsgDataList() {
                    return personMsgDataList;
                }

                public void setPersonMsgDataList(List personMsgDataList) {
                    this.personMsgDataList = personMsgDataList;
                }

                @SerializedName("homeBadgeCnt")
                public String homeBadgeCnt;

                /**
                 * The field is bannerLists but the key is bannerList. Callers reach it through
                 * getBannerLists.
                 */
                @SerializedName("bannerList")
                public ArrayList<BannerList> bannerLists;

                public ArrayList<BannerList> getBannerLists(){
                    return bannerLists;
                }

                public void setBannerLists(ArrayList<BannerList> list){
                    this.bannerLists = list;
                }


                @SerializedName("bssMsg1")
                public String bssMsg1;

                @SerializedName("bssMsg2")
                public String bssMsg2;

                public String getBssMsg2() {
                    return bssMsg2;
                }

                public void setBssMsg2(String bssMsg2) {
                    this.bssMsg2 = bssMsg2;
                }

                public String getBssMsg1() {
                    return bssMsg1;
                }

                public void setBssMsg1(String bssMsg1) {
                    this.bssMsg1 = bssMsg1;
                }

                public String getLoanListEditUrl() {
                    return loanListEditUrl;
                }

                public void setLoanListEditUrl(String loanListEditUrl) {
                    this.loanListEditUrl = loanListEditUrl;
                }

                public String getDpstListEditUrl() {
                    return dpstListEditUrl;
                }

                public void setDpstListEditUrl(String dpstListEditUrl) {
                    this.dpstListEditUrl = dpstListEditUrl;
                }

                public String getTenLoanUrl() {
                    return tenLoanUrl;
                }

                public void setTenLoanUrl(String tenLoanUrl) {
                    this.tenLoanUrl = tenLoanUrl;
                }

                public String getWithdrawAccYn() {
                    return withdrawAccYn;
                }

                public void setWithdrawAccYn(String withdrawAccYn) {
                    this.withdrawAccYn = withdrawAccYn;
                }

                public String getOpenAllAccUrl() {
                    return openAllAccUrl;
                }

                public void setOpenAllAccUrl(String openAllAccUrl) {
                    this.openAllAccUrl = openAllAccUrl;
                }

                public String getBalDspYn() {
                    return balDspYn;
                }

                public void setBalDspYn(String balDspYn) {
                    this.balDspYn = balDspYn;
                }

                /**
                 * Decoded on read. Most other URL getters in this class, such as getBssUrl and
                 * getPfmUrl, return their fields untouched.
                 */
                public String getDpstCoctAccUrl() {
                    return UrlEncoder.decode(dpstCoctAccUrl);
                }

                public void setDpstCoctAccUrl(String dpstCoctAccUrl) {
                    this.dpstCoctAccUrl = dpstCoctAccUrl;
                }


                public String getTotLoanBal() {
                    return totLoanBal;
                }

                public void setTotLoanBal(String totLoanBal) {
                    this.totLoanBal = totLoanBal;
                }

                /**
                 * Pairs with getHoldLoanAccList further up. Like the other list setters, it
                 * accepts a raw List and stores the reference as given.
                 */
                public void setHoldLoanAccList(List holdloanacclist) {
                    this.holdloanacclist = holdloanacclist;
                }

                public String getIS_LOGIN_YN() {
                    return IS_LOGIN_YN;
                }

                public void setIS_LOGIN_YN(String loginYn) {
                    this.IS_LOGIN_YN = loginYn;
                }

                public String getACCESSS_LEVEL() {
                    return ACCESSS_LEVEL;
                }

                public void setACCESSS_LEVEL(String accessLevel) {
                    this.ACCESSS_LEVEL = accessLevel;
                }

                /**
                 * This field has a getter but no setter, so its value comes from Gson or from
                 * direct access to the public field. The same holds for evtPopUrl, evtPopYn,
                 * actGudUrl and actGudHalfYn.
                 */
                public String getCUST_CHAR_NO() {
                    return CUST_CHAR_NO;
                }

                /**
                 * Returns the name decoded. setCust_nm stores whatever it is given, so a value
                 * stored through the setter is also decoded when read back.
                 */
                public String getCust_nm() {
                    return UrlEncoder.decode(cust_nm);
                }

                public void setCust_nm(String cust_nm) {
                    this.cust_nm = cust_nm;
                }


                /**
                 * The decoded getters in this class are for payUrl, lifeUrl, loanSafeInqUrl,
                 * loanCoctAccUrl, cardCoctUrl, dpstProdListUrl, finPordMallUrl, dpstCoctAccUrl,
                 * cust_nm, homeBadgeCnt and the three inqrTotcnt counters. Every other getter
                 * returns its raw field.
                 */
                public String getPayUrl() {
                    return UrlEncoder.decode(payUrl);
                }

                public void setPayUrl(String payUrl) {
                    this.payUrl = payUrl;
                }

                public String getPfmUrl() {
                    return pfmUrl;
                }

                public void setPfmUrl(String pfmUrl) {
                    this.pfmUrl = pfmUrl;
                }

                public String getLifeUrl() {
                    return UrlEncoder.decode(lifeUrl);
                }

                public void setLifeUrl(String lifeUrl) {
                    this.lifeUrl = lifeUrl;
                }


                public String getCrdtInfoUrl() {
                    return crdtInfoUrl;
                }

                public void setCrdtInfoUrl(String crdtInfoUrl) {
                    this.crdtInfoUrl = crdtInfoUrl;
                }

                public String getLoanSafeInqUrl() {
                    return UrlEncoder.decode(loanSafeInqUrl);
                }

                public void setLoanSafeInqUrl(String loanSafeInqUrl) {
                    this.loanSafeInqUrl = loanSafeInqUrl;
                }

                public String getEmergencyLoanUrl() {
                    return emergencyLoanUrl;
                }

                public void setEmergencyLoanUrl(String emergencyLoanUrl) {
                    this.emergencyLoanUrl = emergencyLoanUrl;
                }

                public String getOpenRegUrl() {
                    return openRegUrl;
                }

                public void setOpenRegUrl(String url){
                    this.openRegUrl = url;
                }

                public String getLoanCoctAccUrl() {
                    return UrlEncoder.decode(loanCoctAccUrl);
                }

                public void setLoanCoctAccUrl(String url){
                    this.loanCoctAccUrl = url;
                }

                public String getCardCoctUrl() {
                    return UrlEncoder.decode(cardCoctUrl);
                }

                public void setCardCoctUrl(String url){
                    this.cardCoctUrl = url;
                }

                public String getBssUrl() {
                    return bssUrl;
                }

                public void setBssUrl(String bssUrl) {
                    this.bssUrl = bssUrl;
                }


                public String getLottieUrl() {
                    return lottieUrl;
                }

                public void setLottieUrl(String lottieUrl) {
                    this.lottieUrl = lottieUrl;
                }

                public String getEvtPopUrl() {
                    return evtPopUrl;
                }

                public String getCardProdListUrl() {
                    return cardProdListUrl;
                }

                public void setCardProdListUrl(String cardProdListUrl) {
                    this.cardProdListUrl = cardProdListUrl;
                }

                public String getDpstProdListUrl() {
                    return UrlEncoder.decode(dpstProdListUrl);
                }

                public void setDpstProdListUrl(String dpstProdListUrl) {
                    this.dpstProdListUrl = dpstProdListUrl;
                }

                public String getActGudUrl() {
                    return actGudUrl;
                }

                public String getActGudHalfYn() {
                    return actGudHalfYn;
                }

                public String getFinPordMallUrl() {
                    return UrlEncoder.decode(finPordMallUrl);
                }

                public void setFinPordMallUrl(String url) {
                    this.finPordMallUrl = url;
                }

                public String getIsRegOpnbkYn() {
                    return isRegOpnbkYn;
                }

                public void setIsRegOpnbkYn(String url) {
                    this.isRegOpnbkYn = url;
                }


                /**
                 * Returns the count as a decoded String. No conversion to a number happens in this
                 * class.
                 */
                public String getInqrTotcnt1() {
                    return UrlEncoder.decode(inqrTotcnt1);
                }

                public void setInqrTotcnt1(String inqrTotcnt1) {
                    this.inqrTotcnt1 = inqrTotcnt1;
                }


                public String getInqrTotcnt2() {
                    return UrlEncoder.decode(inqrTotcnt2);
                }

                public void setInqrTotcnt2(String inqrTotcnt2) {
                    this.inqrTotcnt2 = inqrTotcnt2;
                }


                public String getInqrTotcnt3() {
                    return UrlEncoder.decode(inqrTotcnt3);
                }

                public void setInqrTotcnt3(String inqrTotcnt3) {
                    this.inqrTotcnt3 = inqrTotcnt3;
                }



                public String getEvtHideTodayUrl() {
                    return evtHideTodayUrl;
                }

                public void setEvtHideTodayUrl(String evtHideTodayUrl) {
                    this.evtHideTodayUrl = evtHideTodayUrl;
                }

                public String getEvtPopYn() {
                    return evtPopYn;
                }

                public String getEventName() {
                    return eventName;
                }

                public void setEventName(String eventName) {
                    this.eventName = eventName;
                }

                /**
                 * Decoded like the three inqrTotcnt counters. The value stays a String.
                 */
                public String getHomeBadgeCnt() {
                    return UrlEncoder.decode(homeBadgeCnt);
                }

                public void setHomeBadgeCnt(String homeBadgeCnt) {
                    this.homeBadgeCnt = homeBadgeCnt;
                }

            }
        }
    }

    /**
     * First sets msg to null on this object, so any code still holding it sees an empty reply.
     * Then it drops the static reference, so the next getInstance call builds a new instance. If
     * this is called on an object other than the shared one, it still discards the shared one.
     */
    public void clearMyBankingResponse(){
        setMsg(null);
        sMyBankingResponse = null;
    }

    // XOR-decodes the string; working back from the last character, keys 0x3c and 0x6e alternate
    public static String decodeString(Object str)
    {
        // The cast throws ClassCastException for an argument that is not a String. A null argument
        // passes the cast and then fails at length() with NullPointerException.
        String R_VALUE = (String)str;
        int length = R_VALUE.length();
        // The output is exactly as long as the input. Each char is XORed on its own, so no
        // character is added or dropped.
        char[] CH = new char[length];

        // Walks from the end, two characters per pass, so which key a character gets depends on
        // its distance from the last character, not on its index. For length 4, indexes 3 and 1
        // take 0x3c and indexes 2 and 0 take 0x6e. For length 3, indexes 2 and 0 take 0x3c and
        // index 1 takes 0x6e. An empty string skips the loop and returns an empty string.
        int i = length - 1;
        while (i >= 0)
        {
            CH[i] = (char) (R_VALUE.charAt(i) ^ 0x3c);

            int prev = i - 1;
            // This break is reached with an odd length, after index 0 took 0x3c and no earlier
            // character is left. An even length leaves the loop through the while test once i
            // reaches -1.
            if (prev < 0)
                break;

            CH[prev] = (char) (R_VALUE.charAt(prev) ^ 0x6e);
            i = prev - 1;
        }

        // XOR with the same key undoes itself, so passing the result through this method again
        // restores the input.
        return new String(CH);
    }

}

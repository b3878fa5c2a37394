/*
 * Holds the parsed answer of an account-list request. Gson fills the nested Msg, Common, Body and
 * ResDataPart classes from the JSON keys named in their SerializedName annotations, and one shared
 * object is kept in a static field. Callers get that object through getInstance, store a parsed
 * message with setMsg, and read it back down the chain getMsg, getBody, getRES_DATA_PART. Common
 * carries the result code and error texts; ResDataPart carries held cards, loan and deposit
 * accounts, personal messages, counts, flags and screen links. clearOpenBankingListResponse drops
 * the shared object, so the next getInstance starts empty.
 */
package kr.co.bratavex.omb.data.selfcert;

import com.ai.ui.UrlEncoder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.api.retrofit.HoldCardList;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList2;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

public class OpenBankingListResponse {

    /**
     * Filled from the top-level "_msg_" key and null until a parser or setMsg writes it, so getMsg
     * callers must check for null before calling getCommon or getBody.
     */
    @SerializedName("_msg_")
    public Msg msg;
    /**
     * Gson skips static fields, so this shared reference takes no part in parsing; getInstance
     * creates it lazily and clearOpenBankingListResponse sets it back to null.
     */
    private static OpenBankingListResponse instance;

    /**
     * Returns the same object on every call until clearOpenBankingListResponse runs; the next call
     * after that builds a fresh object whose msg is null.
     */
    public static OpenBankingListResponse getInstance(){
        if(instance == null)
            instance = new OpenBankingListResponse();

        return instance;
    }


    public void setMsg(Msg msg) { this.msg = msg; }

    public Msg getMsg(){
        return msg;
    }

    /**
     * Non-static inner class, so each Msg is tied to an enclosing OpenBankingListResponse;
     * "_common_" holds the status and "_body_" holds the data.
     */
    public class Msg{
        @SerializedName("_common_")
        public Common common;

        @SerializedName("_body_")
        public Body body;

        public Common getCommon(){ return common; }
        public Body getBody(){ return body; }

        /**
         * Status block of the answer; each getter runs its stored text through
         * UrlEncoder.DecodeString, so reading the public fields directly gives the text as
         * received, not as the getters return it.
         */
        public class Common{

            @SerializedName("resCode")
            public String resCode;

            /**
             * The JSON key contains dots, so it is matched only through this annotation and the
             * Java field name plays no part in parsing; the same holds for the other error keys
             * below.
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

            public String getResCode(){
                return UrlEncoder.DecodeString(resCode);
            }
            public String getErrorCode() {return UrlEncoder.DecodeString(errorCode);}
            public String getErrorMessage() {return UrlEncoder.DecodeString(errorMessage);}
            public String getErrorCustomerMessage() {return UrlEncoder.DecodeString(errorCustomerMessage);}
            public String getErrorPage() {return UrlEncoder.DecodeString(errorPage);}
            public String getErrorPageParameters() {return UrlEncoder.DecodeString(errorPageParameters);}

        }
        public class Body{

            /**
             * Null when the body has no RES_DATA_PART key; getRES_DATA_PART returns it without a
             * check.
             */
            @SerializedName("RES_DATA_PART")
            public ResDataPart RES_DATA_PART;
            
            public ResDataPart getRES_DATA_PART(){ return RES_DATA_PART; }

            public void setRES_DATA_PART(ResDataPart RES_DATA_PART ) { this.RES_DATA_PART = RES_DATA_PART;}
            
            /**
             * Data part of the answer, with getters that are not uniform. The counts, customer
             * name, badge count and several links go through UrlEncoder.DecodeString, while the
             * flags, access level, customer number, loan balance and the remaining links are
             * returned as stored. A new field must pick one form or the other to match the value
             * the server sends.
             */
            public class ResDataPart {

                /**
                 * The JSON key is spelled with three S, and the annotation must keep that spelling
                 * for Gson to match it, whatever the field is renamed to.
                 */
                @SerializedName("ACCESSS_LEVEL")
                public String ACCESSS_LEVEL;

                @SerializedName("CUST_CHAR_NO")
                public String CUST_CHAR_NO;

                // 신청 완료 내역 리스트
                @SerializedName("holdCardList")
                public List<HoldCardList> holdCardList;

                /**
                 * The Java field is all lower case while the key is mixed case; the annotation
                 * links the two, and getHoldLoanAccList and setHoldLoanAccList read and write this
                 * field.
                 */
                @SerializedName("holdLoanAccList")
                public List<HoldLoanAccList> holdloanacclist;

                @SerializedName("holdDpstAccList1")
                public List<HoldDpstAccList1> holdDpstAccList1;

                @SerializedName("holdDpstAccList2")
                public List<HoldDpstAccList2> holdDpstAccList2;

                // 개인화 메시지 리스트
                @SerializedName("personMsgDataList")
                public List<PersonMsgDataList> personMsgDataList;

                /**
                 * Filled from the key CUST_NM and read back decoded through getCust_nm.
                 */
                @SerializedName("CUST_NM")
                public String cust_nm;

                @SerializedName("isRegOpnbkYn")
                public String isRegOpnbkYn;

                @SerializedName("totLoanBal")
                public String totLoanBal;

                /**
                 * This key ends in lower-case "cnt", while inqrTotCnt2 and inqrTotCnt3 use
                 * upper-case "Cnt". Gson compares names case-sensitively, so each annotation must
                 * match its own key exactly.
                 */
                @SerializedName("inqrTotcnt1")
                public String inqrTotcnt1;

                @SerializedName("inqrTotCnt2")
                public String inqrTotcnt2;

                // 조회건수 3
                @SerializedName("inqrTotCnt3")
                public String inqrTotcnt3;

                @SerializedName("homeBadgeCnt")
                public String homeBadgeCnt;

                @SerializedName("addAccUrl")
                public String addAccUrl;

                @SerializedName("balDspYn")
                public String balDspYn;

                @SerializedName("openRegUrl")
                public String openRegUrl;

                @SerializedName("lifeUrl")
                public String lifeUrl;

                @SerializedName("actGudUrl")
                public String actGudUrl;

                @SerializedName("actGudHalfYn")
                public String actGudHalfYn;

                @SerializedName("withdrawAccYn")
                public String withdrawAccYn;

                @SerializedName("evtPopYn")
                public String evtPopYn;

                @SerializedName("evtPopUrl")
                public String evtPopUrl;

                @SerializedName("IS_LOGIN_YN")
                public String IS_LOGIN_YN;

                // 신용대출 바로가기 api
                @SerializedName("loanSafeInqUrl")
                public String loanSafeInqUrl;

                // 신용대출 조회 및 상환 api
                @SerializedName("loanListEditUrl")
                public String loanListEditUrl;

                // 대출신청
                @SerializedName("loanCoctAccUrl")
                public String loanCoctAccUrl;

                // 예금 수정화면 이동
                @SerializedName("dpstListEditUrl")
                public String dpstListEditUrl;

                // 예금 전체 상품 이동
                @SerializedName("dpstProdListUrl")
                public String dpstProdListUrl;

                // 계좌 신청화면 이동
                @SerializedName("dpstCoctAccUrl")
                public String dpstCoctAccUrl;

                // 카드 전체 상품 이동
                @SerializedName("cardProdListUrl")
                public String cardProdListUrl;

                // 카드 수정 화면 이동
                @SerializedName("cardListEditUrl")
                public String cardListEditUrl;

                // 카드신청화면 이동
                @SerializedName("cardCoctUrl")
                public String cardCoctUrl;

                // 생활/페이 url
                @SerializedName("payUrl")
                public String payUrl;

                // 금융상품몰 url
                @SerializedName("finPordMallUrl")
                public String finPordMallUrl;

                public void setHomeBadgeCnt(String homeBadgeCnt) {
                    this.homeBadgeCnt = homeBadgeCnt;
                }

                /**
                 * Marks every held card as an open card and gives each its position in the list
                 * before returning the list. For example, with three cards all three get
                 * setIsOpenCard(true) and setOpenCardIdx 0, 1 and 2. The marking runs again on
                 * every call and changes the stored items themselves. A null or empty list is
                 * returned unchanged.
                 */
                public List getHoldCardList() {
                    if(holdCardList != null && holdCardList.size() > 0){

                        // The cast requires the stored list to be an ArrayList; a list of another
                        // List type passed to setHoldCardList would make this line throw
                        // ClassCastException.
                        ArrayList<HoldCardList> holdCardListInstance = (ArrayList<HoldCardList>) holdCardList;
                        for(int i = 0; i < holdCardListInstance.size(); i++){
                            holdCardListInstance.get(i).setIsOpenCard(true);
                            holdCardListInstance.get(i).setOpenCardIdx(i);
                        }
                        // Returns the same list object held in the field, now with its items
                        // marked.
                        return (List)holdCardListInstance;
                    }

                    else return holdCardList;
                }

                /**
                 * Reads through UrlEncoder.DecodeString, while setHomeBadgeCnt stores its argument
                 * as given, so a value passed to the setter is read back through the decoder.
                 */
                public String getHomeBadgeCnt() {
                    return UrlEncoder.DecodeString(homeBadgeCnt);
                }

                /**
                 * Raw List parameter, so the assignment is unchecked; elements of any type are
                 * accepted here and only fail when later read as HoldDpstAccList1.
                 */
                public void setHoldDpstAccList1(List holdDpstAccList1) {
                    this.holdDpstAccList1 = holdDpstAccList1;
                }

                public void setCardCoctUrl(String cardCoctUrl) {
                    this.cardCoctUrl = cardCoctUrl;
                }

                public void setLoanSafeInqUrl(String loanSafeInqUrl) {
                    this.loanSafeInqUrl = loanSafeInqUrl;
                }

                public void setOpenRegUrl(String openRegUrl) {
                    this.openRegUrl = openRegUrl;
                }

                public String getIS_LOGIN_YN() {
                    return IS_LOGIN_YN;
                }

                public String getEvtPopYn() {
                    return evtPopYn;
                }

                public String getInqrTotcnt1() {
                    return UrlEncoder.DecodeString(inqrTotcnt1);
                }

                public String getCardProdListUrl() {
                    return cardProdListUrl;
                }

                public void setWithdrawAccYn(String withdrawAccYn) {
                    this.withdrawAccYn = withdrawAccYn;
                }

                public String getInqrTotcnt3() {
                    return UrlEncoder.DecodeString(inqrTotcnt3);
                }

                /**
                 * Decoded on read, unlike getDpstListEditUrl, which returns its link as stored.
                 */
                public String getDpstProdListUrl() {
                    return UrlEncoder.DecodeString(dpstProdListUrl);
                }

                public void setLoanListEditUrl(String loanListEditUrl) {
                    this.loanListEditUrl = loanListEditUrl;
                }

                public String getActGudUrl() {
                    return actGudUrl;
                }

                public String getTotLoanBal() {
                    return totLoanBal;
                }

                public String getBalDspYn() {
                    return balDspYn;
                }

                /**
                 * Returns the stored list as a raw List, or null when the key was absent; unlike
                 * getHoldCardList, it changes nothing in the items.
                 */
                public List getPersonMsgDataList() {
                    return personMsgDataList;
                }

                public void setIsRegOpnbkYn(String isRegOpnbkYn) {
                    this.isRegOpnbkYn = isRegOpnbkYn;
                }

                public String getDpstListEditUrl() {
                    return dpstListEditUrl;
                }

                public void setCust_nm(String cust_nm) {
                    this.cust_nm = cust_nm;
                }

                public void setInqrTotcnt1(String inqrTotcnt1) {
                    this.inqrTotcnt1 = inqrTotcnt1;
                }

                public void setFinPordMallUrl(String finPordMallUrl) {
                    this.finPordMallUrl = finPordMallUrl;
                }

                public String getActGudHalfYn() {
                    return actGudHalfYn;
                }

                public List getHoldDpstAccList2() {
                    return holdDpstAccList2;
                }

                /**
                 * Decoded on read; setDpstCoctAccUrl stores its argument unchanged.
                 */
                public String getDpstCoctAccUrl() {
                    return UrlEncoder.DecodeString(dpstCoctAccUrl);
                }

                public String getLoanListEditUrl() {
                    return loanListEditUrl;
                }

                public void setCardProdListUrl(String cardProdListUrl) {
                    this.cardProdListUrl = cardProdListUrl;
                }

                public String getInqrTotcnt2() {
                    return UrlEncoder.DecodeString(inqrTotcnt2);
                }

                public void setAddAccUrl(String addAccUrl) {
                    this.addAccUrl = addAccUrl;
                }

                public String getAddAccUrl() {
                    return addAccUrl;
                }

                public void setCardListEditUrl(String cardListEditUrl) {
                    this.cardListEditUrl = cardListEditUrl;
                }

                public String getCust_nm() {
                    return UrlEncoder.DecodeString(cust_nm);
                }

                public void setInqrTotcnt2(String inqrTotcnt2) {
                    this.inqrTotcnt2 = inqrTotcnt2;
                }

                public void setPersonMsgDataList(List personMsgDataList) {
                    this.personMsgDataList = personMsgDataList;
                }

                public void setHoldCardList(List holdCardList) {
                    this.holdCardList = holdCardList;
                }

                public void setInqrTotcnt3(String inqrTotcnt3) {
                    this.inqrTotcnt3 = inqrTotcnt3;
                }

                public String getLifeUrl() {
                    return UrlEncoder.DecodeString(lifeUrl);
                }

                public List getHoldDpstAccList1() {
                    return holdDpstAccList1;
                }


                public void setDpstProdListUrl(String dpstProdListUrl) {
                    this.dpstProdListUrl = dpstProdListUrl;
                }

                public void setDpstListEditUrl(String dpstListEditUrl) {
                    this.dpstListEditUrl = dpstListEditUrl;
                }

                public void setBalDspYn(String balDspYn) {
                    this.balDspYn = balDspYn;
                }

                public void setDpstCoctAccUrl(String dpstCoctAccUrl) {
                    this.dpstCoctAccUrl = dpstCoctAccUrl;
                }

                public void setHoldDpstAccList2(List holdDpstAccList2) {
                    this.holdDpstAccList2 = holdDpstAccList2;
                }

                public String getWithdrawAccYn() {
                    return withdrawAccYn;
                }

                public void setHoldLoanAccList(List holdloanacclist) {
                    this.holdloanacclist = holdloanacclist;
                }

                public String getLoanSafeInqUrl() {
                    return UrlEncoder.DecodeString(loanSafeInqUrl);
                }

                public String getIsRegOpnbkYn() {
                    return isRegOpnbkYn;
                }

                public void setACCESSS_LEVEL(String ACCESSS_LEVEL) {
                    this.ACCESSS_LEVEL = ACCESSS_LEVEL;
                }

                public String getACCESSS_LEVEL() {
                    return ACCESSS_LEVEL;
                }

                public void setLifeUrl(String lifeUrl) {
                    this.lifeUrl = lifeUrl;
                }

                /**
                 * Reads holdloanacclist, the field filled from the key holdLoanAccList.
                 */
                public List getHoldLoanAccList() {
                    return holdloanacclist;
                }

                public String getCardCoctUrl() {
                    return UrlEncoder.DecodeString(cardCoctUrl);
                }

                public String getOpenRegUrl() {
                    return openRegUrl;
                }

                public void setIS_LOGIN_YN(String IS_LOGIN_YN) {
                    this.IS_LOGIN_YN = IS_LOGIN_YN;
                }

                public void setLoanCoctAccUrl(String loanCoctAccUrl) {
                    this.loanCoctAccUrl = loanCoctAccUrl;
                }

                public String getEvtPopUrl() {
                    return evtPopUrl;
                }

                public void setTotLoanBal(String totLoanBal) {
                    this.totLoanBal = totLoanBal;
                }

                public String getPayUrl() {
                    return UrlEncoder.DecodeString(payUrl);
                }

                public void setPayUrl(String payUrl) {
                    this.payUrl = payUrl;
                }

                public String getLoanCoctAccUrl() {
                    return UrlEncoder.DecodeString(loanCoctAccUrl);
                }

                public String getFinPordMallUrl() {
                    return UrlEncoder.DecodeString(finPordMallUrl);
                }

                /**
                 * Returned as stored, with no decoding and no setter in this class.
                 */
                public String getCUST_CHAR_NO() {
                    return CUST_CHAR_NO;
                }

                public String getCardListEditUrl() {
                    return cardListEditUrl;
                }
            }
        }

    }

    /**
     * First empties msg on this object, then drops the shared reference. Later getInstance calls
     * start from a new, empty object, while references callers already hold still point at the old
     * one.
     */
    public void clearOpenBankingListResponse(){
        setMsg(null);
        instance = null;
    }

}

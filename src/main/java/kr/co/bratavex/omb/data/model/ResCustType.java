/*
 * Holds the customer-type response for the main screen: customer name, account, card and reward
 * lists, banner and toast lists, dozens of link URLs, and Y/N style flags, all kept as Strings or
 * lists. Setters store values exactly as given. Many URL getters pass the stored value through
 * AppUtils.urlDecode on every read, while most flags and counts come back raw, so each field's
 * getter decides which form callers see. List accessors also differ: some copy into a new
 * ArrayList, while others hand the same list reference in and out.
 */
package kr.co.bratavex.omb.data.model;

import com.ai.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 고객 유형에 대한 응답 데이터 세분화
 */
public class ResCustType {
    private String custNm;      //고객 명
    private String carInsureUrl;    //탄생석카보험
    private List<HoldAccInfo> accList;  //보유계좌리스트
    private List<CardInfo> cardList;    //보유카드리스트
    /**
     * Exposed in two ways: getCustRewardList returns a fresh copy, while getCustReward returns
     * this same list, so changes made through the latter reach the stored data.
     */
    private List<CustRewardInfo> custReward;   //금주점수
    private List<PrivateBanner> prdRpsnCtrtItrtToList;    //고객 취향 기반 상품 추천 배너 리스트
    /**
     * Set through setToastMessageList and read through getToastMessageList, which each build a new
     * ArrayList, so neither the caller's input list nor a returned list is this field.
     */
    private List<ToastInfo> curationMsg;   //토스트 메세지
    private List<EventBannerList> evtBannerList; //이벤트 배너 리스트
    private List<EventBannerList> prdBannerList; //상품 배너 리스트
    /**
     * Reached through setBenefitBannerList and getBenefitBannerList rather than accessors with its
     * own name; both store and return the reference as is.
     */
    private List<EventBannerList> honeyTipBannerList; //허니팁 배너 리스트
    private String hasCardYn;    //카드 보유 여부
    /**
     * Read by isQuickMenuLoanCustomer, which compares it with exactly "Y"; its accessors are
     * spelled setHasLoanYn and getHasLoanYn.
     */
    private String hasLonYn;   //대출보유여부
    private String hasReceptionYn;  //창구연계 이벤트/상품 존재여부
    private String custDcd;    //목돈구분
    private String qrRegUrl;    //qr코드 url
    private String repAcctUrl;  //계좌이체 url
    private String autoReXtsnUrl;   //통신요금 url
    private String barCodePayUrl;   //바코드 url
    private String salesUrl;    //상품판매 링크 url
    private String eventUrl;    //이벤트 링크 url
    private String giftUrl;    //공과세금 url
    private String recommendUrl;    //추천상품 url
    private String loanUrl; //나를 위한 대출찾기 url
    /**
     * Stored as given by setExistLoanUrl and decoded by getExistLoanUrl on each read.
     */
    private String existLoanUrl;
    private String cardUseInfoUrl;  //카드이용내역 url
    private String creditMgmtUrl;   //신용관리 url
    private String fincPrdMallUrl;  //어린이 금융상품 몰 url
    private String quickTrasfer; //즉시이체
    private String barcodeStltURL;  //바코드
    private String isNowBalShow;    //계좌잔액 열람 여부
    private String barcodeStltCanYN; //바코드 결제 가능 여부
    private String lastLoginDate;  //최종 로그인 일자이시간
    private String tranUrl; //거래내역 url
    private String depoAcctUrl; //예금계좌조회
    private String loanAccUrl;  //대출계좌조회
    /**
     * Separate from loanAccUrl above: setLoanAccUrl writes that field, while getLoanAcctUrl reads
     * this one.
     */
    private String loanAcctUrl;
    private String saveAcctUrl;
    private String repaymentUrl;
    private String digitalAutcUrl;  //외부계좌동록/해지
    private String trnfStopAccUrl;  //이체지정계좌설정해제
    private String pushRegYn;
    private String depoAcctNm;  //예금계좌 이름
    private String depoAcctBestUrl; //예금상품위로 url
    private String loanAcctNm;  //대출계좌 이름
    private String loanAcctBestUrl; //대출상품위로 url
    private String saveAcctNm;  //적금계좌 이름
    private String saveAcctBestUrl; //적금상품위로 url
    private String accCnt;
    private String loanTotCnt;  //총 대출건수
    private String loanTotBal;  //총 대출잔액
    private String loanTotAmt;  //총 대출금액
    private String depositJoinUrl;  //제휴예금 가입 url로 이동
    private String atmCardPayUrl;   //ATM 현금서비스 url
    private String moreRewardInfoUrl;   //포인트정보더보기 url
    private String eleFormerUrl;    //전자부정기
    private String stampTourUrl;    //스탬프투어
    private String hasBadgeYn;  //뱃지 보유 여부
    private String depoAcctInfo;    //예금 내 상품 알아보기
    private String depoAcctRate;    //예금 현재 금리 확인
    private String loanAcctInfo;    //대출 내 상품 알아보기
    private String loanAcctRate;    //대출 현재 금리 확인
    private String loanAcctLimit;   //대출 한도 조회
    private String saveAcctInfo;    //적금 내 상품 알아보기
    private String saveAcctRate;    //적금 현재 금리 확인
    private String userSeqNo;   //사용자 일련 번호
    private String welcomeCertUrl;	//웰컴 인증구분 url
    private String welcomeMemberUrl;	//웰컴 멤버십 url
    private String welcomeRewardUrl;
    private String welcomeRewardCouponUrl;	//웰컴 리워드 쿠폰함 url
    private String welcomeLifeUrl;	//웰컴 라이프 url
    private String welcomeLifeInfoUrl;	//웰컴라이프 이용방법 url
    private String mpNumTrnUrl;   //자주이체
    private String othAccUrl;   //자주이체
    private String associateMemberUrl1;   //제휴멤버십 가입1
    private String associateMemberUrl2;   //제휴멤버십 가입2
    private String associateMemberUrl3;   //제휴멤버십 가입3
    private String associateMemberUrl4;   //제휴멤버십 가입4
    private String acctInqUrl;   //초간편 가입계좌 조회
    private String mpAccNoTrnUrl;   //초간편 모바일번호 이체
    private String mpKakaoTrnUrl;   //초간편 송금 이체
    private String acctNoLoanUrl;   //초간편 계좌 신규 대출
    private String acctNoLoanRePAyUrl;   //초간편 계좌 대출상환
    private String quizUrl;   // 퀴즈
    private String withdrawUrl;   // 출금
    private String welcomePay;   //csc 페이 url
    private String email;   //csc email
    private String lnAccNoUrl;   // 대출대환
    private String addLoan;   // 추가대출
    private String accOpenUrl;   // 빠른상품 가입
    private String benefitUrl;   // 허니팁 url
    /**
     * Has two getters: getHoneyTipURL returns the stored text, and getHoneyTipURL2 returns it
     * after AppUtils.urlDecode.
     */
    private String honeyTipURL;
    private List<RepAcc> repAcctList;
    private String hasMainPopupYn;
    private List<MainPopupInfo> mainPopup;
    private String isFavPrdBanner;
    private String pushPopUpYn; // 푸시 수신 동의
    private String pushPopUpUrl; // 푸시 수신 동의창 링크 URL
    private String endingPopUpYn; // 서비스 종료창 표시
    private String endingPopUpUrl; // 서비스 종료창 링크 URL
    private String trfCardUrl; // 교통카드
    private String rankInfoUrl;
    private String emergency; // 긴급공지

    /**
     * Copies each element into a new list so that later changes to the caller's list don't show
     * here; the ToastInfo objects themselves are shared. An empty argument gives an empty list,
     * and a null argument throws NullPointerException at size().
     */
    public void setToastMessageList(List<ToastInfo> infoList) {
        this.curationMsg = new ArrayList<>();
        for ( int i = 0; i < infoList.size(); i++ ) {
            curationMsg.add(infoList.get(i));
        }
    }


    /**
     * Writes the addLoan field despite the parameter name; the loanUrl field read by getLoanUrl is
     * left as it was.
     */
    public void setAddLoan(String loanUrl) {
        this.addLoan = loanUrl;
    }


    /**
     * Requires hasLonYn to be set first, since equals is called on it and a null flag throws
     * NullPointerException. Only the exact string "Y" yields true; "y", "N" or "" all give false.
     */
    public boolean isQuickMenuLoanCustomer() {
        boolean isLoan = false;
        if (hasLonYn.equals("Y")) {
            isLoan = true;
        }
        return isLoan;
    }



    /**
     * Decodes on every call rather than at set time, so the stored field keeps whatever form the
     * setter gave it. The same pattern repeats in the other getters that call AppUtils.urlDecode.
     */
    public String getAtmCardPayUrl() {
        return AppUtils.urlDecode(atmCardPayUrl);
    }
    public String getEndingPopUpUrl() {
        return AppUtils.urlDecode(endingPopUpUrl);
    }
    /**
     * Returns the flag without decoding; isQuickMenuLoanCustomer gives the boolean view of the
     * same value.
     */
    public String getHasLoanYn() {
        return hasLonYn;
    }
    public String getHoneyTipURL() {
        return honeyTipURL;
    }
    /**
     * Returns null when no card list was set, and otherwise a new list with the same elements in
     * order, so adding or removing through the result leaves the stored list unchanged.
     */
    public List<CardInfo> getCardList() {
        List<CardInfo> infoList = null;
        if(cardList != null) {
            infoList = new ArrayList<>();
            for (int i = 0; i < cardList.size(); i++) {
                infoList.add(cardList.get(i));
            }
        }
        return infoList;
    }

    public String getPushRegYn() {
        return pushRegYn;
    }

    /**
     * Gives the same result as getAssociateMemberUrl1, which also decodes this field.
     */
    public String getAssociateMemberUrl1Decode() {
        return AppUtils.urlDecode(associateMemberUrl1);
    }

    /**
     * Null if no toast list was set; otherwise a shallow copy, and an empty stored list gives an
     * empty result.
     */
    public List<ToastInfo> getToastMessageList() {
        List<ToastInfo> infoList = null;
        if(curationMsg != null) {
            infoList = new ArrayList<>();
            for (int i = 0; i < curationMsg.size(); i++) {
                infoList.add(curationMsg.get(i));
            }
        }
        return infoList;
    }

    public void setEndingPopUpUrl(String endingPopUpUrl) {
        this.endingPopUpUrl = endingPopUpUrl;
    }

    /**
     * Copy-based counterpart of getCustReward: null stays null, and the returned list is new,
     * though its reward objects are shared.
     */
    public List<CustRewardInfo> getCustRewardList() {
        List<CustRewardInfo> infoList = null;
        if(custReward != null) {
            infoList = new ArrayList<>();
            for (int i = 0; i < custReward.size(); i++) {
                infoList.add(custReward.get(i));
            }
        }
        return infoList;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's data.
     */
    public List<RepAcc> getRepAcctList() {
        return repAcctList;
    }
    public String getPushPopUpYn() {
        return pushPopUpYn;
    }
    public String getWelcomeRewardUrl() {
        return AppUtils.urlDecode(welcomeRewardUrl);
    }
    public List<EventBannerList> getEvtBannerList() {
        return evtBannerList;
    }
    public String getLnAccNoUrl() {
        return AppUtils.urlDecode(lnAccNoUrl);
    }
    public String getStampTourUrl() {
        return AppUtils.urlDecode(stampTourUrl);
    }
    /**
     * Rate and info fields also go through AppUtils.urlDecode, not only link URLs.
     */
    public String getSaveAcctRate() {
        return AppUtils.urlDecode(saveAcctRate);
    }
    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setLoanTotBal(String loanTotBal) {
        this.loanTotBal = loanTotBal;
    }

    /**
     * Unlike setAccList and setCardList, accepts a null argument and leaves an empty list, so
     * getCustRewardList then returns an empty list instead of null.
     */
    public void setCustRewardList(List<CustRewardInfo> infoList) {
        this.custReward = new ArrayList<>();
        if (infoList != null) {
            for ( int i = 0; i < infoList.size(); i++ ) {
                this.custReward.add(infoList.get(i));
            }
        }
    }

    /**
     * Stores the timestamp string as is; getLastLoginDate returns it without decoding or parsing.
     */
    public void setLastLoginDate(String timeStamp) {
        this.lastLoginDate = timeStamp;
    }

    public void setLoanTotCnt(String loantot) {
        this.loanTotCnt = loantot;
    }

    public void setBarcodeStltURL(String barcodeStltURL) {
        this.barcodeStltURL = barcodeStltURL;
    }

    public String getBarCodePayUrl() {
        return AppUtils.urlDecode(barCodePayUrl);
    }

    public String getDepoAcctUrl() {
        return AppUtils.urlDecode(depoAcctUrl);
    }

    public void setTrnfStopAccUrl(String trnfStopAccUrl) {
        this.trnfStopAccUrl = trnfStopAccUrl;
    }

    public void setFincPrdMallUrl(String fincPrdMallUrl) {
        this.fincPrdMallUrl = fincPrdMallUrl;
    }

    public void setCarInsureUrl(String carInsureUrl) {
        this.carInsureUrl = carInsureUrl;
    }

    public String getIsFavPrdBanner() {
        return isFavPrdBanner;
    }

    /**
     * The parameter shadows the field: this.accList is replaced first, and the loop then reads the
     * argument named accList and copies its elements. A null argument throws NullPointerException
     * at size() after the field has already been reset to an empty list.
     */
    public void setAccList(List<HoldAccInfo> accList) {
        this.accList = new ArrayList<>();
        for ( int i = 0; i < accList.size(); i++ ) {
            this.accList.add(accList.get(i));
        }
    }

    public void setHoneyTipURL(String url) {
        this.honeyTipURL = url;
    }

    public String getLoanAcctUrl() {
        return AppUtils.urlDecode(loanAcctUrl);
    }

    public void setUserSeqNo(String userSeqNo) {
        this.userSeqNo = userSeqNo;
    }

    /**
     * Decoded form of giftUrl; getGiftUrl returns the same field undecoded.
     */
    public String getGiftUrl2() {
        return AppUtils.urlDecode(giftUrl);
    }

    /**
     * Kept as a String, like loanTotCnt, loanTotBal and loanTotAmt. Nothing is parsed here, so
     * non-numeric text is stored as is.
     */
    public void setAccCnt(String accCnt) {
        this.accCnt = accCnt;

    }

    public void setIsNowBalShow(String flag) {
        this.isNowBalShow = flag;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }
    public List<MainPopupInfo> getMainPopup() {
        return mainPopup;
    }
    public void setEventUrl(String url) {
        this.eventUrl = url;
    }

    public String getLoanAcctLimit() {
        return AppUtils.urlDecode(loanAcctLimit);
    }

    public String getAcctInqUrl() {
        return AppUtils.urlDecode(acctInqUrl);
    }
    public String getAccOpenUrl() {
        return AppUtils.urlDecode(accOpenUrl);
    }
    public String getWelcomeMemberUrl() {
        return AppUtils.urlDecode(welcomeMemberUrl);
    }

    public String getHasBadgeYn() {
        return hasBadgeYn;
    }

    public String getSalesUrl() {
        return AppUtils.urlDecode(salesUrl);
    }

    public String getWelcomeRewardCouponUrl() {
        return AppUtils.urlDecode(welcomeRewardCouponUrl);
    }

    public List<EventBannerList> getPrdBannerList() {
        return prdBannerList;
    }

    public void setDigitalAutcUrl(String digitalAutcUrl) {
        this.digitalAutcUrl = digitalAutcUrl;
    }

    public String getBarcodeStltURL() {
        return barcodeStltURL;
    }

    public void setBenefitUrl(String benefitUrl) {
        this.benefitUrl = benefitUrl;
    }

    public void setExistLoanUrl(String existLoanUrl) {
        this.existLoanUrl = existLoanUrl;
    }

    public String getBarcodeStltCanYN() {
        return barcodeStltCanYN;
    }

    public String getExistLoanUrl() {
        return AppUtils.urlDecode(existLoanUrl);
    }

    public String getDepoAcctBestUrl() {
        return AppUtils.urlDecode(depoAcctBestUrl);
    }

    public String getCustNm() {
        return custNm;
    }

    public String getRepAcctUrl() {
        return AppUtils.urlDecode(repAcctUrl);
    }

    /**
     * Decoded form of creditMgmtUrl; getCreditMgmtUrl returns it as stored.
     */
    public String getCreditMgmtUrl2() {
        return AppUtils.urlDecode(creditMgmtUrl);
    }

    public List<PrivateBanner> getPrdRpsnCtrtItrtToList() {
        return prdRpsnCtrtItrtToList;
    }

    public String getLoanAcctNm() {
        return AppUtils.urlDecode(loanAcctNm);
    }

    public void setHasBadgeYn(String hasBadgeYn) {
        this.hasBadgeYn = hasBadgeYn;
    }

    public String getTrnfStopAccUrl() {
        return AppUtils.urlDecode(trnfStopAccUrl);
    }

    public String getLoanTotAmt() {
        return loanTotAmt;
    }

    public String getMpAccNoTrnUrl() {
        return AppUtils.urlDecode(mpAccNoTrnUrl);
    }

    public String getAssociateMemberUrl3() {
        return AppUtils.urlDecode(associateMemberUrl3);
    }
    public String getAcctNoLoanRePAyUrl() {
        return AppUtils.urlDecode(acctNoLoanRePAyUrl);
    }

    /**
     * Returns the stored value undecoded, unlike getTrnfStopAccUrl.
     */
    public String getDigitalAutcUrl() {
        return digitalAutcUrl;
    }

    /**
     * Writes hasLonYn, the flag that isQuickMenuLoanCustomer checks.
     */
    public void setHasLoanYn(String flag) {
        this.hasLonYn = flag;
    }

    public String getHoneyTipURL2() {
        return AppUtils.urlDecode(honeyTipURL);
    }
    public String getMoreRewardInfoUrl() {
        return AppUtils.urlDecode(moreRewardInfoUrl);
    }

    public void setQuickTrasfer(String quickTrasfer) {
        this.quickTrasfer = quickTrasfer;
    }

    public String getEmail() {
        return email;
    }
    public String getLoanTotBal() {
        return loanTotBal;
    }

    public String getHasReceptionYn() {
        return hasReceptionYn;
    }

    public String getQuizUrl() {
        return AppUtils.urlDecode(quizUrl);
    }

    /**
     * Same copy pattern as setAccList: the loop reads the shadowing parameter, and a null argument
     * throws after the field is already an empty list.
     */
    public void setCardList(List<CardInfo> cardList) {
        this.cardList = new ArrayList<>();
        for(int i = 0; i<cardList.size(); i++) {
            this.cardList.add(cardList.get(i));
        }
    }

    /**
     * Returns null if setAccList was never called, and otherwise a new list whose HoldAccInfo
     * elements are the same objects.
     */
    public List<HoldAccInfo> getAccList() {
        List<HoldAccInfo> infoList = null;
        if(accList != null) {
            infoList = new ArrayList<>();
            for (int i = 0; i < accList.size(); i++) {
                infoList.add(accList.get(i));
            }
        }
        return infoList;
    }

    public String getGiftUrl() {
        return giftUrl;
    }
    public String getRankInfoUrl() {
        return rankInfoUrl;
    }

    public void setRankInfoUrl(String url) {
        this.rankInfoUrl = url;
    }
    public String getEventUrl() {
        return eventUrl;
    }

    public String getDepoAcctInfo() {
        return AppUtils.urlDecode(depoAcctInfo);
    }

    public void setHasReceptionYn(String noti) {
        this.hasReceptionYn = noti;
    }

    public void setWelcomeLifeUrl(String welcomeLifeUrl) {
        this.welcomeLifeUrl = welcomeLifeUrl;
    }

    public String getHasCardYn() {
        return hasCardYn;
    }

    public void setCustDcd(String custDcd) {
        this.custDcd = custDcd;
    }

    /**
     * Reads balDspYn, which is declared further down among the methods; Java fields are visible
     * across the whole class wherever they are declared.
     */
    public String getBalDspYn() {
        return balDspYn;
    }

    public void setEndingPopUpYn(String endingPopUpYn) {
        this.endingPopUpYn = endingPopUpYn;
    }
    public String getEmergency() {
        return AppUtils.urlDecode(emergency);
    }

    private String balDspYn;
    public String getUserSeqNo() {
        return userSeqNo;
    }

    /**
     * Returns the raw value, whereas the getters for associate member URLs 1 to 3 decode theirs.
     */
    public String getAssociateMemberUrl4() {
        return associateMemberUrl4;
    }

    public String getAutoReXtsnUrl() {
        return AppUtils.urlDecode(autoReXtsnUrl);
    }

    public String getHasMainPopupYn() {
        return hasMainPopupYn;
    }

    public void setIsFavPrdBanner(String isFavPrdBanner) {
        this.isFavPrdBanner = isFavPrdBanner;
    }

    /**
     * Raw value, while the related getWelcomeLifeInfoUrl decodes its field.
     */
    public String getWelcomeLifeUrl() {
        return welcomeLifeUrl;
    }

    public String getAssociateMemberUrl1() {
        return AppUtils.urlDecode(associateMemberUrl1);
    }

    public String getIsNowBalShow() {
        return isNowBalShow;
    }

    public String getAssociateMemberUrl2() {
        return AppUtils.urlDecode(associateMemberUrl2);
    }

    public String getPushPopUpUrl() {
        return AppUtils.urlDecode(pushPopUpUrl);
    }

    public String getAcctNoLoanUrl() {
        return AppUtils.urlDecode(acctNoLoanUrl);
    }

    /**
     * Stored raw; getEmergency decodes it on each read.
     */
    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getLoanTotCnt() {
        return loanTotCnt;
    }

    /**
     * Returns honeyTipBannerList, the same reference stored by setBenefitBannerList; it is
     * separate from benefitUrl and getBenefitUrl.
     */
    public List<EventBannerList> getBenefitBannerList() {
        return honeyTipBannerList;
    }
    public void setBarcodeStltCanYN(String flag) {
        this.barcodeStltCanYN = flag;
    }

    public void setHasMainPopupYn(String flag) {
        this.hasMainPopupYn = flag;
    }

    public void setAccOpenUrl(String url) {
        this.accOpenUrl = url;
    }

    public String getCustDcd() {
        return custDcd;
    }

    public String getQrRegUrl() {
        return AppUtils.urlDecode(qrRegUrl);
    }

    public String getAccCnt() {
        return accCnt;
    }

    public void setAssociateMemberUrl2(String associateMemberUrl2) {
        this.associateMemberUrl2 = associateMemberUrl2;
    }

    public void setPushPopUpUrl(String pushPopUpUrl) {
        this.pushPopUpUrl = pushPopUpUrl;
    }

    public String getCardUseInfoUrl() {
        return AppUtils.urlDecode(cardUseInfoUrl);
    }

    public String getEleFormerUrl() {
        return AppUtils.urlDecode(eleFormerUrl);
    }

    public void setCustNm(String custNm) {
        this.custNm = custNm;
    }

    public String getCarInsureUrl() {
        return carInsureUrl;
    }

    public String getBenefitUrl() {
        return AppUtils.urlDecode(benefitUrl);
    }

    public String getWithdrawUrl() {
        return AppUtils.urlDecode(withdrawUrl);
    }

    public void setAssociateMemberUrl3(String associateMemberUrl3) {
        this.associateMemberUrl3 = associateMemberUrl3;
    }

    public String getSaveAcctUrl() {
        return AppUtils.urlDecode(saveAcctUrl);
    }

    public String getLoanAcctRate() {
        return AppUtils.urlDecode(loanAcctRate);
    }
    public String getWelcomeCertUrl() {
        return AppUtils.urlDecode(welcomeCertUrl);
    }

    public String getSaveAcctBestUrl() {
        return AppUtils.urlDecode(saveAcctBestUrl);
    }

    public String getFincPrdMallUrl() {
        return fincPrdMallUrl;
    }

    public String getCreditMgmtUrl() {
        return creditMgmtUrl;
    }

    /**
     * Returns the stored list itself, unlike getCustRewardList, so callers can change it in place.
     */
    public List<CustRewardInfo> getCustReward() {
        return custReward;
    }

    public void setAssociateMemberUrl4(String associateMemberUrl4) {
        this.associateMemberUrl4 = associateMemberUrl4;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBalDspYn(String balDspYn) {
        this.balDspYn = balDspYn;
    }

    public String getLoanAccUrl() {
        return AppUtils.urlDecode(loanAccUrl);
    }

    public String getTranUrl() {
        return AppUtils.urlDecode(tranUrl);
    }

    public String getSaveAcctInfo() {
        return AppUtils.urlDecode(saveAcctInfo);
    }

    /**
     * Keeps the given list reference, so later changes by the caller show through getMainPopup.
     */
    public void setMainPopup(List<MainPopupInfo> mainPopup) {
        this.mainPopup = mainPopup;
    }

    public void setCreditMgmtUrl(String creditMgmtUrl) {
        this.creditMgmtUrl = creditMgmtUrl;
    }

    public String getDepoAcctNm() {
        return AppUtils.urlDecode(depoAcctNm);
    }

    public void setStampTourUrl(String stampTourUrl) {
        this.stampTourUrl = stampTourUrl;
    }

    public void setAssociateMemberUrl1(String associateMemberUrl1) {
        this.associateMemberUrl1 = associateMemberUrl1;
    }

    public String getSaveAcctNm() {
        return AppUtils.urlDecode(saveAcctNm);
    }
    public String getDepositJoinUrl() {
        return AppUtils.urlDecode(depositJoinUrl);
    }
    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setQrRegUrl(String qrUrl) {
        this.qrRegUrl = qrUrl;
    }

    public void setPushRegYn(String flag) {
        this.pushRegYn = flag;
    }
    public void setPushPopUpYn(String flag) {
        this.pushPopUpYn = flag;
    }

    public String getRepaymentUrl() {
        return AppUtils.urlDecode(repaymentUrl);
    }

    public String getTrfCardUrl() {
        return AppUtils.urlDecode(trfCardUrl);
    }

    public String getDepoAcctRate() {
        return AppUtils.urlDecode(depoAcctRate);
    }

    public String getWelcomeLifeInfoUrl() {
        return AppUtils.urlDecode(welcomeLifeInfoUrl);
    }

    public String getAddLoan() {
        return AppUtils.urlDecode(addLoan);
    }

    public String getWelcomePay() {
        return AppUtils.urlDecode(welcomePay);
    }

    public String getMpKakaoTrnUrl() {
        return AppUtils.urlDecode(mpKakaoTrnUrl);
    }

    public String getLoanUrl() {
        return AppUtils.urlDecode(loanUrl);
    }


    /**
     * Stores into honeyTipBannerList by reference, without copying.
     */
    public void setBenefitBannerList(List<EventBannerList> bannerList) {
        this.honeyTipBannerList = bannerList;
    }
    public void setHasCardYn(String flag) {
        this.hasCardYn = flag;
    }
    /**
     * Decoded on read, although setQuickTrasfer stores it raw.
     */
    public String getQuickTrasfer() {
        return AppUtils.urlDecode(quickTrasfer);
    }
    public void setLoanAccUrl(String url) {
        this.loanAccUrl = url;
    }

    public String getLoanAcctBestUrl() {
        return AppUtils.urlDecode(loanAcctBestUrl);
    }

    public String getLoanAcctInfo() {
        return AppUtils.urlDecode(loanAcctInfo);
    }

    public String getMpNumTrnUrl() {
        return AppUtils.urlDecode(mpNumTrnUrl);
    }

    public String getOthAccUrl() {
        return AppUtils.urlDecode(othAccUrl);
    }

    public void setLoanTotAmt(String loantot) {
        this.loanTotAmt = loantot;
    }
    /**
     * Passes this Y/N style flag through AppUtils.urlDecode, unlike getPushPopUpYn and the other
     * flag getters, which return stored values as is.
     */
    public String getEndingPopUpYn() {
        return AppUtils.urlDecode(endingPopUpYn);
    }


    /**
     * Element type of prdRpsnCtrtItrtToList, holding a single public field with no accessors, so
     * code reads and writes it directly.
     */
    public static class PrivateBanner {
        public String PRD_RPSN_CTRC_ITRT_TO;

    }

}

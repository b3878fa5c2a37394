/*
 * Builds the flat list of account cards for the banking screen from the deposit-account lists held
 * statically in MyBankingRetrofit. loadCards walks four source lists in a fixed order: own-bank
 * list 1, other-bank list 1, own-bank list 2, then other-bank list 2. For each account it adds one
 * or two placeholder cards from addDefaultCard, then a real card from addHoldDpstAccList1 or
 * addHoldDpstAccList2. All three builders append to the static cards list, so loadCards must
 * create that list before any of them runs. The rest of the class is plain accessors over the
 * card's fields.
 */
package com.ai.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.ai.obf.TextDecoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList2;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;

// 계좌 카드 VO
public class AccountCard extends OpenAccountItem {
    /**
     * Type value that makes the builders read the own-bank lists (gsonHoldDpstAccList1/2) and
     * always pass the balance through IntentReader.formatAmount.
     */
    private static final int REC_TYPE_DEFAULT = 0;
    /**
     * Type value that makes the builders read the other-bank lists (gsonOpenHoldDpstAccList1/2);
     * with this type an empty balance stays empty instead of being formatted.
     */
    private static final int OTHER_TYPE_DEFAULT = 1;

    public int cardBgRes;				// 카드 배경 이미지 리소스 ID
    public int colorRes;				// 색상 리소스 ID
    public int cardWhiteRes;			// 카드 흰색 버전 리소스 ID
    public int bankCodeRes;				// 은행 코드 리소스 ID
    public int withdrawImgRes;			// 출금 이미지 리소스 ID
    /**
     * Account cards hold String.valueOf of their source list's size, so every card from one list
     * shows the same count; placeholder cards hold TextUtil.nvl(gsonInqrTotcnt1Result) instead.
     */
    public String totalAccCount;		// 총 계좌 수
    public String productName;			// 상품명
    public String accNo;				// 계좌번호
    /**
     * Holds "" for an other-bank account whose balance is empty, otherwise the string returned by
     * IntentReader.formatAmount.
     */
    public String balance;				// 잔액
    /**
     * List 1 cards carry getAllPskbAccYn here; list 2 and placeholder cards leave it null.
     */
    public String tertiaryUrl;
    public String accTypeCd;			// 상품유형 코드
    public String alPamtDgr;			// 회차
    public String reChkPrvtColusYn;		// 개인정보 재확인 필요 여부
    /**
     * totMonth and ingMonth are filled only for list 2 cards; list 1 and placeholder cards pass
     * null.
     */
    public String totMonth;
    public String ingMonth;
    public String reChkfincTrxYn;		// 거래 정보 재확인 필요 여부
    public String accNm;
    public String withdrawAccYn;		// 출금가능계좌여부
    public String trnfStopYn;
    /**
     * For both account builders, secondaryActUrl receives the same getActUrl value as actUrl; all
     * four URLs are null on placeholder cards.
     */
    public String secondaryActUrl
    ,trasferUrl							// 송금 URL
    ,openResUrl
    ,reChkPrvtColusUrl					// 개인정보 재확인 URL
    ,reChkfincTrxUrl;					// 거래정보 재확인 URL
    public String dueDt;				// 만기일자
    public String actUrl;
    /**
     * Carries getDpstIntAmt for list 1 cards and null for all other cards.
     */
    public String auxText;
    /**
     * Only placeholder cards set this, to TextUtil.nvl(gsonDpstListEditUrl); account cards pass
     * null.
     */
    public String extraInfo;
    private boolean chkFlag;
    public String totPamtDgr;			// 총회차
    /**
     * List 1 cards carry getTrnfStopYn here, so for them it repeats trnfStopYn; list 2 and
     * placeholder cards leave it null.
     */
    public String auxFlag;
    public String accNoFmt;
    public String colorCode;			// 카드 색상
    /**
     * The builders always prefix AppConfig2.baseUrl to the path without an empty check, unlike
     * lotiImg.
     */
    public String bankImgUrl;			// 은행 아이콘 URL
    /**
     * Copied from the source item without TextUtil.nvl, so it can be null.
     */
    private String primDcd;				// 대표 또는 전체계좌 구분
    /**
     * Set only for list 1 cards, copied as-is from getLftmAccNo.
     */
    private String lftmAccNo;
    /**
     * List 1 cards with a non-empty image path get the base URL plus that path here, and ""
     * otherwise; list 2 and placeholder cards never set it.
     */
    public String lotiImg;				// 계좌 이미지 경로
    public String bankCodeStd;			// 표준은행코드
    /**
     * transferUsableYn and trnfUsableMsg are set only for list 1 cards.
     */
    public String transferUsableYn;		// 이체가능여부
    public String trnfUsableMsg;		// 이체가능여부 메시지
    /**
     * balPigUrl, walkingBtnYn, walkingBtnLink and balPigBtnYn are set only for list 2 cards; the
     * two Yn flags are stored without TextUtil.nvl.
     */
    private String balPigUrl;			// 잔돈모으기 Url
    private String walkingBtnYn;
    private String walkingBtnLink;		// 워킹 버튼 링크
    private String balPigBtnYn;			// 잔돈모으기 버튼 활성여부
    // 카드 목록
    private static ArrayList<AccountCard> cards;

    public void setReChkPrvtColusYn(String reChkPrvtColusYn) {
        this.reChkPrvtColusYn = reChkPrvtColusYn;
    }

    @SuppressWarnings("unused")
    public boolean hasBlankAux() {
        if (TextUtils.isEmpty(auxFlag) || !auxFlag.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the shared static list and returns it. The old list is cleared before it is
     * replaced, so a list returned by an earlier call becomes empty. Example: own-bank list 1
     * holds two accounts, the other lists are empty, and the first personal message is non-empty.
     * The result has six entries: one header placeholder, two placeholders, account 0, one
     * placeholder, then account 1.
     */
    public static ArrayList<AccountCard> loadCards() {

        if (cards != null) {
            cards.clear();
        }
        cards = new ArrayList<AccountCard>();

        // 보유 계좌와 개인 메시지가 있으면 기본 카드 추가
        if ((null != MyBankingRetrofit.gsonHoldDpstAccList1 && MyBankingRetrofit.gsonHoldDpstAccList1.size() > 0)
                || (null != MyBankingRetrofit.gsonHoldDpstAccList2 && MyBankingRetrofit.gsonHoldDpstAccList2.size() > 0)) {

            // The header placeholder needs an account in one of the two own-bank lists and a first
            // personal message whose getMsg_simple is non-empty; other-bank lists alone never add
            // it.
            if (null != MyBankingRetrofit.gsonPersonMsgDataList
                    && MyBankingRetrofit.gsonPersonMsgDataList.size() > 0
                    && !TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(0).getMsg_simple())) {

                addDefaultCard(PasswordAuthResponse.decodeXorString(""));
            }
        }

        // Every own-bank account is preceded by a TextDecoder placeholder; the first account also
        // gets a PasswordAuthResponse placeholder between that one and its card.
        if (null != MyBankingRetrofit.gsonHoldDpstAccList1 && MyBankingRetrofit.gsonHoldDpstAccList1.size() > 0) {
            for (int i = 0; i < MyBankingRetrofit.gsonHoldDpstAccList1.size(); i++) {
                if (i == 0) {
                    addDefaultCard(TextDecoder.decode((Object) ""));
                    addDefaultCard(PasswordAuthResponse.decodeXorString(""));
                    addHoldDpstAccList1(REC_TYPE_DEFAULT, i);
                } else {
                    addDefaultCard(TextDecoder.decode((Object) ""));
                    addHoldDpstAccList1(REC_TYPE_DEFAULT, i);
                }
            }
        }

        // Other-bank groups reverse the placeholder order: every account gets a
        // PasswordAuthResponse placeholder first, and the first account also gets a TextDecoder
        // placeholder after it, just before its card.
        if (null != MyBankingRetrofit.gsonOpenHoldDpstAccList1 && MyBankingRetrofit.gsonOpenHoldDpstAccList1.size() > 0) {
            for (int i = 0; i < MyBankingRetrofit.gsonOpenHoldDpstAccList1.size(); i++) {
                if (i == 0) {
                    addDefaultCard(PasswordAuthResponse.decodeXorString(""));
                    addDefaultCard(TextDecoder.decode((Object) ""));
                    addHoldDpstAccList1(OTHER_TYPE_DEFAULT, i);
                } else {
                    addDefaultCard(PasswordAuthResponse.decodeXorString(""));
                    addHoldDpstAccList1(OTHER_TYPE_DEFAULT, i);
                }
            }
        }

        // Same pattern as own-bank list 1, placed after both list 1 groups.
        if (null != MyBankingRetrofit.gsonHoldDpstAccList2 && MyBankingRetrofit.gsonHoldDpstAccList2.size() > 0) {
            for (int i = 0; i < MyBankingRetrofit.gsonHoldDpstAccList2.size(); i++) {
                if (i == 0) {
                    addDefaultCard(TextDecoder.decode((Object) ""));
                    addDefaultCard(PasswordAuthResponse.decodeXorString(""));
                    addHoldDpstAccList2(REC_TYPE_DEFAULT, i);
                } else {
                    addDefaultCard(TextDecoder.decode((Object) ""));
                    addHoldDpstAccList2(REC_TYPE_DEFAULT, i);
                }
            }
        }

        // Same pattern as other-bank list 1; this group always comes last in the result.
        if (null != MyBankingRetrofit.gsonOpenHoldDpstAccList2 && MyBankingRetrofit.gsonOpenHoldDpstAccList2.size() > 0) {
            for (int i = 0; i < MyBankingRetrofit.gsonOpenHoldDpstAccList2.size(); i++) {
                if (i == 0) {
                    addDefaultCard(PasswordAuthResponse.decodeXorString(""));
                    addDefaultCard(TextDecoder.decode((Object) ""));
                    addHoldDpstAccList2(OTHER_TYPE_DEFAULT, i);
                } else {
                    addDefaultCard(PasswordAuthResponse.decodeXorString(""));
                    addHoldDpstAccList2(OTHER_TYPE_DEFAULT, i);
                }
            }
        }

        return cards;
    }

    /**
     * Appends one card for the account at position in the list that type selects. position must be
     * a valid index in that list, and cards must already exist, so this only works from inside
     * loadCards's loops.
     */
    private static void addHoldDpstAccList2(int type, int position) {

        List<HoldDpstAccList2> localGsonHoldDpstAccList2 = new ArrayList<HoldDpstAccList2>();

        if (type == REC_TYPE_DEFAULT) {        // 본인은행계좌
            localGsonHoldDpstAccList2 = MyBankingRetrofit.gsonHoldDpstAccList2;
        } else {    // 타은행계좌
            localGsonHoldDpstAccList2 = MyBankingRetrofit.gsonOpenHoldDpstAccList2;
        }

        // Arguments are positional against the 33-parameter constructor. List 2 passes null for
        // tertiaryUrl, auxText, auxFlag and extraInfo. colorRes is
        // AppUtils2.getCardBackgroundDrawable applied to the item's color code. Balance example:
        // type 1 with an empty balance gives ""; type 0 with the same empty balance still goes
        // through IntentReader.formatAmount.
        AccountCard data = new AccountCard(R.drawable.mybanking_default_card_bg
                , AppUtils2.getCardBackgroundDrawable(TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getColor()))
                , R.drawable.mybanking_card_white
                , R.drawable.mybank_bank_066
                , R.drawable.img_button_withdraw
                , String.valueOf(localGsonHoldDpstAccList2.size())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccPrdNm())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccNo())
                , type != REC_TYPE_DEFAULT && "".equals(TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccBal()))
                ? "" : IntentReader.formatAmount(TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccBal()))
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccTypCd())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAlPamtDgr())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getTotPamtDgr())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getDueDt())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getActUrl())
                , null
                , null
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccNoFmt())
                , null
                , null
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getColor())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getTotMonth())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getIngMonth())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getAccNm())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getWithdrawAccYn())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getBankCodeStd())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getTrnfStopYn())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getActUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getTrasferUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getOpenResUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getReChkPrvtInfoColusYn())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getReChkfincTrxInfoYn())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getReChkPrvtInfoColusUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getReChkfincTrxInfoUrl()));

        // Fields that only list 2 supplies are set after construction; the button flags and
        // primDcd are copied raw, the URLs through TextUtil.nvl.
        data.setBalPigBtnYn(localGsonHoldDpstAccList2.get(position).getBalPigBtnYn());
        data.setBalPigUrl(TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getBalPigUrl()));
        data.setWalkingBtnYn(localGsonHoldDpstAccList2.get(position).getWalkingBtnYn());
        data.setWalkingBtnLink(TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getWalkingBtnLink()));
        data.setBankImgUrl(AppConfig2.baseUrl + TextUtil.nvl(localGsonHoldDpstAccList2.get(position).getBankImgUrl()));
        data.setPrimDcd(localGsonHoldDpstAccList2.get(position).getPrimDcd());		// 대표또는 전체계좌구분

        cards.add(data);
    }

    /**
     * Works like addHoldDpstAccList2, but for list 1 items, which supply fields list 2 lacks.
     * Although it is public, cards must already have been created by loadCards, and position must
     * index the chosen list.
     */
    public static void addHoldDpstAccList1(int type, int position) {
        List<HoldDpstAccList1> localGsonHoldDpstAccList1 = new ArrayList<HoldDpstAccList1>();

        if (type == REC_TYPE_DEFAULT) {
            localGsonHoldDpstAccList1 = MyBankingRetrofit.gsonHoldDpstAccList1;
        } else {
            localGsonHoldDpstAccList1 = MyBankingRetrofit.gsonOpenHoldDpstAccList1;
        }

        // Positional differences from list 2: tertiaryUrl gets getAllPskbAccYn, auxText gets
        // getDpstIntAmt and auxFlag gets getTrnfStopYn, while extraInfo, totMonth and ingMonth are
        // null. getActUrl again fills both actUrl and secondaryActUrl.
        AccountCard data = new AccountCard(R.drawable.mybanking_default_card_bg
                , AppUtils2.getCardBackgroundDrawable(TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getColor()))
                , R.drawable.mybanking_card_white
                , R.drawable.mybank_bank_066
                , R.drawable.img_button_withdraw
                , String.valueOf(localGsonHoldDpstAccList1.size())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccPrdNm())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccNo())
                , type != REC_TYPE_DEFAULT && "".equals(TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccBal()))
                ? "" : IntentReader.formatAmount(TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccBal()))
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccTypCd())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAlPamtDgr())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getTotPamtDgr())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getDueDt())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getActUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAllPskbAccYn())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getDpstIntAmt())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccNoFmt())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getTrnfStopYn())
                , null
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getColor())
                , null
                , null
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getAccNm())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getWithdrawAccYn())

                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getBankCodeStd())

                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getTrnfStopYn())

                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getActUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getTrasferUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getOpenResUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getReChkPrvtInfoColusYn())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getReChkfincTrxInfoYn())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getReChkPrvtInfoColusUrl())
                , TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getReChkfincTrxInfoUrl()));
        // primDcd and lftmAccNo are copied without TextUtil.nvl and may be null.
        data.setPrimDcd(localGsonHoldDpstAccList1.get(position).getPrimDcd());		// 대표또는 전체계좌구분
        data.setLftmAccNo(localGsonHoldDpstAccList1.get(position).getLftmAccNo());

        // The icon gets the base URL unconditionally, whereas the image path that follows gets it
        // only when non-empty and otherwise becomes "".
        data.setBankImgUrl(AppConfig2.baseUrl + TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getBankImgUrl()));

        // 이미지 주소 설정시
        data.setLotiImg(!TextUtils.isEmpty(localGsonHoldDpstAccList1.get(position).getLotiImg()) ? (AppConfig2.baseUrl + "" + TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getLotiImg())) : "");
        // The transfer-availability flag is stored raw, while its message goes through
        // TextUtil.nvl.
        data.setTransferUsableYn(localGsonHoldDpstAccList1.get(position).getTrnfUsableYn());
        data.setTrnfUsableMsg(TextUtil.nvl(localGsonHoldDpstAccList1.get(position).getTrnfUsableMsg()));

        cards.add(data);

    }

    /**
     * Copies all 33 arguments into their same-named fields. The parameter order differs from the
     * field declaration order, so match arguments to this signature, not to the field list. Fields
     * outside the signature, such as bankImgUrl, lotiImg, primDcd, lftmAccNo, the transfer-usable
     * pair and the balPig and walking fields, keep their defaults until a setter runs.
     */
    public AccountCard(int cardBgRes, int colorRes, int cardWhiteRes, int bankCodeRes,
                       int withdrawImgRes, String totalAccCount, String productName,
                       String accNo, String balance, String accTypeCd, String alPamtDgr,
                       String totPamtDgr, String dueDt, String actUrl, String tertiaryUrl,
                       String auxText, String accNoFmt, String auxFlag, String extraInfo, String colorCode,
                       String totMonth, String ingMonth, String accNm, String withdrawAccYn, String bankCodeStd, String trnfStopYn,
                       String secondaryActUrl, String trasferUrl, String openResUrl, String reChkPrvtColusYn, String reChkfincTrxYn, String reChkPrvtColusUrl, String reChkfincTrxUrl) {
        // 생성자 구현
        this.cardBgRes = cardBgRes;
        this.colorRes = colorRes;
        this.cardWhiteRes = cardWhiteRes;
        this.bankCodeRes = bankCodeRes;
        this.withdrawImgRes = withdrawImgRes;
        this.totalAccCount = totalAccCount;
        this.productName = productName;
        this.accNo = accNo;
        this.balance = balance;
        this.accTypeCd = accTypeCd;
        this.alPamtDgr = alPamtDgr;
        this.totPamtDgr = totPamtDgr;
        this.dueDt = dueDt;
        this.actUrl = actUrl;
        this.tertiaryUrl = tertiaryUrl;
        this.auxText = auxText;
        this.accNoFmt = accNoFmt;
        this.auxFlag = auxFlag;
        this.extraInfo = extraInfo;
        this.colorCode = colorCode;
        this.totMonth = totMonth;
        this.ingMonth = ingMonth;
        this.accNm = accNm;
        this.withdrawAccYn = withdrawAccYn;
        this.bankCodeStd = bankCodeStd;
        this.trnfStopYn = trnfStopYn;
        this.secondaryActUrl = secondaryActUrl;
        this.trasferUrl = trasferUrl;
        this.openResUrl = openResUrl;
        this.reChkPrvtColusYn = reChkPrvtColusYn;
        this.reChkfincTrxYn = reChkfincTrxYn;
        this.reChkPrvtColusUrl = reChkPrvtColusUrl;
        this.reChkfincTrxUrl = reChkfincTrxUrl;
    }

    @SuppressWarnings("unused")
    public String getBankImgUrl2() {
        return bankImgUrl;
    }

    public String getAuxText() {
        return auxText;
    }

    public void setExtraInfo(String str) {
        extraInfo = str;
    }

    public void setBalPigBtnYn(String balPigBtnYn) {
        this.balPigBtnYn = balPigBtnYn;
    }

    /**
     * Stores the URL as given; the builders pass it already prefixed with AppConfig2.baseUrl.
     */
    public void setBankImgUrl(String url) {
        bankImgUrl = url;
    }

    public String getReChkfincTrxYn() {
        return reChkfincTrxYn;
    }

    /**
     * No base URL is added here; addHoldDpstAccList1 prefixes it before calling.
     */
    public void setLotiImg(String lotiImg) {
        this.lotiImg = lotiImg;
    }

    public String getTotPamtDgr2() {
        return totPamtDgr;
    }

    public void setIngMonth(String ingMonth) {
        this.ingMonth = ingMonth;
    }

    public void setBankCodeStd(String bankCodeStd) {
        this.bankCodeStd = bankCodeStd;
    }

    public void setReChkPrvtColusUrl(String reChkPrvtColusUrl) {
        this.reChkPrvtColusUrl = reChkPrvtColusUrl;
    }

    public String getDueDt2() {
        return dueDt;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getWalkingBtnLink2() {
        return walkingBtnLink;
    }

    public String getReChkPrvtColusYn() {
        return reChkPrvtColusYn;
    }

    public String getAuxFlag() {
        return auxFlag;
    }

    @SuppressWarnings("unused")
    public String getLotiImg2() {
        return lotiImg;
    }

    public void setTotalAccCount(String tp) {
        totalAccCount = tp;
    }

    public void setPrimDcd(String primDcd) {
        this.primDcd = primDcd;
    }

    public void setWithdrawImgRes(int withdrawImgRes) {
        this.withdrawImgRes = withdrawImgRes;
    }

    public String getTransferUsableYn() {
        return transferUsableYn;
    }

    @SuppressWarnings("unused")
    public String getBalance() {
        return balance;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public String getTertiaryUrl() {
        return tertiaryUrl;
    }

    public int getBankCodeRes() {
        return bankCodeRes;
    }

    public void setBalPigUrl(String balPigUrl) {
        this.balPigUrl = balPigUrl;
    }

    public int getWithdrawImgRes() {
        return withdrawImgRes;
    }

    public void setAccNoFmt(String accNoFmt) {
        this.accNoFmt = accNoFmt;
    }

    public String getReChkfincTrxUrl() {
        return reChkfincTrxUrl;
    }

    public void setTotMonth(String totMonth) {
        this.totMonth = totMonth;
    }

    public void setAuxFlag(String auxFlag) {
        this.auxFlag = auxFlag;
    }

    /**
     * Returned as a string because it comes from String.valueOf of a list size or from
     * gsonInqrTotcnt1Result.
     */
    public String getTotalAccCount() {
        return totalAccCount;
    }

    @SuppressWarnings("unused")
    public String getActUrl2() {
        return actUrl;
    }

    @SuppressWarnings("unused")
    public String getPrimDcd2() {
        return primDcd;
    }

    public void setAuxText(String str) {
        auxText = str;
    }

    /**
     * Stores the value as given; the builders do their amount formatting before construction, not
     * here.
     */
    public void setBalance(String cancel) {
        balance = cancel;
    }

    public void setAccNm(String accNm2) {
        accNm = accNm2;
    }

    public String getAccNo2() {
        return accNo;
    }

    public void setReChkfincTrxUrl(String reChkfincTrxUrl) {
        this.reChkfincTrxUrl = reChkfincTrxUrl;
    }

    @SuppressWarnings("unused")
    public void setTrnfStopYn(String trnfStopYn2) {
        trnfStopYn = trnfStopYn2;
    }

    public String getAccNm2() {
        return accNm;
    }

    @SuppressWarnings("unused")
    public String getTrnfStopYn2() {
        return trnfStopYn;
    }

    public void setBankCodeRes(int bankCodeRes) {
        this.bankCodeRes = bankCodeRes;
    }

    public int getCardBgRes() {
        return cardBgRes;
    }

    public void setReChkfincTrxYn(String reChkfincTrxYn) {
        this.reChkfincTrxYn = reChkfincTrxYn;
    }

    @SuppressWarnings("unused")
    public String getTrnfUsableMsg2() {
        return trnfUsableMsg;
    }

    @SuppressWarnings("unused")
    public String getReChkPrvtColusUrl() {
        return reChkPrvtColusUrl;
    }

    public void setOpenResUrl(String openResUrl) {
        this.openResUrl = openResUrl;
    }

    public String getProductName() {
        return productName;
    }

    @SuppressWarnings("unused")
    public String getSecondaryActUrl() {
        return secondaryActUrl;
    }

    public void setTransferUsableYn(String transferUsableYn2) {
        transferUsableYn = transferUsableYn2;
    }

    @SuppressWarnings("unused")
    public void setTrnfUsableMsg(String trnfUsableMsg2) {
        trnfUsableMsg = trnfUsableMsg2;
    }

    public String getIngMonth2() {
        return ingMonth;
    }

    @SuppressWarnings("unused")
    public String getBankCodeStd2() {
        return bankCodeStd;
    }

    @SuppressWarnings("unused")
    public String getOpenResUrl2() {
        return openResUrl;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getLftmAccNo2() {
        return lftmAccNo;
    }

    public void setLftmAccNo(String lftmAccNo) {
        this.lftmAccNo = lftmAccNo;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setTrasferUrl(String trasferUrl) {
        this.trasferUrl = trasferUrl;
    }

    public void setTotPamtDgr(String totPamtDgr) {
        this.totPamtDgr = totPamtDgr;
    }

    public void setWalkingBtnYn(String walkingBtnYn) {
        this.walkingBtnYn = walkingBtnYn;
    }

    public String getBalPigUrl2() {
        return balPigUrl;
    }

    @SuppressWarnings("unused")
    public String getColorCode() {
        return colorCode;
    }

    public void setCardWhiteRes(int cardWhiteRes) {
        this.cardWhiteRes = cardWhiteRes;
    }

    public void setCardBgRes(int cardBgRes) {
        this.cardBgRes = cardBgRes;
    }

    public String getBalPigBtnYn2() {
        return balPigBtnYn;
    }

    @SuppressWarnings("unused")
    public String getTrasferUrl2() {
        return trasferUrl;
    }

    public void setAlPamtDgr(String alPamtDgr) {
        this.alPamtDgr = alPamtDgr;
    }

    public void setDueDt(String duedt2) {
        dueDt = duedt2;
    }

    public String getAlPamtDgr2() {
        return alPamtDgr;
    }

    public int getCardWhiteRes() {
        return cardWhiteRes;
    }

    public void setTertiaryUrl(String tertiaryUrl) {
        this.tertiaryUrl = tertiaryUrl;
    }

    @SuppressWarnings("unused")
    public String getTotMonth2() {
        return totMonth;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    @SuppressWarnings("unused")
    public void setActUrl(String str) {
        actUrl = str;
    }

    public void setSecondaryActUrl(String secondaryActUrl) {
        this.secondaryActUrl = secondaryActUrl;
    }

    @SuppressWarnings("unused")
    public String getAccNoFmt2() {
        return accNoFmt;
    }

    public void setWalkingBtnLink(String walkingBtnLink) {
        this.walkingBtnLink = walkingBtnLink;
    }

    @SuppressWarnings("unused")
    public String getWalkingBtnYn2() {
        return walkingBtnYn;
    }

    /**
     * Appends a placeholder card with the default drawables and the given text as productName, and
     * colorRes fixed to mybanking_cardk01_bg. Every account field is null, so code reading these
     * cards must handle a null accNo, balance and URLs. It must run after loadCards has created
     * cards.
     */
    private static void addDefaultCard(String accountAdd) {
        cards.add(new AccountCard(
                R.drawable.mybanking_default_card_bg
                , R.drawable.mybanking_cardk01_bg
                , R.drawable.mybanking_card_white
                , R.drawable.mybank_bank_066
                , R.drawable.img_button_withdraw
                , TextUtil.nvl(MyBankingRetrofit.gsonInqrTotcnt1Result)
                , accountAdd
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , TextUtil.nvl(MyBankingRetrofit.gsonDpstListEditUrl)
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null));

    }
}

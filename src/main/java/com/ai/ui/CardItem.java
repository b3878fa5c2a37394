/*
 * Holds the data for one entry in the card list and builds such lists from server hold-card
 * records. buildCardList walks the records in order and puts placeholder entries before the first
 * one. fromHoldCard URL-decodes each record's fields and resolves its background drawable through
 * resolveColorRes, which maps colour keys to the 25 entries of CARD_BACKGROUNDS. That map is
 * rebuilt on each resolveColorRes call and nothing is cached between calls. Most fields are public
 * and also have accessors.
 */
package com.ai.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldCardList;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.welboard.IntReductionInfo;

public class CardItem {
    private String cardName;
    public String cardNumber;
    public String cardType;
    public String cardColor;
    public String cardImageUrl;
    public String cardUrl;
    public String useAmount;
    public String alarmUrl;
    /**
     * Drawable resource id for the card background; placeholder entries built from a name alone
     * keep 0.
     */
    public int colorResId;
    private String trafficCardUrl;
    private String disctkUrl;
    private String cardImage;
    private String cashBackUrl;
    private String actUrl;
    private String openResUrl;
    private String msg1;
    private String msg2;
    public String curMonth;
    public String konaCard;
    public String trfcCardYn;
    public String openCardIdx;
    public String cardTypeCd;
    public String guideText;
    public String openCardYn;
    private String pending;
    /**
     * Starts at 0, but the full constructor assigns its argument directly, so passing null there
     * leaves null here.
     */
    private Integer sortOrder = 0;

    /**
     * Builds a placeholder that carries only a name. Every other field is null except
     * cardImageUrl, colorResId (0) and sortOrder (0).
     */
    public CardItem(String cardName) {
        this.cardName = cardName;
        this.cardNumber = null;
        this.cardType = null;
        this.cardColor = null;
        // The static field is read at construction time, so the entry keeps whatever value it held
        // then.
        this.cardImageUrl = AppUtils.urlDecode(MyBankingRetrofit.gsonCardListEditUrl);
        this.cardUrl = null;
        this.useAmount = null;
        this.alarmUrl = null;
        this.colorResId = 0;
        this.trafficCardUrl = null;
        this.disctkUrl = null;
        this.cardImage = null;
        this.cashBackUrl = null;
        this.actUrl = null;
        this.openResUrl = null;
        this.msg1 = null;
        this.msg2 = null;
        this.curMonth = null;
        this.konaCard = null;
        this.trfcCardYn = null;
        this.openCardIdx = null;
        this.cardTypeCd = null;
        this.guideText = null;
        this.openCardYn = null;
        this.pending = null;
    }

    /**
     * Assigns each argument to its field with no checks or decoding; pending is never set by
     * either constructor and stays null.
     */
    public CardItem(String cardName, String cardNumber, String cardColor, String cardType, String cardImageUrl,
                    String cardUrl, String useAmount, String alarmUrl, int colorResId,
                    String trafficCardUrl, String disctkUrl, String cardImage, String cashBackUrl,
                    String actUrl, String openResUrl, String msg1, String msg2, String curMonth,
                    String konaCard, String trfcCardYn, String openCardIdx, String cardTypeCd,
                    String guideText, String openCardYn, Integer sortOrder) {
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.cardColor = cardColor;
        this.cardImageUrl = cardImageUrl;
        this.cardUrl = cardUrl;
        this.useAmount = useAmount;
        this.alarmUrl = alarmUrl;
        this.colorResId = colorResId;
        this.trafficCardUrl = trafficCardUrl;
        this.disctkUrl = disctkUrl;
        this.cardImage = cardImage;
        this.cashBackUrl = cashBackUrl;
        this.actUrl = actUrl;
        this.openResUrl = openResUrl;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.curMonth = curMonth;
        this.konaCard = konaCard;
        this.trfcCardYn = trfcCardYn;
        this.openCardIdx = openCardIdx;
        this.cardTypeCd = cardTypeCd;
        this.guideText = guideText;
        this.openCardYn = openCardYn;
        this.sortOrder = sortOrder;
    }

    /** The 25 card backgrounds, k01 to k25, in the order of the colour keys. */
    public static final int[] CARD_BACKGROUNDS = {R.drawable.mybanking_cardk01_bg, R.drawable.mybanking_cardk02_bg, R.drawable.mybanking_cardk03_bg, R.drawable.mybanking_cardk04_bg, R.drawable.mybanking_cardk05_bg,
            R.drawable.mybanking_cardk06_bg, R.drawable.mybanking_cardk07_bg, R.drawable.mybanking_cardk08_bg, R.drawable.mybanking_cardk09_bg, R.drawable.mybanking_cardk10_bg,
            R.drawable.mybanking_cardk11_bg, R.drawable.mybanking_cardk12_bg, R.drawable.mybanking_cardk13_bg, R.drawable.mybanking_cardk14_bg, R.drawable.mybanking_cardk15_bg,
            R.drawable.mybanking_cardk16_bg, R.drawable.mybanking_cardk17_bg, R.drawable.mybanking_cardk18_bg, R.drawable.mybanking_cardk19_bg, R.drawable.mybanking_cardk20_bg,
            R.drawable.mybanking_cardk21_bg, R.drawable.mybanking_cardk22_bg, R.drawable.mybanking_cardk23_bg, R.drawable.mybanking_cardk24_bg, R.drawable.mybanking_cardk25_bg};

    /**
     * Builds a fresh map from colour key to background drawable for i from 1 to 25, pairing the
     * key for i with CARD_BACKGROUNDS[i - 1]. For example, i = 3 maps to the k03 drawable and i =
     * 25 maps to k25.
     */
    private static HashMap<String, Integer> buildColorMap() {
        int[] resIds = CARD_BACKGROUNDS;

        HashMap<String, Integer> map = new HashMap<>();
        for (int i = 1; i <= 25; i++) {
            String key;
            // Single-digit and two-digit indexes are turned into keys by separate format strings.
            if(i < 10){
                key = String.format(CheckCustomerCode.decodeXorString(""), i);
            } else {
                key = String.format(IntReductionInfo.xorDecodeString(""), i);
            }

            // The index is i - 1 because the loop counts from 1 while the array starts at 0; the
            // array holds exactly the 25 entries the loop reads.
            map.put(key, resIds[i - 1]);
        }
        return map;
    }

    /**
     * URL-decodes most text fields of a hold-card record and passes them, with the resolved
     * background drawable, to the full constructor. The traffic, discount, cash-back and action
     * URLs, the recheck fields, the image URL and openCardIdx are passed through undecoded.
     */
    public static CardItem fromHoldCard(HoldCardList holdCard) {
        // Open cards and other cards get different type strings; buildCardList makes the same
        // choice for its placeholder.
        String cardType = (holdCard.getIsOpenCard())? CheckCustomerCode.decodeXorString("") : IntReductionInfo.xorDecodeString("");
        String cardName = AppUtils.urlDecode(holdCard.getCardNm());
        // Open cards get an empty number; other cards get the decoded number passed through
        // IntentReader.wrapLastFour.
        String cardNo2 = (holdCard.getIsOpenCard()) ? "" : IntentReader.wrapLastFour(AppUtils.urlDecode(holdCard.getCardNo()));
        String useMoney = AppUtils.urlDecode(holdCard.getUseAmt());
        String limit = AppUtils.urlDecode(holdCard.getAlarmUrl());
        String msg1 = AppUtils.urlDecode(holdCard.getMsg1());
        String msg2 = AppUtils.urlDecode(holdCard.getMsg2());
        String originalColor = AppUtils.urlDecode(holdCard.getColor());
        // Resolved from the decoded colour string, so any key not in the map, including null,
        // falls back to the k25 background.
        int backgroundRes = resolveColorRes(originalColor);
        String amountColor = AppUtils.urlDecode(holdCard.getCardTypeCd());
        String limitColor = AppUtils.urlDecode(holdCard.getTrfcCardYn());
        String loanName = AppUtils.urlDecode(holdCard.getKonaCard());

        CardItem item = new CardItem(cardType, cardName, cardNo2,useMoney, null, limit, msg1, msg2, backgroundRes, amountColor, limitColor, loanName, holdCard.getTrafCardUrl(), holdCard.getDisctkUrl(), holdCard.getCashBackUrl(),
                originalColor, holdCard.getActUrl(), holdCard.getReChkPrvtInfoColusYn(), holdCard.getReChkfincTrxInfoYn(), holdCard.getReChkPrvtInfoColusUrl(), holdCard.getReChkfincTrxInfoUrl(), holdCard.getCardImgUrl(),
                AppUtils.urlDecode(holdCard.getOpenResUrl()), AppUtils.urlDecode(holdCard.getCurMonth()), holdCard.getOpenCardIdx());

        return item;
    }

    /**
     * Looks the key up in a newly built map and returns the matching drawable, or the k25
     * background when the key is absent. For example, the key built for index 7 returns
     * CARD_BACKGROUNDS[6].
     */
    public static int resolveColorRes(String key) {
        HashMap<String, Integer> colorMap = buildColorMap();
        if (colorMap.containsKey(key)) {
            return colorMap.get(key);
        } else {
            return R.drawable.mybanking_cardk25_bg;
        }
    }


    // Getters and setters
    public String getActUrl() {
        return actUrl;
    }

    public String getMsg2() {
        return msg2;
    }

    public String getCardImageUrl() {
        return cardImage;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    /**
     * Wraps the single-argument constructor, so the colour string is stored as the entry's
     * cardName and the data fields stay null.
     */
    public static CardItem createMessageCard(String cardColor) {
        CardItem messageCard = new CardItem(cardColor);
        return messageCard;
    }

    /**
     * Returns a new list with one converted entry per record, in input order, plus leading entries
     * added before the first record. With two records and a message present, the list holds msg,
     * placeholder, card 1, card 2. An empty input gives an empty list, because the leading entries
     * are only added inside the loop.
     */
    public static ArrayList<CardItem> buildCardList(List<HoldCardList> holdCardList, boolean hasMessageCard) {
        ArrayList<CardItem> cardItemList = new ArrayList<>();

        for (int i = 0; i < holdCardList.size(); i++) {
            // Adding the extra entries only at i == 0 puts them ahead of every card and adds them
            // exactly once.
            if(i == 0){
                // The msg entry needs all of the following: hasMessageCard, a non-null and
                // non-empty shared message list, and a non-empty simple message on its first
                // element. The null test comes first, so size() and get(0) never run on null.
                if(MyBankingRetrofit.gsonPersonMsgDataList != null && hasMessageCard && MyBankingRetrofit.gsonPersonMsgDataList.size() > 0 && !TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(0).getMsg_simple())){
                    // The placeholder typed from the first record's open-card flag is added
                    // whether or not this msg entry is.
                    cardItemList.add(new CardItem("msg"));
                }
                String cardColor = (holdCardList.get(i).getIsOpenCard()) ? CheckCustomerCode.decodeXorString("") : IntReductionInfo.xorDecodeString("");
                cardItemList.add(createMessageCard(cardColor));
            }
            cardItemList.add(fromHoldCard(holdCardList.get(i)));
        }
        return cardItemList;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardColor() {
        return this.curMonth;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getOpenResUrlValue() {
        return this.openResUrl;
    }

    public String getAlarmUrl() {
        return cardColor;
    }

    public void setCurMonth(String curMonth) {
        this.curMonth = curMonth;
    }

    public String getGuideText() {
        return this.guideText;
    }

    public String getCardImage() {
        return this.alarmUrl;
    }

    /**
     * Can return null when the full constructor was given null, so callers that unbox it should
     * check first.
     */
    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public String getOpenCardIdx() {
        return this.openCardIdx;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    /**
     * Returns cardImageUrl, the field the single-name constructor fills with the decoded edit URL;
     * getCardImageUrl returns cardImage instead.
     */
    public String getCardImageUrl2() {
        return this.cardImageUrl;
    }

    public void setOpenResUrl(String openResUrl) {
        this.openResUrl = openResUrl;
    }

    public String getDisctkUrl() {
        return this.disctkUrl;
    }

    public String getCashBackUrl() {
        return this.cashBackUrl;
    }

    public String getOpenResUrl() {
        return this.openCardYn;
    }

    public void setCashBackUrl(String cashBackUrl) {
        this.cashBackUrl = cashBackUrl;
    }

    public String getUseAmount() {
        return this.useAmount;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setKonaCard(String konaCard) {
        this.konaCard = konaCard;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setDisctkUrl(String disctkUrl) {
        this.disctkUrl = disctkUrl;
    }

    public void setTrafficCardUrl(String trafficCardUrl) {
        this.trafficCardUrl = trafficCardUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setOpenCardYn(String openCardYn) {
        this.openCardYn = openCardYn;
    }

    public String getCurMonth() {
        return this.trfcCardYn;
    }

    public void setCardTypeCd(String cardTypeCd) {
        this.cardTypeCd = cardTypeCd;
    }

    public void setAlarmUrl(String alarmUrl) {
        this.alarmUrl = alarmUrl;
    }

    public String getOpenCardYn() {
        return this.cardTypeCd;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getTrafficCardUrl() {
        return this.trafficCardUrl;
    }

    public String getKonaCard() {
        return this.konaCard;
    }

    public void setOpenCardIdx(String openCardIdx) {
        this.openCardIdx = openCardIdx;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setTrfcCardYn(String trfcCardYn) {
        this.trfcCardYn = trfcCardYn;
    }

    public String getMsg1() {
        return msg1;
    }

    public int getColorResId() {
        return colorResId;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }
}

/*
 * Holds the display data for one row of the my-banking card list and turns server card records
 * into such rows. fromHoldCardList walks the held cards in order. It can insert a message row and
 * one title row ahead of the first card, and it hands each card to fromHoldCard, which fills the
 * full constructor. Title and message rows use the one-argument constructor instead, which sets
 * only type and the shared card-list edit URL. getColorResource maps a server colour code to a
 * card background drawable and rebuilds its lookup map on every call.
 */
package kr.co.bratavex.omb.main.mybanking.model;

import android.text.TextUtils;

import com.ai.ui.CardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldCardList;
import kr.co.bratavex.omb.api.retrofit.HomePersonMsgDataList;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.welboard.IntReductionInfo;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;

public class CardsItemData {

    /**
     * Row kind label: fromTitle and fromHoldCard store the string each one chooses, and
     * fromHoldCardList uses "msg" for the message row.
     */
    private String type;
    public String cardName;
    public String useAmount;
    public String cardNumber;
    public String cardListEditUrl;
    public String alarmUrl;
    public String msg1;
    public String msg2;
    /**
     * In rows built by fromHoldCard this holds the drawable resource id returned by
     * getColorResource, not a position; the one-argument constructor leaves it 0.
     */
    public int colorIndex;
    private String cardTypeCode;
    private String trafficCardYn;
    private String konaCard;
    private String trafficCardUrl;
    private String disctkUrl;
    private String cashBackUrl;
    private String color;
    private String actUrl;
    public String reChkPrvtInfoColusYn;
    public String reChkfincTrxInfoYn;
    public String reChkPrvtInfoColusUrl;
    public String reChkfincTrxInfoUrl;
    public String cardImgUrl;
    public String openResUrl;
    public String curMonth;
    /**
     * Defaults to 0 for title and message rows; the full constructor replaces it with the card's
     * value, which may be null because the field is boxed.
     */
    private Integer openCardIdx = 0;
    private String note;

    /**
     * Builds a header-style row in which only type and cardListEditUrl are set. The URL is read
     * from MyBankingRetrofit.gsonCardListEditUrl through DensityUtil.orEmpty at construction time,
     * so a later reassignment of that static field does not reach rows already built.
     */
    public CardsItemData(String type) {
        this.type = type;
        this.cardName = null;
        this.useAmount = null;
        this.cardNumber = null;
        this.cardListEditUrl = DensityUtil.orEmpty(MyBankingRetrofit.gsonCardListEditUrl);
        this.alarmUrl = null;
        this.msg1 = null;
        this.msg2 = null;
        this.colorIndex = 0;
        this.cardTypeCode = null;
        this.trafficCardYn = null;
        this.konaCard = null;
        this.trafficCardUrl = null;
        this.disctkUrl = null;
        this.cashBackUrl = null;
        this.color = null;
        this.actUrl = null;
        this.reChkPrvtInfoColusYn = null;
        this.reChkfincTrxInfoYn = null;
        this.reChkPrvtInfoColusUrl = null;
        this.reChkfincTrxInfoUrl = null;
        this.cardImgUrl = null;
        this.openResUrl = null;
        this.curMonth = null;
        this.note = null;
    }

    /**
     * Copies each argument unchanged, except that the cashBackYn argument is stored as
     * cashBackUrl; note is not set here and stays null. The argument order differs from the field
     * order (cardNumber comes before useAmount), so callers must follow this signature exactly.
     */
    public CardsItemData(String type, String cardName, String cardNumber, String useAmount, String cardListEditUrl, String alarmUrl, String msg1, String msg2, int colorIndex, String cardTypeCode, String trafficCardYn, String konaCard, String trafficCardUrl, String disctkUrl, String cashBackYn, String color, String actUrl, String reChkPrvtInfoColusYn, String reChkfincTrxInfoYn, String reChkPrvtInfoColusUrl, String reChkfincTrxInfoUrl, String cardImgUrl, String openResUrl, String curMonth, Integer openCardIdx) {
        this.type = type;
        this.cardName = cardName;
        this.useAmount = useAmount;
        this.cardNumber = cardNumber;
        this.cardListEditUrl = cardListEditUrl;
        this.alarmUrl = alarmUrl;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.colorIndex = colorIndex;
        this.cardTypeCode = cardTypeCode;
        this.trafficCardYn = trafficCardYn;
        this.konaCard = konaCard;
        this.trafficCardUrl = trafficCardUrl;
        this.disctkUrl = disctkUrl;
        this.cashBackUrl = cashBackYn;
        this.color = color;
        this.actUrl = actUrl;
        this.reChkPrvtInfoColusYn = reChkPrvtInfoColusYn;
        this.reChkfincTrxInfoYn = reChkfincTrxInfoYn;
        this.reChkPrvtInfoColusUrl = reChkPrvtInfoColusUrl;
        this.reChkfincTrxInfoUrl = reChkfincTrxInfoUrl;
        this.cardImgUrl = cardImgUrl;
        this.openResUrl = openResUrl;
        this.curMonth = curMonth;
        this.openCardIdx = openCardIdx;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    public String getTrafficCardYn() {
        return this.trafficCardYn;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCardListEditUrl() {
        return this.cardListEditUrl;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getAlarmUrl() {
        return this.alarmUrl;
    }

    public String getMsg1() {
        return this.msg1;
    }

    public String getMsg2() {
        return this.msg2;
    }

    public String getCardTypeCode() {
        return this.cardTypeCode;
    }

    public String getType() {
        return this.type;
    }

    public String getUseAmount() {
        return this.useAmount;
    }

    public String getTrafficCardUrl() {
        return this.trafficCardUrl;
    }

    public String getKonaCard() {
        return this.konaCard;
    }

    public String getDisctkUrl() {
        return this.disctkUrl;
    }

    public String getCashBackUrl() {
        return this.cashBackUrl;
    }

    public String getColor() {
        return this.color;
    }

    public String getActUrl() {
        return this.actUrl;
    }

    public String getReChkPrvtInfoColusYn() {
        return this.reChkPrvtInfoColusYn;
    }

    public String getReChkfincTrxInfoYn() {
        return this.reChkfincTrxInfoYn;
    }

    public String getReChkPrvtInfoColusUrl() {
        return this.reChkPrvtInfoColusUrl;
    }

    public String getReChkfincTrxInfoUrl() {
        return this.reChkfincTrxInfoUrl;
    }

    public String getCardImgUrl() {
        return this.cardImgUrl;
    }

    public String getOpenResUrl() {
        return this.openResUrl;
    }

    public String getCurMonth() {
        return this.curMonth;
    }

    public Integer getOpenCardIdx() {
        return this.openCardIdx;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTrafficCardUrl(String url) {
        this.trafficCardUrl = url;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setDisctkUrl(String disctkUrl) {
        this.disctkUrl = disctkUrl;
    }

    public void setCardListEditUrl(String cardListEditUrl) {
        this.cardListEditUrl = cardListEditUrl;
    }

    public void setKonaCard(String konaCard) {
        this.konaCard = konaCard;
    }

    public void setReChkfincTrxInfoUrl(String reChkfincTrxInfoUrl) {
        this.reChkfincTrxInfoUrl = reChkfincTrxInfoUrl;
    }

    public void setOpenCardIdx(Integer openCardIdx) {
        this.openCardIdx = openCardIdx;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public void setAlarmUrl(String alarmUrl) {
        this.alarmUrl = alarmUrl;
    }

    public void setCashBackUrl(String cashBackUrl) {
        this.cashBackUrl = cashBackUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCurMonth(String curMonth) {
        this.curMonth = curMonth;
    }

    public void setReChkPrvtInfoColusUrl(String reChkPrvtInfoColusUrl) {
        this.reChkPrvtInfoColusUrl = reChkPrvtInfoColusUrl;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public void setTrafficCardYn(String trafficCardYn) {
        this.trafficCardYn = trafficCardYn;
    }

    public void setOpenResUrl(String openResUrl) {
        this.openResUrl = openResUrl;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReChkPrvtInfoColusYn(String reChkPrvtInfoColusYn) {
        this.reChkPrvtInfoColusYn = reChkPrvtInfoColusYn;
    }

    public void setReChkfincTrxInfoYn(String reChkfincTrxInfoYn) {
        this.reChkfincTrxInfoYn = reChkfincTrxInfoYn;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    /**
     * Converts one server card into a card row. getIsOpenCard must be non-null because it is
     * unboxed twice. When it is true, the type label comes from IntReductionInfo.decodeXor and the
     * card number is left empty; otherwise the label comes from HomePersonMsgDataList.xorDecode
     * and the number is masked with DensityUtil.maskCardNumber.
     */
    public static CardsItemData fromHoldCard(HoldCardList card) {
        String alarmTitle;
        if (card.getIsOpenCard().booleanValue()) {
            alarmTitle = IntReductionInfo.decodeXor("");
        } else {
            alarmTitle = HomePersonMsgDataList.xorDecode("");
        }
        // Text fields go through DensityUtil.orEmpty, while the URLs, re-check flags, image URL
        // and openCardIdx are passed as received, and cardListEditUrl is always null for these
        // rows. The colour string is used twice: it is mapped to a drawable id for colorIndex and
        // is also kept as-is in color.
        CardsItemData data = new CardsItemData(alarmTitle, DensityUtil.orEmpty(card.getCardNm()), card.getIsOpenCard().booleanValue() ? "" : DensityUtil.maskCardNumber(DensityUtil.orEmpty(card.getCardNo())), DensityUtil.orEmpty(card.getUseAmt()), null, DensityUtil.orEmpty(card.getAlarmUrl()), DensityUtil.orEmpty(card.getMsg1()),
                DensityUtil.orEmpty(card.getMsg2()), getColorResource(DensityUtil.orEmpty(card.getColor())), DensityUtil.orEmpty(card.getCardTypeCd()), DensityUtil.orEmpty(card.getTrfcCardYn()), DensityUtil.orEmpty(card.getKonaCard()), card.getTrafCardUrl(), card.getDisctkUrl(), card.getCashBackUrl(), DensityUtil.orEmpty(card.getColor()), card.getActUrl(), card.getReChkPrvtInfoColusYn(), card.getReChkfincTrxInfoYn(), card.getReChkPrvtInfoColusUrl(), card.getReChkfincTrxInfoUrl(), card.getCardImgUrl(), DensityUtil.orEmpty(card.getOpenResUrl()), DensityUtil.orEmpty(card.getCurMonth()), card.getOpenCardIdx());
        return data;
    }

    /**
     * Builds keys for the numbers 1 to 25, formatting 1–9 with one pattern and 10–25 with another,
     * and maps each number i to CARD_BACKGROUNDS[i - 1]. For example, i = 12 maps to colors[11].
     * CARD_BACKGROUNDS must therefore hold at least 25 entries, and if the two patterns ever
     * produced the same key, the later put would win.
     */
    private static HashMap<String, Integer> buildColorMap() {
        int[] colors = CardItem.CARD_BACKGROUNDS;
        HashMap<String, Integer> map = new HashMap<>();
        for (int i = 1; i <= 25; i++) {
            if (i < 10) {
                map.put(String.format(IntReductionInfo.decodeXor(""), new Object[]{Integer.valueOf(i)}), Integer.valueOf(colors[i - 1]));
            } else {
                map.put(String.format(HomePersonMsgDataList.xorDecode(""), new Object[]{Integer.valueOf(i)}), Integer.valueOf(colors[i - 1]));
            }
        }
        return map;
    }

    /**
     * Looks the code up in a freshly built map on every call. Any code not among the 25 generated
     * keys, including empty or null, falls back to mybanking_cardk25_bg.
     */
    public static int getColorResource(String color) {
        HashMap<String, Integer> map = buildColorMap();
        if (map.containsKey(color)) {
            return map.get(color).intValue();
        }
        return R.drawable.mybanking_cardk25_bg;
    }

    public static CardsItemData fromTitle(String title) {
        return new CardsItemData(title);
    }

    /**
     * Returns rows in display order, and holdCardList must be non-null. Before the first card
     * only, a "msg" row is added when openCardIsEmpty is true and the stored person-message list
     * has a first entry with non-empty getMsg_simple; a title row then follows, and each card gets
     * its own row. For example, three cards with the message condition met give msg, title, card0,
     * card1, card2 (five rows), while an empty list gives no rows, not even a title.
     */
    public static ArrayList<CardsItemData> fromHoldCardList(List<HoldCardList> holdCardList, boolean openCardIsEmpty) {
        ArrayList<CardsItemData> list = new ArrayList<>();
        for (int i = 0; i < holdCardList.size(); i++) {
            if (i == 0) {
                if (!(MyBankingRetrofit.gsonPersonMsgDataList == null || !openCardIsEmpty || MyBankingRetrofit.gsonPersonMsgDataList.size() <= 0 || TextUtils.isEmpty(MyBankingRetrofit.gsonPersonMsgDataList.get(0).getMsg_simple()))) {
                    list.add(new CardsItemData("msg"));
                }
                // Only one title row is added, and its label follows the first card's open-card
                // flag; later cards of the other kind get no title of their own.
                list.add(fromTitle(holdCardList.get(i).getIsOpenCard().booleanValue() ? IntReductionInfo.decodeXor("") : HomePersonMsgDataList.xorDecode("")));
                list.add(fromHoldCard(holdCardList.get(i)));
            } else {
                list.add(fromHoldCard(holdCardList.get(i)));
            }
        }
        return list;
    }
}

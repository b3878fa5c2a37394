/*
 * Binds one card entry from a shared list into a RecyclerView row and opens web pages when the
 * row's buttons or tooltips are tapped. The owner must call setList before init, because init
 * reads the entry by position. init then stores the context and fills the binding in a fixed
 * order: background image, card-type views, tooltip layout, option text colors and the amount
 * display. Each public click method picks a URL from the card data and hands it to moveCardsUrl,
 * which starts WebActivity. Row taps reach onItemClick, which forwards them to the optional
 * external listener.
 */
package kr.co.bratavex.omb.main.mybanking.adapter.cardholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.obf.ItemClickListener;
import com.ai.obf.LinkHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;
import kr.co.bratavex.omb.databinding.ItemMybankingCardsBinding;
import kr.co.bratavex.omb.main.mybanking.model.CardsItemData;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.TextStrings;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * One instance is reused for many positions, so every view it shows or hides must be set again on
 * each bind.
 */
public class MyBankingCardViewHolder extends RecyclerView.ViewHolder implements ItemClickListener {
    private ItemMybankingCardsBinding itemBinding ;
    private Context context;
    /**
     * Shared with the adapter through setList; init reads list.get(position), so a null list or an
     * out-of-range position throws.
     */
    List<CardsItemData> list;

    public ItemClickListener listener;

    /**
     * Card color codes looked up in CardEditTxtColor; a normalized color found here selects the
     * first text color. It is built once per holder, at construction.
     */
    private String[] arryTextColorFFFFFF = {
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString("")
    };
    /**
     * Checked second in CardEditTxtColor but alone in CardArrowDrawable, so a code that is also in
     * the array above gets that array's text color and this array's arrow.
     */
    private String[] arryTextColor000000 = {
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) ""),
            FloorBannerMap.decodeXorString(""),
            TextStrings.decodeString((Object) "")
    };

    /**
     * Compared with equals against the normalized card type code; a code matching neither leaves
     * the card-type views as an earlier bind left them.
     */
    private String cardTypeCdThree = "";
    private String cardTypeCdFour = "";

    private String TrfcCardYnZero = "";

    public void setList(List<CardsItemData> list) {
        this.list = list;
    }

    public void setOnItemClicklistener(ItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The binding is created once here; setView(this) lets the layout reach this holder's public
     * click methods.
     */
    public MyBankingCardViewHolder(View itemView){
        super(itemView);
        itemBinding = ItemMybankingCardsBinding.bind(itemView);
        itemBinding.setView(this);
        itemView.setOnClickListener(new CardClickListener(this));
    }

    /**
     * The stored context is needed later for dp conversion, image loading and startActivity.
     * isBalanceVisible is unboxed in setCardsNumberVisible, so null throws.
     */
    public void init (int position, Context context, Boolean isBalanceVisible) {
        this.context = context;
        CardsItemData cardsItemData = list.get(position);

        itemBinding.setData(cardsItemData);
        setBgAccountColor(cardsItemData);
        // Codes are normalized before comparison so they match the normalized constants.
        isCardType(DensityUtil.normalizeCode(cardsItemData.getCardTypeCode()), cardsItemData);
        isEmptyCardAlarmUrl(cardsItemData.getAlarmUrl(), cardsItemData);
        setOptionFontColor(cardsItemData);
        setCardsNumberVisible(isBalanceVisible, cardsItemData);

    }

    /**
     * BC cards always show cashback; the cards button and divider appear only when the traffic
     * flag differs from TrfcCardYnZero. Kona cards show the cards button only. Both branches set
     * the name and image.
     */
    private void isCardType(String cardTypeCode, CardsItemData cardsItemData) {
        if(isCardTypeBC(cardTypeCode)) {
            // Name and number are joined with no separator between them.
            itemBinding.viewCardsName.setText(cardsItemData.cardName + cardsItemData.cardNumber);
            setCardImg(cardsItemData);
            if (isTrfcCardYnZero(DensityUtil.normalizeCode(cardsItemData.getTrafficCardYn()))) {
                itemBinding.btnCards.setVisibility(View.GONE);
                itemBinding.divide.setVisibility(View.GONE);
                itemBinding.btnCashback.setVisibility(View.VISIBLE);
            } else {
                itemBinding.btnCards.setVisibility(View.VISIBLE);
                itemBinding.viewCardsLeftOption.setText(FloorBannerMap.decodeXorString(""));
                itemBinding.divide.setVisibility(View.VISIBLE);
                itemBinding.btnCashback.setVisibility(View.VISIBLE);
            }
        } else if(isCardTypeKona(cardTypeCode)) {
            itemBinding.viewCardsName.setText(cardsItemData.cardName + cardsItemData.cardNumber);
            setCardImg(cardsItemData);
            itemBinding.btnCards.setVisibility(View.VISIBLE);
            itemBinding.viewCardsLeftOption.setText(TextStrings.decodeString((Object) ""));
            itemBinding.btnCashback.setVisibility(View.GONE);
            itemBinding.divide.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty alarmUrl hides both tooltips and pulls the card to a 0dp top margin.
     * Otherwise the msg2 check picks the tooltip style.
     */
    private void isEmptyCardAlarmUrl(String alarmUrl, CardsItemData cardsItemData) {

        // The params object is changed in place and set back, so the card view lays itself out
        // again.
        FrameLayout.LayoutParams optionParams = (FrameLayout.LayoutParams) itemBinding.cardView.getLayoutParams();

        if(!TextUtils.isEmpty(alarmUrl)) {
            isEmptyCardMsg2(cardsItemData.msg2, cardsItemData);
        } else {
            itemBinding.tooltip.setVisibility(View.GONE);
            itemBinding.tooltip2.setVisibility(View.GONE);
            optionParams.topMargin = DensityUtil.dpToPx(0.0F, context.getResources());

            itemBinding.cardView.setLayoutParams(optionParams);
        }
    }

    /**
     * With msg2 present the two-line tooltip shows msg1 and msg2 and the card moves down 41dp.
     * Example: msg1 set and msg2 empty shows the single tooltip with msg1 and a 21dp margin.
     */
    private void isEmptyCardMsg2(String msg2, CardsItemData cardsItemData) {

        FrameLayout.LayoutParams optionParams = (FrameLayout.LayoutParams) itemBinding.cardView.getLayoutParams();

        if(!TextUtils.isEmpty(msg2)) {
            itemBinding.tooltip.setVisibility(View.GONE);
            itemBinding.txtTooltip2.setText(cardsItemData.msg1);
            itemBinding.txtTooltip2Exp.setText(cardsItemData.msg2);
            itemBinding.tooltip2.setVisibility(View.VISIBLE);
            optionParams.topMargin = DensityUtil.dpToPx(41.0F, context.getResources());
            itemBinding.cardView.setLayoutParams(optionParams);
        } else {
            itemBinding.tooltip.setVisibility(View.VISIBLE);
            itemBinding.txtTooltip.setText(cardsItemData.msg1);
            itemBinding.tooltip2.setVisibility(View.GONE);
            optionParams.topMargin = DensityUtil.dpToPx(21.0F, context.getResources());
            itemBinding.cardView.setLayoutParams(optionParams);
        }
    }

    /**
     * The amount is formatted by DensityUtil.formatNumber, then by LinkHelper.formatCardNumber,
     * and stored as SPANNABLE so its spans can be changed later. When hidden, the separate
     * placeholder view is shown instead.
     */
    private void setCardsNumberVisible(Boolean isDispBalance, CardsItemData cardsItemData) {
        if(isDispBalance) {
            itemBinding.viewCardsNumber.setVisibility(View.VISIBLE);
            itemBinding.viewCardsNumber.setText(LinkHelper.formatCardNumber(context, DensityUtil.formatNumber(cardsItemData.useAmount)), TextView.BufferType.SPANNABLE);
            itemBinding.viewCardsNotNumber.setVisibility(View.GONE);
        } else {
            itemBinding.viewCardsNumber.setVisibility(View.GONE);
            itemBinding.viewCardsNotNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Memory and disk caches are both skipped, so each bind fetches the image again. A null
     * context is turned into a caught NullPointerException that is only logged, and the old image
     * stays.
     */
    private void setCardImg(CardsItemData cardsItemData) {
        try {
            if(context != null) {
                // Always load the current card image, bypassing memory and disk caches
                Glide.with(context)
                        .load(AppConfig.cardImgBaseUrl + DeviceUtil2.normalizeUrl(cardsItemData.cardImgUrl))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(itemBinding.cardsImg);
            } else {
                throw new NullPointerException(FloorBannerMap.decodeXorString(""));
            }
        } catch (NullPointerException e) {
            AppLogger.error(e.getMessage());
        }
    }

    /**
     * Both tooltips open alarmUrl as stored, without the normalizeUrl step that the button
     * handlers apply.
     */
    public void clickTooltip(CardsItemData cardsItemData) {
        moveCardsUrl(cardsItemData.alarmUrl);
    }

    public void clickTooltip2(CardsItemData cardsItemData) {
        moveCardsUrl(cardsItemData.alarmUrl);
    }

    private void setOptionFontColor(CardsItemData cardsItemData) {
        // All four option views share one color chosen by CardEditTxtColor; Color.parseColor
        // throws IllegalArgumentException if the chosen string is not a valid color.
        itemBinding.viewCardsLeftOption.setTextColor(Color.parseColor(CardEditTxtColor(DensityUtil.normalizeCode(cardsItemData.getColor()))));
        itemBinding.viewCardsLeftOption2.setTextColor(Color.parseColor(CardEditTxtColor(DensityUtil.normalizeCode(cardsItemData.getColor()))));
        // The arrow goes in the right-hand slot; zeros leave the other three sides without a
        // drawable.
        itemBinding.viewCardsLeftOption2.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                CardArrowDrawable(DensityUtil.normalizeCode(cardsItemData.getColor())),
                0
        );

        itemBinding.viewCashbackLeftOption.setTextColor(Color.parseColor(CardEditTxtColor(DensityUtil.normalizeCode(cardsItemData.getColor()))));
        itemBinding.viewCashbackLeftOption2.setTextColor(Color.parseColor(CardEditTxtColor(DensityUtil.normalizeCode(cardsItemData.getColor()))));
        itemBinding.viewCashbackLeftOption2.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                CardArrowDrawable(DensityUtil.normalizeCode(cardsItemData.getColor())),
                0
        );
    }

    /**
     * equals is called on the field, so a null argument gives false instead of throwing.
     */
    private Boolean isTrfcCardYnZero(String trafficCardYn) { return TrfcCardYnZero.equals(trafficCardYn); }

    private Boolean isCardTypeKona(String cardTypeCode) { return cardTypeCdFour.equals(cardTypeCode); }

    private Boolean isCardTypeBC(String cardTypeCode) { return cardTypeCdThree.equals(cardTypeCode); }

    /**
     * BC cards open the traffic card URL; every other type, including Kona and unmatched codes,
     * opens getDisctkUrl.
     */
    public void clickBtnCards(CardsItemData cardsItemData) {
        if(isCardTypeBC(DensityUtil.normalizeCode(cardsItemData.getCardTypeCode()))) {
            moveCardsUrl(DeviceUtil2.normalizeUrl(cardsItemData.getTrafficCardUrl()));
        } else {
            moveCardsUrl(DeviceUtil2.normalizeUrl(cardsItemData.getDisctkUrl()));
        }
    }

    public void clickBtnCashback(CardsItemData cardsItemData) {
            moveCardsUrl(DeviceUtil2.normalizeUrl(cardsItemData.getCashBackUrl()));
    }

    /**
     * prepareUrl runs after any normalizeUrl done by the caller. FLAG_ACTIVITY_SINGLE_TOP reuses
     * WebActivity if it is already on top. init must have set context first, or startActivity
     * throws.
     */
    final void moveCardsUrl(String url) {
        String CardsUrl = DeviceUtil2.prepareUrl(url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("", CardsUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        // With no listener set, row taps are ignored.
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }

    /**
     * colorIndex is used directly as a drawable resource id, so it must be a valid resource.
     */
    private void setBgAccountColor(CardsItemData cardsItemData) {
        itemBinding.bgAccoountColor.setImageResource(cardsItemData.colorIndex);
    }

    /**
     * The first array is checked before the second, and any code in neither array falls through to
     * the default color.
     */
    private String CardEditTxtColor(String color) {
        if(Arrays.asList(arryTextColorFFFFFF).contains(
                color
        )) {
            return TextStrings.decodeString((Object) "");
        } else if(Arrays.asList(arryTextColor000000).contains(
                color
        )) {
            return FloorBannerMap.decodeXorString("");
        } else {
            return TextStrings.decodeString((Object) "");
        }
    }

    /**
     * Only codes in arryTextColor000000 get ic_l_16_arrow_900; all others, including unknown
     * codes, get ic_l_16_arrow_w.
     */
    private int CardArrowDrawable(String color) {
        if(Arrays.asList(arryTextColor000000).contains(
                color
        )) {
            return R.drawable.ic_l_16_arrow_900;
        } else {
            return R.drawable.ic_l_16_arrow_w;
        }
    }
}

/*
 * Binds one card from a shared list into a RecyclerView row. bind looks up the item by position,
 * then sets the background, name and image, tooltip, text colors, amount visibility and click
 * listeners, in that order. setCards must be called before bind, because bind reads cardList. bind
 * also stores the Context that the image load, tooltip margins and web page launch use later. The
 * click listener classes receive this holder and the card, and reach its private state through the
 * static helpers. Row clicks are forwarded to the optional listener set through setListener.
 */
package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;
import kr.co.bratavex.omb.data.welboard.CompareRate;
import kr.co.bratavex.omb.databinding.ItemMybankingCardsBinding;
import kr.co.bratavex.omb.view.web.WebActivity;

public class CardViewHolder extends RecyclerView.ViewHolder implements ItemClickListener6 {


    /**
     * Labels tested by colorKeyFor; a match picks its first color string. The lookup is by list
     * membership, so order within the array does not matter.
     */
    private String[] leftOptionNamesA = {
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
    };

    /**
     * A match here gives the second color in colorKeyFor and the ic_l_16_arrow_900 icon in
     * getArrowIcon. colorKeyFor tests set A first, so a label present in both sets takes set A's
     * color but still gets this set's arrow.
     */
    private String[] leftOptionNamesB = {
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
            PasswordAuthResponse.decodeXorString(""),
            CompareRate.xorDecodeString(""),
    };

    /**
     * Compared by exact equals in isKeyA, matchesKeyB and matchesKeyC. Keys A and B choose the
     * name layout, and key C decides whether the cards button is hidden.
     */
    private String typeKeyA = "";
    private String typeKeyB = "";
    private String typeKeyC = "";

    /**
     * Row-click target; onItemClick forwards to it only when it is non-null.
     */
    public ItemClickListener6 listener;

    private ItemMybankingCardsBinding binding;
    /**
     * Supplied by setCards and shared with the listeners through getCards. bind indexes into it,
     * so it must be set and must reach the requested position.
     */
    private List<CardItem> cardList;
    /**
     * Null until the first bind. loadCardImage checks it for null, while the margin conversion and
     * openWebPage use it directly.
     */
    private Context context;


    /**
     * Picks the tooltip style by the alarm URL. When it is null or empty, the single tooltip shows
     * useAmount and the card's top margin becomes 21 converted by AppUtils.dimensionToPixels.
     * Otherwise the second tooltip shows useAmount and alarmUrl, and the margin becomes 41. Each
     * branch hides the other tooltip, so a reused row never shows both.
     */
    private void updateTooltip(String AlarmUrl, CardItem card) {
        // The params object is edited in place and set back, which makes the view apply the new
        // margin.
        FrameLayout.LayoutParams cardViewParams = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();

        if (TextUtils.isEmpty(AlarmUrl)) {
            binding.tooltip.setVisibility(View.VISIBLE);
            binding.txtTooltip.setText(card.useAmount);

            binding.tooltip2.setVisibility(View.GONE);

            cardViewParams.topMargin = AppUtils.dimensionToPixels(21.0F, context.getResources());
            binding.cardView.setLayoutParams(cardViewParams);
        } else {
            binding.tooltip.setVisibility(View.GONE);

            binding.txtTooltip2.setText(card.useAmount);
            binding.txtTooltip2Exp.setText(card.alarmUrl);
            binding.tooltip2.setVisibility(View.VISIBLE);

            cardViewParams.topMargin = AppUtils.dimensionToPixels(41.0F, context.getResources());
            binding.cardView.setLayoutParams(cardViewParams);
        }

    }

    // Shows the tooltip only when the card has a URL; otherwise hides both tooltips.
    private void showTooltip(String cardUrl, CardItem card) {
        FrameLayout.LayoutParams cardViewParams = (FrameLayout.LayoutParams) binding.cardView.getLayoutParams();

        // The card URL only decides whether a tooltip is shown; updateTooltip receives alarmUrl,
        // and that value decides which style is used.
        if (!TextUtils.isEmpty(cardUrl)) {
            updateTooltip(card.alarmUrl, card);
            return;
        }
        // Both tooltips are hidden and the margin is reset to zero, undoing any margin left by an
        // earlier item in this reused view.
        binding.tooltip.setVisibility(View.GONE);
        binding.tooltip2.setVisibility(View.GONE);
        cardViewParams.topMargin = AppUtils.dimensionToPixels(0.0F, context.getResources());
        binding.cardView.setLayoutParams(cardViewParams);
    }


    /**
     * Only keys A and B change these views. Key A shows the name, image and cashback button, and
     * adds the cards button and divider unless the URL-decoded discount URL equals key C. Key B
     * shows the name, image and cards button, and hides cashback and the divider. Any other key
     * leaves the name, image and buttons as the previous item bound to this view set them.
     */
    private void updateCardName(String key, CardItem card) {
        if (isKeyA(key)) {
            // The name is cardNumber immediately followed by cardColor, with no separator.
            binding.viewCardsName.setText(card.cardNumber + card.cardColor);
            loadCardImage(card);

            if (matchesKeyC(AppUtils.urlDecode(card.getDisctkUrl()))) {
                binding.btnCards.setVisibility(View.GONE);
                binding.divide.setVisibility(View.GONE);
                binding.btnCashback.setVisibility(View.VISIBLE);
            } else {
                binding.btnCards.setVisibility(View.VISIBLE);
                binding.viewCardsLeftOption.setText(PasswordAuthResponse.decodeXorString(""));
                binding.divide.setVisibility(View.VISIBLE);
                binding.btnCashback.setVisibility(View.VISIBLE);
            }
        } else if (matchesKeyB(key)) {
            binding.viewCardsName.setText(card.cardNumber + card.cardColor);

            loadCardImage(card);

            binding.btnCards.setVisibility(View.VISIBLE);
            binding.viewCardsLeftOption.setText(CompareRate.xorDecodeString(""));
            binding.btnCashback.setVisibility(View.GONE);
            binding.divide.setVisibility(View.GONE);
        }

    }

    /**
     * When visible, cardType is formatted by IntentReader.formatAmount and then passed through
     * AppUtils2.styleLastCharacter, and SPANNABLE keeps that styling. When hidden, the alternate
     * view is shown instead. A null Boolean throws NullPointerException when it is unboxed.
     */
    private void updateNumberVisibility(Boolean isNumberVisible, CardItem card) {

        if (isNumberVisible) {
            binding.viewCardsNumber.setVisibility(View.VISIBLE);
            binding.viewCardsNumber.setText(AppUtils2.styleLastCharacter(context, IntentReader.formatAmount(card.cardType)),
                    TextView.BufferType.SPANNABLE);
            binding.viewCardsNotNumber.setVisibility(View.GONE);
        } else {
            binding.viewCardsNumber.setVisibility(View.GONE);
            binding.viewCardsNotNumber.setVisibility(View.VISIBLE);
        }


    }

    private void applyBackground(CardItem card) {

        // colorResId is used as a drawable resource id for the background image view.
        binding.bgAccoountColor.setImageResource(card.colorResId);

    }

    /**
     * All four option labels share one color, picked by colorKeyFor from the URL-decoded msg1, and
     * both arrow labels get the icon that getArrowIcon gives for the same key. Color.parseColor
     * throws IllegalArgumentException on a string it cannot parse.
     */
    private void applyTextColors(CardItem card) {
        binding.viewCardsLeftOption.setTextColor(Color.parseColor(colorKeyFor(AppUtils.urlDecode(card.getMsg1()))));
        binding.viewCardsLeftOption2.setTextColor(Color.parseColor(colorKeyFor(AppUtils.urlDecode(card.getMsg1()))));
        binding.viewCardsLeftOption2.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                getArrowIcon(AppUtils.urlDecode(card.getMsg1())), 0);


        binding.viewCashbackLeftOption.setTextColor(Color.parseColor(colorKeyFor(AppUtils.urlDecode(card.getMsg1()))));
        binding.viewCashbackLeftOption2.setTextColor(Color.parseColor(colorKeyFor(AppUtils.urlDecode(card.getMsg1()))));
        binding.viewCashbackLeftOption2.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                getArrowIcon(AppUtils.urlDecode(card.getMsg1())), 0);
    }

    /**
     * Fetches the image from AppConfig2.baseUrl plus the URL-encoded cardTypeCd, with memory and
     * disk caching disabled, so every bind requests it again. A null context is raised as a
     * NullPointerException and only logged, so the image view keeps whatever it showed before.
     */
    private void loadCardImage(CardItem card) {
        try {
            if (context != null) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                        .load(AppConfig2.baseUrl + UrlEncoder.encode(card.cardTypeCd))
                        .skipMemoryCache(true)   // MemoryCache 를 사용하지 않겠다.
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(binding.cardsImg);
            } else {
                throw new NullPointerException(PasswordAuthResponse.decodeXorString(""));
            }
        } catch (NullPointerException npe) {
            AppLogger.logInfo(npe.getMessage());
        }
    }

    /**
     * Fresh listeners that capture the current card replace those from any item this view showed
     * before.
     */
    private void bindClicks(CardItem card) {

        binding.btnCards.setOnClickListener(new AccountClickListener(this, card));


        binding.btnCashback.setOnClickListener(new DetailClickListener(this, card));


        binding.tooltip.setOnClickListener(new SelectItemClickListener(this, card));


        binding.tooltip2.setOnClickListener(new ProductClickListener(this, card));

    }

    /**
     * The stored URL is decoded and passed to WebActivity as an extra. FLAG_ACTIVITY_SINGLE_TOP
     * reuses a WebActivity that is already at the top of the stack instead of starting another.
     */
    private void openWebPage(String guidePopupUrl) {
        String url = UrlEncoder.decode(guidePopupUrl);

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Set A is checked before set B; a key in neither set gets the fallback color string.
     */
    private String colorKeyFor(String key) {
        if (Arrays.asList(leftOptionNamesA).contains(key)) return CompareRate.xorDecodeString("");
        else if (Arrays.asList(leftOptionNamesB).contains(key)) return PasswordAuthResponse.decodeXorString("");
        else return CompareRate.xorDecodeString("");
    }

    /**
     * Only set B keys get ic_l_16_arrow_900; every other key, set A included, gets
     * ic_l_16_arrow_w.
     */
    private int getArrowIcon(String key) {
        if (Arrays.asList(leftOptionNamesB).contains(key)) return R.drawable.ic_l_16_arrow_900;
        else return R.drawable.ic_l_16_arrow_w;
    }

    private Boolean isKeyA(String key) {
        return typeKeyA.equals(key);
    }

    private Boolean matchesKeyB(String key) {
        return typeKeyB.equals(key);
    }

    private Boolean matchesKeyC(String key) {
        return typeKeyC.equals(key);
    }

    /**
     * Static bridges that let the click listener classes reach private members of a given holder.
     */
    public static Boolean hasKeyA(CardViewHolder holder, String key) {
        return holder.isKeyA(key);
    }

    public static List getCards(CardViewHolder holder) {
        return holder.cardList;
    }

    public static void startWebPage(CardViewHolder holder, String url) {
        holder.openWebPage(url);
    }

    public void setListener(ItemClickListener6 listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        // Without a listener the click is dropped.
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }

    public void bind(int position, Context context, Boolean isPat) {
        this.context = context;
        // Throws IndexOutOfBoundsException for a position past the end of the list, and
        // NullPointerException if setCards was never called.
        CardItem card = cardList.get(position);

        applyBackground(card);
        // The URL-decoded traffic card URL is the key that selects the name layout in
        // updateCardName.
        updateCardName(AppUtils.urlDecode(card.getTrafficCardUrl()),card);
        showTooltip(card.getCardUrl(), card);
        applyTextColors(card);
        updateNumberVisibility(isPat, card);
        bindClicks(card);
    }


    public CardViewHolder(View itemView) {
        super(itemView);
        // The binding and the row click handler are created once here; bind only refreshes the
        // contents.
        binding = ItemMybankingCardsBinding.bind(itemView);

        itemView.setOnClickListener(new RecyclerItemClickListener(this));
    }

    public void setCards(List<CardItem> cardList) {
        this.cardList = cardList;
    }


}

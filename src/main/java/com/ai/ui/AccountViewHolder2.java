/*
 * Binds one account card in the banking list from an AccountCard taken by position out of the list
 * given to bindList. bind hides the whole card when the shared total count from MyBankingRetrofit
 * is empty or zero. Otherwise it fills, in a fixed order, the balance area, the transfer button
 * with its optional Lottie animation, the name, number and badges, and the click listeners.
 * checked and active are derived from the account's flags. The setActive, setEnabledFlag,
 * applyState and setVisibleFlag overrides switch between the normal card and the long-press
 * transfer item.
 */
package com.ai.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.databinding.ItemMybankingBankingBinding;

public class AccountViewHolder2 extends CardItemBase {

    public FrameLayout moveHandle;
    public TextView transferButton;
    public View longPressTransferView;
    private boolean flagged = false;
    private ItemMybankingBankingBinding binding;
    /**
     * Set by bindList and indexed by bind, so bindList must run before the first bind.
     */
    private List<AccountCard> accounts;
    private ItemClickListener6 clickListener;
    /**
     * Written only by bindTransfer and read through isChecked. It can keep the value from an
     * earlier bind of a recycled holder.
     */
    private boolean checked;
    /**
     * Derived in bind from the account's auxFlag. setActive does not change it because its
     * parameter shadows this field.
     */
    private boolean active;
    private boolean expanded;
    private ImageView bankIcon;

    public AccountViewHolder2(View itemView) {
        super(itemView);
        binding = ItemMybankingBankingBinding.bind(itemView);
        transferButton = binding.icAccount.accountTransfer;
        moveHandle = binding.icAccount.accountMoveHandle;

        // The long-press container stays visible while its inner item starts invisible, so only
        // setActive or applyState reveal the item.
        longPressTransferView = itemView.findViewById(R.id.ic_long_press_transfer);
        longPressTransferView.setVisibility(View.VISIBLE);
        binding.icAccount.icLongPressTransfer.longPressTransferItem.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindList(List<AccountCard> list) {
        // Stores the list that bind reads by position.
        this.accounts = list;
    }

    /**
     * Binds this view holder to a specific position and context.
     *
     * @param position The index of the item to bind.
     * @param context The context to use for data binding.
     */
    @Override
    public void bind(int position, Context context) {
        // An empty total count hides the whole card and skips all other binding for this row.
        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt1Result)) {
            binding.accountView.setVisibility(View.GONE);
            return;
        }

        // A zero count also hides the card. Normalized text that is not an integer makes parseInt
        // throw NumberFormatException.
        if (Integer.parseInt(TextUtil.normalize(MyBankingRetrofit.gsonInqrTotcnt1Result)) == 0) {
            binding.accountView.setVisibility(View.GONE);
            return;
        }

        // get throws IndexOutOfBoundsException when position is outside the bound list.
        AccountCard accountData = accounts.get(position);
        // The comparison ignores case, unlike the equals checks on auxFlag in the bind helpers.
        active = "".equalsIgnoreCase(accountData.auxFlag);

        bindBalance(context, accountData);
        setDefaultBankImage(context, binding.icAccount.bankAccoountIcon);
        // bindTransfer must run before bindContent, because bindContent ends in bindData, which
        // copies the transfer button's current text color.
        bindTransfer(context, accountData);
        bindContent(context, accountData);
        bindClicks(context, accountData);
    }

    /**
     *    Shows or hides the dim overlay, choosing its drawable
     *    by the active state.
     */
    @Override
    public void setChecked(boolean selected) {
        // When deselected, the overlay is only hidden and keeps whatever drawable it last had.
        int desiredVisibility = View.GONE;
        if (selected) {
            desiredVisibility = View.VISIBLE;
            if (isActive()) {
                binding.icAccount.vOverlap.setBackgroundResource(R.drawable.mybanking_card_dim_disable);
            } else {
                binding.icAccount.vOverlap.setBackgroundResource(R.drawable.mybanking_card_dim);
            }
        }

        binding.icAccount.vOverlap.setVisibility(desiredVisibility);
    }

    /**
     * Shows the transfer button according to the account's withdrawal and stop flags.
     */
    private void bindTransfer(Context context, AccountCard item) {
        // INVISIBLE keeps the button's layout space, unlike GONE. When called from bind this check
        // has already passed.
        if (Integer.parseInt(TextUtil.normalize(MyBankingRetrofit.gsonInqrTotcnt1Result)) == 0) {
            binding.icAccount.accountTransfer.setVisibility(View.INVISIBLE);
            return;
        }

        if ("".equals(item.withdrawAccYn)) {
            binding.icAccount.accountTransfer.setVisibility(View.VISIBLE);
            if ("".equals(item.auxFlag)) {
                binding.icAccount.accountTransfer.setText(LoginIntegratedResponse.decode(""));
                // Alpha 80 of 255 leaves the label at about 31% opacity. parseColor throws
                // IllegalArgumentException if the looked-up value is not a valid color string.
                binding.icAccount.accountTransfer.setTextColor(ColorUtils.setAlphaComponent(Color.parseColor(AppUtils2.lookupCategory(IntentReader.urlDecode(item.getColorCode()))), 80));
                binding.rlAccountTransfer.setVisibility(View.GONE);
                // The faded label and hidden animation container mark the account as not checked.
                checked = false;
            } else {
                binding.icAccount.accountTransfer.setText(KeypadIntentFactory.decodeString(""));
                binding.icAccount.accountTransfer.setTextColor(Color.parseColor(AppUtils2.lookupCategory(IntentReader.urlDecode(item.getColorCode()))));
                // The animation is bound only on this branch, where the label uses the
                // full-opacity color.
                bindLottie(context, item);
                checked = true;
            }
        } else {
            binding.icAccount.accountTransfer.setVisibility(View.GONE);
            binding.rlAccountTransfer.setVisibility(View.GONE);
            if (!"".equals(item.auxFlag)) {
                // When auxFlag matches the marker, checked is left unchanged and keeps its
                // previous value.
                checked = false;
            }
        }
    }

    /**
     * Sets up click listeners for various views in the view holder.
     *
     * @param context The context used for some operations.
     * @param item   The current account item.
     */
    private void bindClicks(Context context, AccountCard item) {
        // New listeners are created on every bind, so each one carries the item currently shown,
        // not one from a recycled row.
        itemView.setOnClickListener(new ItemClickListener5(this, item));
        binding.icAccount.icAccountContent.accountNumberView.setOnClickListener(new ClipboardCopyListener(this, item, context));
        binding.icAccount.accountTransfer.setOnClickListener(new TransferClickListener(this, item, context));

        binding.icAccount.bgAccoountWhiteColor.setOnClickListener(v -> {
            String stopYn = item.getTrnfStopYn2();
            String url = item.getSecondaryActUrl();
            // The third argument is true only when the account's stop flag equals the marker
            // value.
            AppUtils2.openWebPage(itemView.getContext(), url, "".equals(stopYn));
        });
    }

    /**
     * Binds the Lottie animation based on the account item.
     */
    private void bindLottie(Context context, AccountCard item) {
        // With a URL, the container and the view are shown and the animation is fetched remotely.
        // Load errors are only logged through the failure listener.
        if (!TextUtils.isEmpty(item.getLotiImg2())) {
            binding.rlAccountTransfer.setVisibility(View.VISIBLE);
            binding.lottieAccountTransferBanking.setVisibility(View.VISIBLE);
            binding.lottieAccountTransferBanking.setFailureListener(error ->
                    AppLogger.logInfo(KeypadIntentFactory.decodeString("") + error.getMessage()));

            binding.lottieAccountTransferBanking.setAnimationFromUrl(item.getLotiImg2());
            binding.lottieAccountTransferBanking.resumeAnimation();
        } else {
            // Without a URL, the whole container is hidden.
            binding.rlAccountTransfer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the balance, the hidden-balance view or the stop notice for the account.
     */
    private void bindBalance(Context context, AccountCard item) {
        // Every branch sets all three views, so exactly one of balance, hidden-balance and stop
        // notice is visible.
        if (isBalanceVisible()) {
            // A matching auxFlag shows the stop notice whether or not balances are visible.
            if ("".equals(item.auxFlag)) {
                binding.icAccount.icAccountContent.accountTrnfstop.setVisibility(View.VISIBLE);
                binding.icAccount.icAccountContent.accountMoneyView.setVisibility(View.GONE);
                binding.icAccount.icAccountContent.accountMoneyNotView.setVisibility(View.GONE);
            } else {
                // The styled text is kept with a SPANNABLE buffer so the spans from
                // styleLastCharacter survive.
                CharSequence styledAmount = AppUtils2.styleLastCharacter(context, item.balance);
                binding.icAccount.icAccountContent.accountMoneyView.setText(styledAmount, TextView.BufferType.SPANNABLE);
                binding.icAccount.icAccountContent.accountMoneyView.setVisibility(View.VISIBLE);
                binding.icAccount.icAccountContent.accountMoneyNotView.setVisibility(View.GONE);
                binding.icAccount.icAccountContent.accountTrnfstop.setVisibility(View.GONE);
            }
        } else {
            if ("".equals(item.auxFlag)) {
                binding.icAccount.icAccountContent.accountTrnfstop.setVisibility(View.VISIBLE);
                binding.icAccount.icAccountContent.accountMoneyView.setVisibility(View.GONE);
                binding.icAccount.icAccountContent.accountMoneyNotView.setVisibility(View.GONE);
            } else {
                binding.icAccount.icAccountContent.accountMoneyView.setVisibility(View.GONE);
                binding.icAccount.icAccountContent.accountMoneyNotView.setVisibility(View.VISIBLE);
                binding.icAccount.icAccountContent.accountTrnfstop.setVisibility(View.GONE);
            }
        }
    }

    private void bindPlaceholder(Context context, AccountCard accountData) {
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public View getContentView() {
        return binding.mybankingAccountView;
    }

    /**
     * Inverted flag: visible=true hides the content views and the long-press item, and
     * visible=false shows both. The margins are reset from dimension resources either way.
     */
    @Override
    public void setVisibleFlag(boolean visible) {
        setEnabledFlag(!visible);
        setActive(!visible);

        int mLeft = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_left);
        int mTop = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_top);
        int mRight = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_right);
        int mBottom = AppUtils2.getPixelSize(itemView.getContext(), R.dimen.mybanking_account_item_padding_bottom);

        // The cast requires the item view's layout params to be FrameLayout.LayoutParams,
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemView.getLayoutParams();
        lp.setMargins(mLeft, mTop, mRight, mBottom);
    }

    /**
     * enabled=true hides the card content and shows the long-press item. enabled=false does the
     * reverse.
     */
    @Override
    public void applyState(boolean enabled) {
        setEnabledFlag(!enabled);
        setActive(enabled);
    }

    @Override
    public void setActive(boolean active) {
        // Only the long-press item follows the argument. The shadow and the animation container
        // are always hidden.
        int tempActive = active ? View.VISIBLE : View.GONE;

        binding.icAccount.bgShadowColor.setVisibility(View.GONE);
        binding.icAccount.icLongPressTransfer.longPressTransferItem.setVisibility(tempActive);
        binding.rlAccountTransfer.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the account card's content views.
     *
     * @param enabled
     */
    @Override
    public void setEnabledFlag(boolean enabled) {
        int viewVisibility = View.GONE;
        if (enabled) {
            viewVisibility = View.VISIBLE;
        }
        // The transfer button is toggled as well, which overrides what bindTransfer chose until
        // the next bind.
        binding.icAccount.bgAccoountColor.setVisibility(viewVisibility);
        binding.icAccount.bgAccoountWhiteColor.setVisibility(viewVisibility);
        binding.icAccount.bankAccoountIcon.setVisibility(viewVisibility);
        binding.icAccount.accountTransfer.setVisibility(viewVisibility);
        binding.icAccount.icAccountContent.accountContent.setVisibility(viewVisibility);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void bindData(String name, String accountNumber, int bankResId) {
        // The name and number take the transfer button's current text color, so the button must
        // already be colored.
        binding.icAccount.icLongPressTransfer.longPressTransferNameView.setText(name);
        binding.icAccount.icLongPressTransfer.longPressTransferNumberView.setText(accountNumber);
        binding.icAccount.icLongPressTransfer.longPressTransferNameView.setTextColor(binding.icAccount.accountTransfer.getCurrentTextColor());
        binding.icAccount.icLongPressTransfer.longPressTransferNumberView.setTextColor(binding.icAccount.accountTransfer.getCurrentTextColor());
        binding.icAccount.icLongPressTransfer.longPressTransferBankIcon.setImageResource(bankResId);
    }

    /**
     * Stored for other classes, which read it through the static getClickListener.
     */
    public void setClickListener(ItemClickListener6 listener) {
        this.clickListener = listener;
    }

    /**
     * Returns the click listener of the given holder.
     * @return The clickListener object.
     */
    public static ItemClickListener6 getClickListener(AccountViewHolder2 holder) {
        // The static accessors let listener classes in this package reach private state.
        return holder.clickListener;
    }

    /**
     * Returns the binding object.
     * @return The data binding object.
     */
    public static ItemMybankingBankingBinding getBinding(AccountViewHolder2 holder) {
        return holder.binding;
    }

    private void bindContent(Context context, AccountCard accountData) {
        // The cast assumes accountView sits in a FrameLayout. The params are changed and then
        // reapplied below.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.accountView.getLayoutParams();
        binding.icAccount.bgAccoountColor.setImageResource(accountData.colorRes);
        binding.icAccount.icLongPressTransfer.longPressTransferBg.setImageResource(accountData.colorRes);

        // SRC_IN keeps each triangle's shape and replaces its pixels with the card background
        // color.
        binding.icAccount.icLongPressTransfer.longPressTransferUpTriangle.setColorFilter(ContextCompat.getColor(context, AppUtils2.getCardBackgroundColor(accountData.colorCode)), PorterDuff.Mode.SRC_IN);
        binding.icAccount.icLongPressTransfer.longPressTransferDownTriangle.setColorFilter(ContextCompat.getColor(context, AppUtils2.getCardBackgroundColor(accountData.colorCode)), PorterDuff.Mode.SRC_IN);
        // Without aux text the tooltip is hidden and the card has no top margin. With it, the card
        // moves down by 21.0F converted to pixels to make room.
        if (TextUtils.isEmpty(accountData.auxText)) {
            binding.tooltip.setVisibility(View.GONE);
            lp.topMargin = IntentReader.dimensionToPixels(0.0F, context.getResources());
            binding.accountView.setLayoutParams(lp);
        } else {
            binding.tooltip.setVisibility(View.VISIBLE);
            // parseColor is not used here. The text is the formatted aux amount followed by a
            // decoded suffix.
            binding.txtTooltip.setText(IntentReader.formatAmount(accountData.auxText) + LoginIntegratedResponse.decode(""));
            lp.topMargin = IntentReader.dimensionToPixels(21.0F, context.getResources());
            binding.accountView.setLayoutParams(lp);
        }

        if ("".equals(accountData.auxFlag)) {
            // The account nickname is preferred. The product name is the fallback when the
            // nickname is empty or null.
            if (TextUtils.isEmpty(accountData.accNm)) {
                binding.icAccount.icAccountContent.accountNameView.setText(accountData.productName);
            } else {
                binding.icAccount.icAccountContent.accountNameView.setText(accountData.accNm);
            }
            // The name color set here is overwritten further down, where auxFlag is checked again.
            binding.icAccount.icAccountContent.accountNameView.setTextColor(Color.parseColor(KeypadIntentFactory.decodeString("")));
        } else {
            if (TextUtils.isEmpty(accountData.accNm)) {
                binding.icAccount.icAccountContent.accountNameView.setText(accountData.productName);
            } else {
                binding.icAccount.icAccountContent.accountNameView.setText(accountData.accNm);
            }
            binding.icAccount.icAccountContent.accountNameView.setTextColor(Color.BLACK);
        }

        // The minus badge appears only when tertiaryUrl equals the marker. Its border and text use
        // the card's converted color.
        if ("".equals(accountData.tertiaryUrl)) {
            // The cast requires the badge background to be a GradientDrawable. The stroke is 1.0F
            // converted to pixels wide.
            binding.icAccount.icAccountContent.accountMinus.setVisibility(View.VISIBLE);
            ((GradientDrawable) binding.icAccount.icAccountContent.accountMinus.getBackground()).setStroke(IntentReader.dimensionToPixels(1.0F, context.getResources()), Color.parseColor(AppUtils2.convertCode(IntentReader.urlDecode(accountData.colorCode))));
            binding.icAccount.icAccountContent.accountMinus.setTextColor(Color.parseColor(AppUtils2.convertCode(IntentReader.urlDecode(accountData.colorCode))));
        } else {
            binding.icAccount.icAccountContent.accountMinus.setVisibility(View.GONE);
        }

        // The limit badge follows the same styling and is shown only when the primary code equals
        // a decoded constant.
        if (LoginIntegratedResponse.decode("").equals(accountData.getPrimDcd2())) {
            binding.icAccount.icAccountContent.accountLimit.setVisibility(View.VISIBLE);
            ((GradientDrawable) binding.icAccount.icAccountContent.accountLimit.getBackground()).setStroke(IntentReader.dimensionToPixels(1.0F, context.getResources()), Color.parseColor(AppUtils2.convertCode(IntentReader.urlDecode(accountData.colorCode))));
            binding.icAccount.icAccountContent.accountLimit.setTextColor(Color.parseColor(AppUtils2.convertCode(IntentReader.urlDecode(accountData.colorCode))));
        } else {
            binding.icAccount.icAccountContent.accountLimit.setVisibility(View.GONE);
        }

        // An 11-digit lifetime number replaces the formatted account number and enables sharing
        String displayString = accountData.accNoFmt;
        String rawAccountNumber = accountData.getLftmAccNo2();
        // Reset on every bind so a recycled row never keeps a share button from another account.
        binding.icAccount.icAccountContent.ivShare.setVisibility(View.INVISIBLE);
        // For example, "12345678901" splits into "123", "4567" and "8901". These are joined with
        // decoded separators and a decoded prefix, and the share button is shown.
        if (rawAccountNumber != null && rawAccountNumber.trim().length() == 11) {
            String firstPart = rawAccountNumber.substring(0, 3);
            String secondPart = rawAccountNumber.substring(3, 7);
            String thirdPart = rawAccountNumber.substring(7);
            displayString = firstPart + KeypadIntentFactory.decodeString("") + secondPart + LoginIntegratedResponse.decode("") + thirdPart;
            displayString = KeypadIntentFactory.decodeString("") + displayString;
            binding.icAccount.icAccountContent.ivShare.setVisibility(View.VISIBLE);
            binding.icAccount.icAccountContent.ivShare.setOnClickListener(new ShareAccountClickListener(this, accountData, context));
        }

        SpannableString underlinedNumber = new SpannableString(displayString);
        // The underline covers the whole account number, formatted or not.
        underlinedNumber.setSpan(new UnderlineSpan(), 0, displayString.length(), 0);

        // Both branches show the same number. Only the name color differs, and this is the final
        // name color.
        if ("".equals(accountData.auxFlag)) {
            binding.icAccount.icAccountContent.accountNumberView.setText(underlinedNumber);
            binding.icAccount.icAccountContent.accountNameView.setTextColor(Color.parseColor(LoginIntegratedResponse.decode("")));
        } else {
            binding.icAccount.icAccountContent.accountNumberView.setText(underlinedNumber);
            binding.icAccount.icAccountContent.accountNameView.setTextColor(Color.BLACK);
        }

        // The long-press item receives the same name fallback and display number, with a fixed
        // bank icon.
        String bankName = TextUtils.isEmpty(accountData.accNm) ? accountData.productName : accountData.accNm;
        bindData(bankName, displayString, R.drawable.mybank_bank_066);
    }
}

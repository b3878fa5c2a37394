/*
 * Binds the item_mybanking_cards_open_banking layout, holding its ConstraintLayout root and eleven
 * typed child views. The inflate overloads create the view tree and pass it to bind, and bind can
 * also be called on an already inflated tree. It looks up each ID in turn and, at the first one
 * absent, stops and throws naming it. Otherwise it returns a binding whose view fields are all
 * non-null.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kr.co.bratavex.omb.R;

public final class ItemMybankingCardsOpenBankingBinding implements ViewBinding {
    /**
     * card_view is a LinearLayout here, while ItemMybankingCardsBinding casts the same ID name to
     * LinearLayoutCompat, so each class matches only its own layout's declared types.
     */
    public final LinearLayout cardView;
    public final AppCompatImageView ivOpenBankingImg;
    public final ImageView ivOpenBankingWaitImageView;
    public final LinearLayoutCompat llCardView;
    /**
     * llic_account is a FrameLayout here but is cast to LinearLayout in
     * ItemMybankingBankingBinding, so a view cannot be bound by one class using the other's
     * expectations.
     */
    public final FrameLayout llicAccount;
    public final RelativeLayout rlCardsNumber;
    public final RelativeLayout rlCardsNumberAmount;
    private final ConstraintLayout rootView;
    public final MaterialTextView viewCardsName;
    public final MaterialTextView viewCardsNotNumber;
    public final MaterialTextView viewCardsNumber;
    public final MaterialTextView viewMonthsName;

    /**
     * bind passes arguments positionally in this order. The two RelativeLayout parameters and the
     * four MaterialTextView parameters could be swapped without any compile error, misassigning
     * fields.
     */
    private ItemMybankingCardsOpenBankingBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, AppCompatImageView appCompatImageView, ImageView imageView, LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        this.rootView = constraintLayout;
        this.cardView = linearLayout;
        this.ivOpenBankingImg = appCompatImageView;
        this.ivOpenBankingWaitImageView = imageView;
        this.llCardView = linearLayoutCompat;
        this.llicAccount = frameLayout;
        this.rlCardsNumber = relativeLayout;
        this.rlCardsNumberAmount = relativeLayout2;
        this.viewCardsName = materialTextView;
        this.viewCardsNotNumber = materialTextView2;
        this.viewCardsNumber = materialTextView3;
        this.viewMonthsName = materialTextView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the parent is never used on this
     * path.
     */
    public static ItemMybankingCardsOpenBankingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMybankingCardsOpenBankingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The false flag keeps the returned view the layout's own root, which bind then casts to
        // ConstraintLayout. A supplied parent only contributes layout params.
        View inflate = layoutInflater.inflate(R.layout.item_mybanking_cards_open_banking, viewGroup, false);
        // A true flag requires a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMybankingCardsOpenBankingBinding bind(View view) {
        // Each step records its ID in missingId before the lookup. For example, with card_view
        // through ll_card_view present and llic_account absent, the chain ends after five lookups
        // and the message names llic_account.
        int missingId = R.id.card_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_view);
        if (linearLayout != null) {
            missingId = R.id.iv_open_banking_img;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_open_banking_img);
            if (appCompatImageView != null) {
                missingId = R.id.iv_open_banking_wait_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_open_banking_wait_image_view);
                if (imageView != null) {
                    missingId = R.id.ll_card_view;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_card_view);
                    if (linearLayoutCompat != null) {
                        missingId = R.id.llic_account;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.llic_account);
                        if (frameLayout != null) {
                            missingId = R.id.rl_cards_number;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cards_number);
                            if (relativeLayout != null) {
                                missingId = R.id.rl_cards_number_amount;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_cards_number_amount);
                                if (relativeLayout2 != null) {
                                    missingId = R.id.view_cards_name;
                                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_name);
                                    if (materialTextView != null) {
                                        missingId = R.id.view_cards_not_number;
                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_not_number);
                                        if (materialTextView2 != null) {
                                            missingId = R.id.view_cards_number;
                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_number);
                                            if (materialTextView3 != null) {
                                                missingId = R.id.view_months_name;
                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_months_name);
                                                if (materialTextView4 != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root cast throws ClassCastException if bind
                                                    // was given a view that is not a ConstraintLayout.
                                                    return new ItemMybankingCardsOpenBankingBinding((ConstraintLayout) view, linearLayout, appCompatImageView, imageView, linearLayoutCompat, frameLayout, relativeLayout, relativeLayout2, materialTextView, materialTextView2, materialTextView3, materialTextView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the integer missingId back to its resource name, so the exception
        // identifies the absent view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

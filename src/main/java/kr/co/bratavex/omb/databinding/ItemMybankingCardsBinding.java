/*
 * Binds the item_mybanking_cards layout: a ConstraintLayout root plus eighteen child views, namely
 * two image views, five LinearLayoutCompat containers, one plain View and ten MaterialTextViews.
 * Both inflate overloads funnel into bind, which is also the entry point for a view tree inflated
 * elsewhere. bind resolves every ID in a fixed order and constructs the binding only when all
 * eighteen are found, so every public field of a built instance is non-null. The first lookup that
 * returns null stops the chain, and the method throws with that view's resource name.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kr.co.bratavex.omb.R;

public final class ItemMybankingCardsBinding implements ViewBinding {
    /**
     * bg_accoount_color is cast to a plain ImageView while cards_img is cast to
     * AppCompatImageView. The layout must declare compatible types for both casts in bind to
     * succeed.
     */
    public final ImageView bgAccoountColor;
    public final LinearLayoutCompat btnCards;
    public final LinearLayoutCompat btnCashback;
    public final LinearLayoutCompat cardView;
    public final AppCompatImageView cardsImg;
    /**
     * Typed only as View, so any widget carrying the divide ID satisfies the lookup; bind applies
     * no cast to it.
     */
    public final View divide;
    public final LinearLayoutCompat tooltip;
    public final LinearLayoutCompat tooltip2;
    public final MaterialTextView txtTooltip;
    public final MaterialTextView txtTooltip2;
    public final MaterialTextView txtTooltip2Exp;
    public final MaterialTextView viewCardsLeftOption;
    public final MaterialTextView viewCardsLeftOption2;
    public final MaterialTextView viewCardsName;
    public final MaterialTextView viewCardsNotNumber;
    public final MaterialTextView viewCardsNumber;
    public final MaterialTextView viewCashbackLeftOption;
    public final MaterialTextView viewCashbackLeftOption2;
    /**
     * Private and exposed only through getRoot; it is the very view handed to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order: rootView comes first here although it
     * is declared last. bind must pass arguments in exactly this sequence. The ten trailing
     * MaterialTextView parameters look interchangeable to the compiler, so a misordered argument
     * in bind would silently put a view into the wrong field.
     */
    private ItemMybankingCardsBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, AppCompatImageView appCompatImageView, View view, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10) {
        this.rootView = constraintLayout;
        this.bgAccoountColor = imageView;
        this.btnCards = linearLayoutCompat;
        this.btnCashback = linearLayoutCompat2;
        this.cardView = linearLayoutCompat3;
        this.cardsImg = appCompatImageView;
        this.divide = view;
        this.tooltip = linearLayoutCompat4;
        this.tooltip2 = linearLayoutCompat5;
        this.txtTooltip = materialTextView;
        this.txtTooltip2 = materialTextView2;
        this.txtTooltip2Exp = materialTextView3;
        this.viewCardsLeftOption = materialTextView4;
        this.viewCardsLeftOption2 = materialTextView5;
        this.viewCardsName = materialTextView6;
        this.viewCardsNotNumber = materialTextView7;
        this.viewCardsNumber = materialTextView8;
        this.viewCashbackLeftOption = materialTextView9;
        this.viewCashbackLeftOption2 = materialTextView10;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attaching. The root then carries no
     * parent-derived layout params, and viewGroup is never dereferenced on this path.
     */
    public static ItemMybankingCardsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMybankingCardsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches, even when attachToParent is true, so the returned view is the
        // layout root that bind needs. viewGroup only supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.item_mybanking_cards, viewGroup, false);
        // Attaching is done by hand after inflation. With attachToParent true, a null viewGroup
        // throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMybankingCardsBinding bind(View view) {
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // throw at the end reports exactly that ID. For example, if the first eight views resolve
        // but txt_tooltip does not, missingId was last set to txt_tooltip and the later nine IDs
        // are never checked.
        int missingId = R.id.bg_accoount_color;
        // findChildViewById searches below the given view and returns null when nothing matches.
        // The cast also assumes that the match is an ImageView or a subtype; otherwise
        // ClassCastException escapes instead of the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bg_accoount_color);
        if (imageView != null) {
            missingId = R.id.btn_cards;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.btn_cards);
            if (linearLayoutCompat != null) {
                missingId = R.id.btn_cashback;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.btn_cashback);
                if (linearLayoutCompat2 != null) {
                    missingId = R.id.card_view;
                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.card_view);
                    if (linearLayoutCompat3 != null) {
                        missingId = R.id.cards_img;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cards_img);
                        if (appCompatImageView != null) {
                            missingId = R.id.divide;
                            // No cast here, so for divide only its presence is checked.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.divide);
                            if (findChildViewById != null) {
                                missingId = R.id.tooltip;
                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.tooltip);
                                if (linearLayoutCompat4 != null) {
                                    missingId = R.id.tooltip2;
                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.tooltip2);
                                    if (linearLayoutCompat5 != null) {
                                        missingId = R.id.txt_tooltip;
                                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txt_tooltip);
                                        if (materialTextView != null) {
                                            missingId = R.id.txt_tooltip2;
                                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txt_tooltip2);
                                            if (materialTextView2 != null) {
                                                missingId = R.id.txt_tooltip2_exp;
                                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txt_tooltip2_exp);
                                                if (materialTextView3 != null) {
                                                    missingId = R.id.view_cards_left_option;
                                                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_left_option);
                                                    if (materialTextView4 != null) {
                                                        missingId = R.id.view_cards_left_option2;
                                                        MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_left_option2);
                                                        if (materialTextView5 != null) {
                                                            missingId = R.id.view_cards_name;
                                                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_name);
                                                            if (materialTextView6 != null) {
                                                                missingId = R.id.view_cards_not_number;
                                                                MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_not_number);
                                                                if (materialTextView7 != null) {
                                                                    missingId = R.id.view_cards_number;
                                                                    MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cards_number);
                                                                    if (materialTextView8 != null) {
                                                                        missingId = R.id.view_cashback_left_option;
                                                                        MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cashback_left_option);
                                                                        if (materialTextView9 != null) {
                                                                            missingId = R.id.view_cashback_left_option2;
                                                                            MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_cashback_left_option2);
                                                                            if (materialTextView10 != null) {
                                                                                // Reached only with all eighteen views non-null. The
                                                                                // root is cast to ConstraintLayout, so bind must
                                                                                // receive the layout's own root view and not a
                                                                                // container around it or a child of it.
                                                                                return new ItemMybankingCardsBinding((ConstraintLayout) view, imageView, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, appCompatImageView, findChildViewById, linearLayoutCompat4, linearLayoutCompat5, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, materialTextView10);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through the nesting to here. getResourceName converts
        // missingId into a name in package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

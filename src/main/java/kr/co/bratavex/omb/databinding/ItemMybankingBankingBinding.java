/*
 * Wraps an inflated item_mybanking_banking layout and holds typed references to its
 * ConstraintLayout root and eleven child views, one of them wrapped in its own nested binding.
 * Both inflate overloads end in bind, and bind can also be called directly on a view tree that
 * already exists. bind looks up every child by ID and builds the object only when all of them are
 * present, so a constructed instance never has a null view field. Otherwise it throws, naming the
 * first ID it could not find.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

public final class ItemMybankingBankingBinding implements ViewBinding {
    public final RelativeLayout accountView;
    /**
     * Holds the binding that LayoutMybankingAccountBinding.bind builds from the ic_account child,
     * not the raw view, so that child's inner views are reached through it.
     */
    public final LayoutMybankingAccountBinding icAccount;
    public final LinearLayout llicAccount;
    public final LottieAnimationView lottieAccountTransferBanking;
    public final LottieAnimationView lottieAccountTransferOpen;
    public final FrameLayout mybankingAccountView;
    public final View redDot;
    public final RelativeLayout rlAccountTransfer;
    /**
     * Private and reachable only through getRoot; it is the same view object that bind received,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout tooltip;
    public final TextView txtAccountTransfer;
    public final TextView txtTooltip;

    /**
     * Arguments are positional and must follow the order bind passes them in. Several parameters
     * share a type (two RelativeLayouts, two LinearLayouts, two LottieAnimationViews, two
     * TextViews), so swapping a pair would still compile but would wire the wrong views.
     */
    private ItemMybankingBankingBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, LayoutMybankingAccountBinding layoutMybankingAccountBinding, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, FrameLayout frameLayout, View view, RelativeLayout relativeLayout2, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.accountView = relativeLayout;
        this.icAccount = layoutMybankingAccountBinding;
        this.llicAccount = linearLayout;
        this.lottieAccountTransferBanking = lottieAnimationView;
        this.lottieAccountTransferOpen = lottieAnimationView2;
        this.mybankingAccountView = frameLayout;
        this.redDot = view;
        this.rlAccountTransfer = relativeLayout2;
        this.tooltip = linearLayout2;
        this.txtAccountTransfer = textView;
        this.txtTooltip = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMybankingBankingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMybankingBankingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view, so the returned view is the
        // layout root that bind needs. Any parent given only supplies layout params during
        // inflation.
        View inflate = layoutInflater.inflate(R.layout.item_mybanking_banking, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMybankingBankingBinding bind(View view) {
        // missingId is set to each ID just before its lookup, so on failure it holds the first ID
        // that came back null. For example, if account_view is found but ic_account is not, the
        // nesting exits with missingId equal to ic_account.
        int missingId = R.id.account_view;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.account_view);
        if (relativeLayout != null) {
            missingId = R.id.ic_account;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.ic_account);
            if (findChildViewById != null) {
                // The nested binding is built before llic_account is looked up, so an exception
                // from that bind surfaces ahead of any later missing-view check.
                LayoutMybankingAccountBinding bind = LayoutMybankingAccountBinding.bind(findChildViewById);
                missingId = R.id.llic_account;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llic_account);
                if (linearLayout != null) {
                    missingId = R.id.lottie_account_transfer_banking;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_account_transfer_banking);
                    if (lottieAnimationView != null) {
                        missingId = R.id.lottie_account_transfer_open;
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_account_transfer_open);
                        if (lottieAnimationView2 != null) {
                            missingId = R.id.mybanking_account_view;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mybanking_account_view);
                            if (frameLayout != null) {
                                missingId = R.id.red_dot;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.red_dot);
                                if (findChildViewById2 != null) {
                                    missingId = R.id.rl_account_transfer;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_account_transfer);
                                    if (relativeLayout2 != null) {
                                        missingId = R.id.tooltip;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tooltip);
                                        if (linearLayout2 != null) {
                                            missingId = R.id.txt_account_transfer;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_account_transfer);
                                            if (textView != null) {
                                                missingId = R.id.txt_tooltip;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txt_tooltip);
                                                if (textView2 != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root cast means a view that is not a
                                                    // ConstraintLayout raises ClassCastException rather
                                                    // than the missing-view error.
                                                    return new ItemMybankingBankingBinding((ConstraintLayout) view, relativeLayout, bind, linearLayout, lottieAnimationView, lottieAnimationView2, frameLayout, findChildViewById2, relativeLayout2, linearLayout2, textView, textView2);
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
        // getResourceName turns the stored integer ID into its resource name, so the message says
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

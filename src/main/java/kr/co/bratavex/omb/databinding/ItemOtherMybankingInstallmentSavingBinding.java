/*
 * Wraps an inflated installment-savings item layout, looking up its child views once so callers
 * use typed fields instead of repeated findViewById calls. Either inflate method builds the view
 * hierarchy and hands it to bind. Bind resolves every required ID, wraps the two included
 * sub-layouts in their own binding classes, and creates the instance through the private
 * constructor. The root must be a ConstraintLayout, and it is exposed twice: through getRoot and
 * as installmentSavingsView. If the layout lacks any listed ID, bind throws instead of returning a
 * partial binding.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class ItemOtherMybankingInstallmentSavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout accountView;

  @NonNull
  public final ImageView bankSavingsIcon;

  @NonNull
  public final ImageView bgSavingsColor;

  @NonNull
  public final ImageView bgSavingsWhiteColor;

  @NonNull
  public final ImageView bgShadowColor;

  @NonNull
  public final LayoutMybankingInstallmentContentBinding icInstallmentContent;

  @NonNull
  public final LayoutMybankingLongPressTransferBinding icLongPressTransfer;

  @NonNull
  public final ConstraintLayout installmentSavingsView;

  @NonNull
  public final LinearLayout llSavingBottomLayout;

  @NonNull
  public final FrameLayout llicAccount;

  @NonNull
  public final LinearLayout savingsView;

  @NonNull
  public final View vOverlap;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemOtherMybankingInstallmentSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout accountView, @NonNull ImageView bankSavingsIcon,
      @NonNull ImageView bgSavingsColor, @NonNull ImageView bgSavingsWhiteColor,
      @NonNull ImageView bgShadowColor,
      @NonNull LayoutMybankingInstallmentContentBinding icInstallmentContent,
      @NonNull LayoutMybankingLongPressTransferBinding icLongPressTransfer,
      @NonNull ConstraintLayout installmentSavingsView,
      @NonNull LinearLayout llSavingBottomLayout, @NonNull FrameLayout llicAccount,
      @NonNull LinearLayout savingsView, @NonNull View vOverlap) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.bankSavingsIcon = bankSavingsIcon;
    this.bgSavingsColor = bgSavingsColor;
    this.bgSavingsWhiteColor = bgSavingsWhiteColor;
    this.bgShadowColor = bgShadowColor;
    this.icInstallmentContent = icInstallmentContent;
    this.icLongPressTransfer = icLongPressTransfer;
    this.installmentSavingsView = installmentSavingsView;
    this.llSavingBottomLayout = llSavingBottomLayout;
    this.llicAccount = llicAccount;
    this.savingsView = savingsView;
    this.vOverlap = vOverlap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherMybankingInstallmentSavingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMybankingInstallmentSavingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_other_mybanking_installment_saving, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMybankingInstallmentSavingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    // A break leaves this block, skips the return and falls through to the exception below;
    // reaching the end of the block means every view was found.
    missingId: {
      id = R.id.account_view;
      RelativeLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.bank_savings_icon;
      ImageView bankSavingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankSavingsIcon == null) {
        break missingId;
      }

      id = R.id.bg_savings_color;
      ImageView bgSavingsColor = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsColor == null) {
        break missingId;
      }

      id = R.id.bg_savings_white_color;
      ImageView bgSavingsWhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsWhiteColor == null) {
        break missingId;
      }

      id = R.id.bg_shadow_color;
      ImageView bgShadowColor = ViewBindings.findChildViewById(rootView, id);
      if (bgShadowColor == null) {
        break missingId;
      }

      id = R.id.ic_installment_content;
      View icInstallmentContent = ViewBindings.findChildViewById(rootView, id);
      if (icInstallmentContent == null) {
        break missingId;
      }
      // Only reached once the include was found, so the nested binding always receives a non-null
      // view.
      LayoutMybankingInstallmentContentBinding binding_icInstallmentContent = LayoutMybankingInstallmentContentBinding.bind(icInstallmentContent);

      id = R.id.ic_long_press_transfer;
      View icLongPressTransfer = ViewBindings.findChildViewById(rootView, id);
      if (icLongPressTransfer == null) {
        break missingId;
      }
      LayoutMybankingLongPressTransferBinding binding_icLongPressTransfer = LayoutMybankingLongPressTransferBinding.bind(icLongPressTransfer);

      // No lookup here: the root itself plays this role, so the cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout installmentSavingsView = (ConstraintLayout) rootView;

      id = R.id.ll_saving_bottom_layout;
      LinearLayout llSavingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSavingBottomLayout == null) {
        break missingId;
      }

      id = R.id.llic_account;
      FrameLayout llicAccount = ViewBindings.findChildViewById(rootView, id);
      if (llicAccount == null) {
        break missingId;
      }

      id = R.id.savings_view;
      LinearLayout savingsView = ViewBindings.findChildViewById(rootView, id);
      if (savingsView == null) {
        break missingId;
      }

      id = R.id.v_overlap;
      View vOverlap = ViewBindings.findChildViewById(rootView, id);
      if (vOverlap == null) {
        break missingId;
      }

      return new ItemOtherMybankingInstallmentSavingBinding((ConstraintLayout) rootView,
          accountView, bankSavingsIcon, bgSavingsColor, bgSavingsWhiteColor, bgShadowColor,
          binding_icInstallmentContent, binding_icLongPressTransfer, installmentSavingsView,
          llSavingBottomLayout, llicAccount, savingsView, vOverlap);
    }
    // Turns the numeric ID into its resource name, so a missing v_overlap is reported by name
    // rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

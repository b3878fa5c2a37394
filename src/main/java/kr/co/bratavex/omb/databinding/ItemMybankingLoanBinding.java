/*
 * Binds the loan list item layout into typed, non-null references to its child views. inflate
 * creates the view tree and passes it to bind. bind looks up each of the eighteen required
 * children by id in a fixed order and stops at the first missing one. It then throws with that
 * view's resource name, or else builds the instance through the private constructor. This layout
 * has no included sub-layouts, so every field refers to a widget directly under the root's view
 * tree.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kr.co.bratavex.omb.R;

/**
 * Callers get instances only from inflate or bind, and the fields stay fixed for the life of the
 * instance.
 */
public final class ItemMybankingLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgAccoountColor;

  @NonNull
  public final ImageView bgLimitloanynImg;

  @NonNull
  public final MaterialTextView bgLimitloanynTxt;

  @NonNull
  public final MaterialTextView btnElect;

  @NonNull
  public final MaterialTextView btnEmit;

  @NonNull
  public final MaterialTextView btnLimit;

  @NonNull
  public final FrameLayout limitloanynImg;

  @NonNull
  public final LinearLayoutCompat loanView;

  @NonNull
  public final LinearLayoutCompat tooltip;

  @NonNull
  public final MaterialTextView txtTooltip;

  @NonNull
  public final MaterialTextView viewDueDateTxt;

  @NonNull
  public final MaterialTextView viewExpiredDay;

  @NonNull
  public final MaterialTextView viewExpiredRemained;

  @NonNull
  public final MaterialTextView viewExpiredRemainedDay;

  @NonNull
  public final MaterialTextView viewExpiredRemainedTxt;

  @NonNull
  public final MaterialTextView viewLoanName;

  @NonNull
  public final MaterialTextView viewLoanNotNumber;

  @NonNull
  public final MaterialTextView viewLoanNumber;

  /**
   * Reached only from bind, after every lookup returned a non-null view, so each argument here is
   * already checked.
   */
  private ItemMybankingLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgAccoountColor, @NonNull ImageView bgLimitloanynImg,
      @NonNull MaterialTextView bgLimitloanynTxt, @NonNull MaterialTextView btnElect,
      @NonNull MaterialTextView btnEmit, @NonNull MaterialTextView btnLimit,
      @NonNull FrameLayout limitloanynImg, @NonNull LinearLayoutCompat loanView,
      @NonNull LinearLayoutCompat tooltip, @NonNull MaterialTextView txtTooltip,
      @NonNull MaterialTextView viewDueDateTxt, @NonNull MaterialTextView viewExpiredDay,
      @NonNull MaterialTextView viewExpiredRemained,
      @NonNull MaterialTextView viewExpiredRemainedDay,
      @NonNull MaterialTextView viewExpiredRemainedTxt, @NonNull MaterialTextView viewLoanName,
      @NonNull MaterialTextView viewLoanNotNumber, @NonNull MaterialTextView viewLoanNumber) {
    this.rootView = rootView;
    this.bgAccoountColor = bgAccoountColor;
    this.bgLimitloanynImg = bgLimitloanynImg;
    this.bgLimitloanynTxt = bgLimitloanynTxt;
    this.btnElect = btnElect;
    this.btnEmit = btnEmit;
    this.btnLimit = btnLimit;
    this.limitloanynImg = limitloanynImg;
    this.loanView = loanView;
    this.tooltip = tooltip;
    this.txtTooltip = txtTooltip;
    this.viewDueDateTxt = viewDueDateTxt;
    this.viewExpiredDay = viewExpiredDay;
    this.viewExpiredRemained = viewExpiredRemained;
    this.viewExpiredRemainedDay = viewExpiredRemainedDay;
    this.viewExpiredRemainedTxt = viewExpiredRemainedTxt;
    this.viewLoanName = viewLoanName;
    this.viewLoanNotNumber = viewLoanNotNumber;
    this.viewLoanNumber = viewLoanNumber;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * parameters are not resolved against a parent.
   */
  @NonNull
  public static ItemMybankingLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used only to resolve layout parameters while inflating. Adding to it
   * happens only when attachToParent is true, and then a null parent throws when addView is
   * called.
   */
  @NonNull
  public static ItemMybankingLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the item's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_mybanking_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybankingLoanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set in 'id'.
    int id;
    // Each lookup sets 'id' before searching, so a null result breaks to the code after the block
    // with the failing id still set. Earlier checks win, so the reported view is the first missing
    // one in this order.
    missingId: {
      id = R.id.bg_accoount_color;
      // The generic lookup casts to the declared type on assignment, so a view with this id but
      // another widget type throws ClassCastException rather than the missing-view error.
      ImageView bgAccoountColor = ViewBindings.findChildViewById(rootView, id);
      if (bgAccoountColor == null) {
        break missingId;
      }

      id = R.id.bg_limitloanyn_img;
      ImageView bgLimitloanynImg = ViewBindings.findChildViewById(rootView, id);
      if (bgLimitloanynImg == null) {
        break missingId;
      }

      id = R.id.bg_limitloanyn_txt;
      MaterialTextView bgLimitloanynTxt = ViewBindings.findChildViewById(rootView, id);
      if (bgLimitloanynTxt == null) {
        break missingId;
      }

      id = R.id.btn_elect;
      MaterialTextView btnElect = ViewBindings.findChildViewById(rootView, id);
      if (btnElect == null) {
        break missingId;
      }

      id = R.id.btn_emit;
      MaterialTextView btnEmit = ViewBindings.findChildViewById(rootView, id);
      if (btnEmit == null) {
        break missingId;
      }

      id = R.id.btn_limit;
      MaterialTextView btnLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnLimit == null) {
        break missingId;
      }

      id = R.id.limitloanyn_img;
      FrameLayout limitloanynImg = ViewBindings.findChildViewById(rootView, id);
      if (limitloanynImg == null) {
        break missingId;
      }

      id = R.id.loan_view;
      LinearLayoutCompat loanView = ViewBindings.findChildViewById(rootView, id);
      if (loanView == null) {
        break missingId;
      }

      id = R.id.tooltip;
      LinearLayoutCompat tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.txt_tooltip;
      MaterialTextView txtTooltip = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltip == null) {
        break missingId;
      }

      id = R.id.view_due_date_txt;
      MaterialTextView viewDueDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewDueDateTxt == null) {
        break missingId;
      }

      id = R.id.view_expired_day;
      MaterialTextView viewExpiredDay = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiredDay == null) {
        break missingId;
      }

      id = R.id.view_expired_remained;
      MaterialTextView viewExpiredRemained = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiredRemained == null) {
        break missingId;
      }

      id = R.id.view_expired_remained_day;
      MaterialTextView viewExpiredRemainedDay = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiredRemainedDay == null) {
        break missingId;
      }

      id = R.id.view_expired_remained_txt;
      MaterialTextView viewExpiredRemainedTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewExpiredRemainedTxt == null) {
        break missingId;
      }

      id = R.id.view_loan_name;
      MaterialTextView viewLoanName = ViewBindings.findChildViewById(rootView, id);
      if (viewLoanName == null) {
        break missingId;
      }

      id = R.id.view_loan_not_number;
      MaterialTextView viewLoanNotNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLoanNotNumber == null) {
        break missingId;
      }

      id = R.id.view_loan_number;
      MaterialTextView viewLoanNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLoanNumber == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new ItemMybankingLoanBinding((ConstraintLayout) rootView, bgAccoountColor,
          bgLimitloanynImg, bgLimitloanynTxt, btnElect, btnEmit, btnLimit, limitloanynImg, loanView,
          tooltip, txtTooltip, viewDueDateTxt, viewExpiredDay, viewExpiredRemained,
          viewExpiredRemainedDay, viewExpiredRemainedTxt, viewLoanName, viewLoanNotNumber,
          viewLoanNumber);
    }
    // Converts the id left by the failed lookup into its resource name, so the message names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

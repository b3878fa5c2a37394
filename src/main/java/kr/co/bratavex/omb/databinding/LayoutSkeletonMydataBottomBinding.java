/*
 * Binds the bottom section of the mydata skeleton, whose root is a SkeletonLayout, to one typed
 * field per placeholder view. inflate builds the tree from R.layout.layout_skeleton_mydata_bottom
 * and passes the root to bind. LayoutSkeletonMydataBinding.bind also calls bind directly on its
 * included bottom view. bind looks each child up in field order, stops at the first missing id and
 * throws a NullPointerException naming it; the constructor runs only when every lookup succeeds.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public final class LayoutSkeletonMydataBottomBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  /**
   * Typed as CheckBox, so the view with this id must be a CheckBox or a subclass. Otherwise the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CheckBox chkCreditArrow;

  /**
   * imgLine1 through imgLine4, the tv fields and viewGuideLine1 are plain View, so their ids may
   * belong to a widget of any type without failing bind.
   */
  @NonNull
  public final View imgLine1;

  @NonNull
  public final View imgLine2;

  @NonNull
  public final View imgLine3;

  @NonNull
  public final View imgLine4;

  /**
   * Each layout field is a ConstraintLayout except layoutCreditCheckTitle, which is a
   * LinearLayout. bind enforces these types through the casts applied at each lookup.
   */
  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCreditCheckTitle;

  @NonNull
  public final ConstraintLayout layoutCreditEvaluationInfo;

  @NonNull
  public final ConstraintLayout layoutCreditPointState;

  @NonNull
  public final ConstraintLayout layoutGuarantee;

  @NonNull
  public final ConstraintLayout layoutLoan;

  @NonNull
  public final ConstraintLayout layoutLongOverdue;

  /**
   * A descendant with the id layoutRoot, distinct from the binding's own root that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutShortOverdue;

  /**
   * A descendant found by id. In LayoutSkeletonMydataBinding the field of the same name is the
   * root instead.
   */
  @NonNull
  public final LinearLayout llSkeletonLayout;

  /**
   * Same object as rootView, not a descendant, because bind fills it by casting the root.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final View tvCard;

  @NonNull
  public final View tvCardCount;

  @NonNull
  public final View tvCreditEvaluationInfo;

  @NonNull
  public final View tvCreditPoint;

  @NonNull
  public final View tvGuarantee;

  @NonNull
  public final View tvGuaranteeCount;

  @NonNull
  public final View tvLoan;

  @NonNull
  public final View tvLoanCount;

  @NonNull
  public final View tvLongOverdue;

  @NonNull
  public final View tvLongOverdueCount;

  @NonNull
  public final View tvShortOverdue;

  @NonNull
  public final View tvShortOverdueCount;

  @NonNull
  public final View viewGuideLine1;

  /**
   * The constructor is private, so instances come only from bind after every required view has
   * been found. As a result, no field is ever null.
   */
  private LayoutSkeletonMydataBottomBinding(@NonNull SkeletonLayout rootView,
      @NonNull CheckBox chkCreditArrow, @NonNull View imgLine1, @NonNull View imgLine2,
      @NonNull View imgLine3, @NonNull View imgLine4, @NonNull ConstraintLayout layoutCard,
      @NonNull LinearLayout layoutCreditCheckTitle,
      @NonNull ConstraintLayout layoutCreditEvaluationInfo,
      @NonNull ConstraintLayout layoutCreditPointState, @NonNull ConstraintLayout layoutGuarantee,
      @NonNull ConstraintLayout layoutLoan, @NonNull ConstraintLayout layoutLongOverdue,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutShortOverdue,
      @NonNull LinearLayout llSkeletonLayout, @NonNull SkeletonLayout skeletonLayout,
      @NonNull View tvCard, @NonNull View tvCardCount, @NonNull View tvCreditEvaluationInfo,
      @NonNull View tvCreditPoint, @NonNull View tvGuarantee, @NonNull View tvGuaranteeCount,
      @NonNull View tvLoan, @NonNull View tvLoanCount, @NonNull View tvLongOverdue,
      @NonNull View tvLongOverdueCount, @NonNull View tvShortOverdue,
      @NonNull View tvShortOverdueCount, @NonNull View viewGuideLine1) {
    this.rootView = rootView;
    this.chkCreditArrow = chkCreditArrow;
    this.imgLine1 = imgLine1;
    this.imgLine2 = imgLine2;
    this.imgLine3 = imgLine3;
    this.imgLine4 = imgLine4;
    this.layoutCard = layoutCard;
    this.layoutCreditCheckTitle = layoutCreditCheckTitle;
    this.layoutCreditEvaluationInfo = layoutCreditEvaluationInfo;
    this.layoutCreditPointState = layoutCreditPointState;
    this.layoutGuarantee = layoutGuarantee;
    this.layoutLoan = layoutLoan;
    this.layoutLongOverdue = layoutLongOverdue;
    this.layoutRoot = layoutRoot;
    this.layoutShortOverdue = layoutShortOverdue;
    this.llSkeletonLayout = llSkeletonLayout;
    this.skeletonLayout = skeletonLayout;
    this.tvCard = tvCard;
    this.tvCardCount = tvCardCount;
    this.tvCreditEvaluationInfo = tvCreditEvaluationInfo;
    this.tvCreditPoint = tvCreditPoint;
    this.tvGuarantee = tvGuarantee;
    this.tvGuaranteeCount = tvGuaranteeCount;
    this.tvLoan = tvLoan;
    this.tvLoanCount = tvLoanCount;
    this.tvLongOverdue = tvLongOverdue;
    this.tvLongOverdueCount = tvLongOverdueCount;
    this.tvShortOverdue = tvShortOverdue;
    this.tvShortOverdueCount = tvShortOverdueCount;
    this.viewGuideLine1 = viewGuideLine1;
  }

  /**
   * Returns the root as a SkeletonLayout, so callers need no cast to use SkeletonLayout methods.
   */
  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonMydataBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMydataBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching happens below, and attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_skeleton_mydata_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMydataBottomBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the exception below.
    int id;
    missingId: {
      // A null result is the only signal that a view is absent. A view that exists with the wrong
      // type fails differently, with ClassCastException at the assignment.
      CheckBox chkCreditArrow = ViewBindings.findChildViewById(rootView, R.id.chkCreditArrow);
      if (chkCreditArrow == null) {
        id = R.id.chkCreditArrow;
        break missingId;
      }

      View imgLine1 = ViewBindings.findChildViewById(rootView, R.id.imgLine1);
      if (imgLine1 == null) {
        id = R.id.imgLine1;
        break missingId;
      }

      View imgLine2 = ViewBindings.findChildViewById(rootView, R.id.imgLine2);
      if (imgLine2 == null) {
        id = R.id.imgLine2;
        break missingId;
      }

      View imgLine3 = ViewBindings.findChildViewById(rootView, R.id.imgLine3);
      if (imgLine3 == null) {
        id = R.id.imgLine3;
        break missingId;
      }

      View imgLine4 = ViewBindings.findChildViewById(rootView, R.id.imgLine4);
      if (imgLine4 == null) {
        id = R.id.imgLine4;
        break missingId;
      }

      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, R.id.layoutCard);
      if (layoutCard == null) {
        id = R.id.layoutCard;
        break missingId;
      }

      // This lookup expects a LinearLayout; a ConstraintLayout or any other type with this id
      // throws ClassCastException at this line.
      LinearLayout layoutCreditCheckTitle = ViewBindings.findChildViewById(rootView, R.id.layoutCreditCheckTitle);
      if (layoutCreditCheckTitle == null) {
        id = R.id.layoutCreditCheckTitle;
        break missingId;
      }

      ConstraintLayout layoutCreditEvaluationInfo = ViewBindings.findChildViewById(rootView, R.id.layoutCreditEvaluationInfo);
      if (layoutCreditEvaluationInfo == null) {
        id = R.id.layoutCreditEvaluationInfo;
        break missingId;
      }

      ConstraintLayout layoutCreditPointState = ViewBindings.findChildViewById(rootView, R.id.layoutCreditPointState);
      if (layoutCreditPointState == null) {
        id = R.id.layoutCreditPointState;
        break missingId;
      }

      ConstraintLayout layoutGuarantee = ViewBindings.findChildViewById(rootView, R.id.layoutGuarantee);
      if (layoutGuarantee == null) {
        id = R.id.layoutGuarantee;
        break missingId;
      }

      ConstraintLayout layoutLoan = ViewBindings.findChildViewById(rootView, R.id.layoutLoan);
      if (layoutLoan == null) {
        id = R.id.layoutLoan;
        break missingId;
      }

      ConstraintLayout layoutLongOverdue = ViewBindings.findChildViewById(rootView, R.id.layoutLongOverdue);
      if (layoutLongOverdue == null) {
        id = R.id.layoutLongOverdue;
        break missingId;
      }

      // The search covers descendants only, so this finds the inner container named layoutRoot,
      // never the binding root itself.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, R.id.layoutRoot);
      if (layoutRoot == null) {
        id = R.id.layoutRoot;
        break missingId;
      }

      ConstraintLayout layoutShortOverdue = ViewBindings.findChildViewById(rootView, R.id.layoutShortOverdue);
      if (layoutShortOverdue == null) {
        id = R.id.layoutShortOverdue;
        break missingId;
      }

      // Checked before the root cast below, so a missing llSkeletonLayout reports that id even
      // when the root is not a SkeletonLayout.
      LinearLayout llSkeletonLayout = ViewBindings.findChildViewById(rootView, R.id.llSkeletonLayout);
      if (llSkeletonLayout == null) {
        id = R.id.llSkeletonLayout;
        break missingId;
      }

      // There is no lookup: the root itself fills this field. A root of another type throws
      // ClassCastException here, after all earlier checks have passed.
      SkeletonLayout skeletonLayout = (SkeletonLayout) rootView;

      // The tv lookups and viewGuideLine1 follow field order. For example, if tvLoan is absent,
      // every earlier view is found, id becomes R.id.tvLoan, and tvLoanCount through
      // viewGuideLine1 are never searched.
      View tvCard = ViewBindings.findChildViewById(rootView, R.id.tvCard);
      if (tvCard == null) {
        id = R.id.tvCard;
        break missingId;
      }

      View tvCardCount = ViewBindings.findChildViewById(rootView, R.id.tvCardCount);
      if (tvCardCount == null) {
        id = R.id.tvCardCount;
        break missingId;
      }

      View tvCreditEvaluationInfo = ViewBindings.findChildViewById(rootView, R.id.tvCreditEvaluationInfo);
      if (tvCreditEvaluationInfo == null) {
        id = R.id.tvCreditEvaluationInfo;
        break missingId;
      }

      View tvCreditPoint = ViewBindings.findChildViewById(rootView, R.id.tvCreditPoint);
      if (tvCreditPoint == null) {
        id = R.id.tvCreditPoint;
        break missingId;
      }

      View tvGuarantee = ViewBindings.findChildViewById(rootView, R.id.tvGuarantee);
      if (tvGuarantee == null) {
        id = R.id.tvGuarantee;
        break missingId;
      }

      View tvGuaranteeCount = ViewBindings.findChildViewById(rootView, R.id.tvGuaranteeCount);
      if (tvGuaranteeCount == null) {
        id = R.id.tvGuaranteeCount;
        break missingId;
      }

      View tvLoan = ViewBindings.findChildViewById(rootView, R.id.tvLoan);
      if (tvLoan == null) {
        id = R.id.tvLoan;
        break missingId;
      }

      View tvLoanCount = ViewBindings.findChildViewById(rootView, R.id.tvLoanCount);
      if (tvLoanCount == null) {
        id = R.id.tvLoanCount;
        break missingId;
      }

      View tvLongOverdue = ViewBindings.findChildViewById(rootView, R.id.tvLongOverdue);
      if (tvLongOverdue == null) {
        id = R.id.tvLongOverdue;
        break missingId;
      }

      View tvLongOverdueCount = ViewBindings.findChildViewById(rootView, R.id.tvLongOverdueCount);
      if (tvLongOverdueCount == null) {
        id = R.id.tvLongOverdueCount;
        break missingId;
      }

      View tvShortOverdue = ViewBindings.findChildViewById(rootView, R.id.tvShortOverdue);
      if (tvShortOverdue == null) {
        id = R.id.tvShortOverdue;
        break missingId;
      }

      View tvShortOverdueCount = ViewBindings.findChildViewById(rootView, R.id.tvShortOverdueCount);
      if (tvShortOverdueCount == null) {
        id = R.id.tvShortOverdueCount;
        break missingId;
      }

      // The last check. Reaching the return below means every field has a non-null view of the
      // expected type.
      View viewGuideLine1 = ViewBindings.findChildViewById(rootView, R.id.viewGuideLine1);
      if (viewGuideLine1 == null) {
        id = R.id.viewGuideLine1;
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. Because most parameters
      // are plain View, swapping two would still compile but bind fields to the wrong views.
      return new LayoutSkeletonMydataBottomBinding((SkeletonLayout) rootView, chkCreditArrow,
          imgLine1, imgLine2, imgLine3, imgLine4, layoutCard, layoutCreditCheckTitle,
          layoutCreditEvaluationInfo, layoutCreditPointState, layoutGuarantee, layoutLoan,
          layoutLongOverdue, layoutRoot, layoutShortOverdue, llSkeletonLayout, skeletonLayout,
          tvCard, tvCardCount, tvCreditEvaluationInfo, tvCreditPoint, tvGuarantee,
          tvGuaranteeCount, tvLoan, tvLoanCount, tvLongOverdue, tvLongOverdueCount, tvShortOverdue,
          tvShortOverdueCount, viewGuideLine1);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/tvLoan, for
    // the message. The exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

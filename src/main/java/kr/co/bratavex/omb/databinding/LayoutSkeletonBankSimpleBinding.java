/*
 * Binds the layout_skeleton_bank_simple tree, rooted at a SkeletonLayout, to seventeen child views
 * typed either as plain View or as ConstraintLayout, plus the root. inflate creates the tree and
 * forwards it to bind. bind looks up each id in a fixed order, stops at the first missing one and
 * throws. Otherwise it builds the immutable holder through the private constructor. Callers reach
 * the views through the public final fields and the root through getRoot.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public final class LayoutSkeletonBankSimpleBinding implements ViewBinding {
  /**
   * Typed as SkeletonLayout so getRoot can return the narrower type instead of the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final View accountSimpleAccountGuideSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleAccountGuideView;

  @NonNull
  public final View accountSimpleAccountMoneySkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleAccountMoneyView;

  @NonNull
  public final View accountSimpleAccountNameSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleAccountNameViewSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleCardAccountAllSkeleton;

  @NonNull
  public final View accountSimpleCardAccountAllTvSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleCardInfoSkeleton;

  @NonNull
  public final View accountSimpleCardTansInfoTvSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleCardTansInfoViewSkeleton;

  @NonNull
  public final View accountSimpleCardTansTvSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleCardTansViewSkeleton;

  @NonNull
  public final View accountSimpleNumberSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleNumberViewSkeleton;

  /**
   * Same object as rootView, exposed as a public field; it is never looked up by id.
   */
  @NonNull
  public final SkeletonLayout accountSimpleSkeletonLayout;

  @NonNull
  public final View accountSimpleTansInfoSkeleton;

  @NonNull
  public final View accountSimpleTansSkeleton;

  /**
   * Private, so instances come only from bind after every required view has been found. Argument
   * order must match the field list: most parameters share the type View or ConstraintLayout, so a
   * swap would still compile and silently bind the wrong view.
   */
  private LayoutSkeletonBankSimpleBinding(@NonNull SkeletonLayout rootView,
      @NonNull View accountSimpleAccountGuideSkeleton,
      @NonNull ConstraintLayout accountSimpleAccountGuideView,
      @NonNull View accountSimpleAccountMoneySkeleton,
      @NonNull ConstraintLayout accountSimpleAccountMoneyView,
      @NonNull View accountSimpleAccountNameSkeleton,
      @NonNull ConstraintLayout accountSimpleAccountNameViewSkeleton,
      @NonNull ConstraintLayout accountSimpleCardAccountAllSkeleton,
      @NonNull View accountSimpleCardAccountAllTvSkeleton,
      @NonNull ConstraintLayout accountSimpleCardInfoSkeleton,
      @NonNull View accountSimpleCardTansInfoTvSkeleton,
      @NonNull ConstraintLayout accountSimpleCardTansInfoViewSkeleton,
      @NonNull View accountSimpleCardTansTvSkeleton,
      @NonNull ConstraintLayout accountSimpleCardTansViewSkeleton,
      @NonNull View accountSimpleNumberSkeleton, @NonNull ConstraintLayout accountSimpleNumberViewSkeleton,
      @NonNull SkeletonLayout accountSimpleSkeletonLayout, @NonNull View accountSimpleTansInfoSkeleton,
      @NonNull View accountSimpleTansSkeleton) {
    this.rootView = rootView;
    this.accountSimpleAccountGuideSkeleton = accountSimpleAccountGuideSkeleton;
    this.accountSimpleAccountGuideView = accountSimpleAccountGuideView;
    this.accountSimpleAccountMoneySkeleton = accountSimpleAccountMoneySkeleton;
    this.accountSimpleAccountMoneyView = accountSimpleAccountMoneyView;
    this.accountSimpleAccountNameSkeleton = accountSimpleAccountNameSkeleton;
    this.accountSimpleAccountNameViewSkeleton = accountSimpleAccountNameViewSkeleton;
    this.accountSimpleCardAccountAllSkeleton = accountSimpleCardAccountAllSkeleton;
    this.accountSimpleCardAccountAllTvSkeleton = accountSimpleCardAccountAllTvSkeleton;
    this.accountSimpleCardInfoSkeleton = accountSimpleCardInfoSkeleton;
    this.accountSimpleCardTansInfoTvSkeleton = accountSimpleCardTansInfoTvSkeleton;
    this.accountSimpleCardTansInfoViewSkeleton = accountSimpleCardTansInfoViewSkeleton;
    this.accountSimpleCardTansTvSkeleton = accountSimpleCardTansTvSkeleton;
    this.accountSimpleCardTansViewSkeleton = accountSimpleCardTansViewSkeleton;
    this.accountSimpleNumberSkeleton = accountSimpleNumberSkeleton;
    this.accountSimpleNumberViewSkeleton = accountSimpleNumberViewSkeleton;
    this.accountSimpleSkeletonLayout = accountSimpleSkeletonLayout;
    this.accountSimpleTansInfoSkeleton = accountSimpleTansInfoSkeleton;
    this.accountSimpleTansSkeleton = accountSimpleTansSkeleton;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonBankSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater can't derive layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonBankSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the SkeletonLayout root itself, which bind
    // casts; with true it would return parent instead. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_skeleton_bank_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonBankSimpleBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the one that failed.
    int id;
    // Leaving this labeled block early skips construction and falls through to the throw below;
    // the block never completes normally because it ends in return.
    missingId: {
      // Lookups run in declaration order and stop at the first miss: with both
      // account_simple_account_money_view and account_simple_tans_skeleton absent, the exception
      // names only the former.
      id = R.id.account_simple_account_guide_skeleton;
      View accountSimpleAccountGuideSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleAccountGuideSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_account_guide_view;
      // findChildViewById is generic, so assigning its result to ConstraintLayout inserts a
      // checked cast. A view of another class under this id throws ClassCastException here rather
      // than taking the missing-id path.
      ConstraintLayout accountSimpleAccountGuideView = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleAccountGuideView == null) {
        break missingId;
      }

      id = R.id.account_simple_account_money_skeleton;
      View accountSimpleAccountMoneySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleAccountMoneySkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_account_money_view;
      ConstraintLayout accountSimpleAccountMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleAccountMoneyView == null) {
        break missingId;
      }

      id = R.id.account_simple_account_name_skeleton;
      View accountSimpleAccountNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleAccountNameSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_account_name_view_skeleton;
      ConstraintLayout accountSimpleAccountNameViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleAccountNameViewSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_account_all_skeleton;
      ConstraintLayout accountSimpleCardAccountAllSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardAccountAllSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_account_all_tv_skeleton;
      View accountSimpleCardAccountAllTvSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardAccountAllTvSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_info_skeleton;
      ConstraintLayout accountSimpleCardInfoSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardInfoSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_tans_info_tv_skeleton;
      View accountSimpleCardTansInfoTvSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardTansInfoTvSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_tans_info_view_skeleton;
      ConstraintLayout accountSimpleCardTansInfoViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardTansInfoViewSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_tans_tv_skeleton;
      View accountSimpleCardTansTvSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardTansTvSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_card_tans_view_skeleton;
      ConstraintLayout accountSimpleCardTansViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleCardTansViewSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_number_skeleton;
      View accountSimpleNumberSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleNumberSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_number_view_skeleton;
      ConstraintLayout accountSimpleNumberViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleNumberViewSkeleton == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root. Because the cast sits mid-sequence, a
      // root that isn't a SkeletonLayout is reported only after the fifteen earlier lookups
      // succeed.
      SkeletonLayout accountSimpleSkeletonLayout = (SkeletonLayout) rootView;

      id = R.id.account_simple_tans_info_skeleton;
      View accountSimpleTansInfoSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleTansInfoSkeleton == null) {
        break missingId;
      }

      id = R.id.account_simple_tans_skeleton;
      View accountSimpleTansSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (accountSimpleTansSkeleton == null) {
        break missingId;
      }

      // The root is passed both as rootView and as accountSimpleSkeletonLayout.
      return new LayoutSkeletonBankSimpleBinding((SkeletonLayout) rootView,
          accountSimpleAccountGuideSkeleton, accountSimpleAccountGuideView,
          accountSimpleAccountMoneySkeleton, accountSimpleAccountMoneyView,
          accountSimpleAccountNameSkeleton, accountSimpleAccountNameViewSkeleton,
          accountSimpleCardAccountAllSkeleton, accountSimpleCardAccountAllTvSkeleton,
          accountSimpleCardInfoSkeleton, accountSimpleCardTansInfoTvSkeleton,
          accountSimpleCardTansInfoViewSkeleton, accountSimpleCardTansTvSkeleton,
          accountSimpleCardTansViewSkeleton, accountSimpleNumberSkeleton,
          accountSimpleNumberViewSkeleton, accountSimpleSkeletonLayout, accountSimpleTansInfoSkeleton,
          accountSimpleTansSkeleton);
    }
    // Reached only through a break. The NullPointerException keeps callers from ever receiving a
    // holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header section of the mydata skeleton: a SkeletonLayout root with a title placeholder,
 * a tab container and an inner LinearLayout. inflate builds R.layout.layout_skeleton_mydata_header
 * and passes its root to bind, and LayoutSkeletonMydataBinding.bind calls bind directly on its
 * included header view. bind checks three descendants in order and throws, naming the first one
 * missing.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public final class LayoutSkeletonMydataHeaderBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  /**
   * A plain View, so the title placeholder may be a widget of any type.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final ConstraintLayout layoutWelBoardTab;

  @NonNull
  public final LinearLayout llSkeletonLayout;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  private LayoutSkeletonMydataHeaderBinding(@NonNull SkeletonLayout rootView,
      @NonNull View layoutTitle, @NonNull ConstraintLayout layoutWelBoardTab,
      @NonNull LinearLayout llSkeletonLayout, @NonNull SkeletonLayout skeletonLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutWelBoardTab = layoutWelBoardTab;
    this.llSkeletonLayout = llSkeletonLayout;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonMydataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMydataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.layout_skeleton_mydata_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMydataHeaderBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the exception below.
    int id;
    missingId: {
      View layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layoutTitle);
      if (layoutTitle == null) {
        id = R.id.layoutTitle;
        break missingId;
      }

      // Must be a ConstraintLayout; another type with this id throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout layoutWelBoardTab = ViewBindings.findChildViewById(rootView, R.id.layoutWelBoardTab);
      if (layoutWelBoardTab == null) {
        id = R.id.layoutWelBoardTab;
        break missingId;
      }

      LinearLayout llSkeletonLayout = ViewBindings.findChildViewById(rootView, R.id.llSkeletonLayout);
      if (llSkeletonLayout == null) {
        id = R.id.llSkeletonLayout;
        break missingId;
      }

      // A root cast, not a lookup: skeletonLayout and getRoot() return the same object. A root
      // that is not a SkeletonLayout fails here only after the three lookups pass.
      SkeletonLayout skeletonLayout = (SkeletonLayout) rootView;

      return new LayoutSkeletonMydataHeaderBinding((SkeletonLayout) rootView, layoutTitle,
          layoutWelBoardTab, llSkeletonLayout, skeletonLayout);
    }
    // For example, a header without layoutWelBoardTab stops after layoutTitle is found and reports
    // a name of the form package:id/layoutWelBoardTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

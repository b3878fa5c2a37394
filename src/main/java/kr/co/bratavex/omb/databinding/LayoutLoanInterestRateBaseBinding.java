/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a single WBTextView. Both
 * inflate overloads inflate the layout without attaching it through the inflater, optionally add
 * it to the parent, and pass the root to bind, which stores the root and the child.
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
import kr.co.bratavex.omb.view.textview.WBTextView;

@SuppressWarnings("ALL")
public final class LayoutLoanInterestRateBaseBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the layout's root element must be one or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WBTextView tvLegalMaxRate;

  private LayoutLoanInterestRateBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull WBTextView tvLegalMaxRate) {
    this.rootView = rootView;
    this.tvLegalMaxRate = tvLegalMaxRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanInterestRateBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanInterestRateBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while passing false lets the root take layout params that suit that
    // parent; the attach step is the separate addView below.
    View root = inflater.inflate(R.layout.layout_loan_interest_rate_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanInterestRateBaseBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // One id is looked up. If it is absent, the code breaks to the error below, where
    // getResourceName turns it into its readable name.
    missingId: {
      id = R.id.tvLegalMaxRate;
      WBTextView tvLegalMaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalMaxRate == null) {
        break missingId;
      }

      // The result holds the same view objects that are in the inflated hierarchy, so changes made
      // through tvLegalMaxRate show up in that layout.
      return new LayoutLoanInterestRateBaseBinding((ConstraintLayout) rootView, tvLegalMaxRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout with a ConstraintLayout root and one WBTextView child. inflate
 * creates the root and optionally adds it to a parent, and bind then finds the child below the
 * root and stores both in final fields for callers.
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
public final class LayoutLoanInterestRateMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. Its id, tvLoanMaxInterestRate, must be present in the layout or bind
   * throws NullPointerException.
   */
  @NonNull
  public final WBTextView tvLoanMaxInterestRate;

  private LayoutLoanInterestRateMaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull WBTextView tvLoanMaxInterestRate) {
    this.rootView = rootView;
    this.tvLoanMaxInterestRate = tvLoanMaxInterestRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanInterestRateMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanInterestRateMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed on to the inflater. Attachment happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loan_interest_rate_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanInterestRateMaxBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // A child with this id but a class other than WBTextView makes the assignment throw
    // ClassCastException, so the missing-view path covers only a null result.
    missingId: {
      id = R.id.tvLoanMaxInterestRate;
      WBTextView tvLoanMaxInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanMaxInterestRate == null) {
        break missingId;
      }

      return new LayoutLoanInterestRateMaxBinding((ConstraintLayout) rootView,
          tvLoanMaxInterestRate);
    }
    // Reached only when the lookup returned null. The message joins the fixed prefix with the
    // resource name of the id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose root is a ConstraintLayout and that holds one WBTextView.
 * inflate creates the root and, if asked, attaches it, then bind finds that child and keeps it
 * with the root in final fields.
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
public final class LayoutLoanInterestRateAverageBinding implements ViewBinding {
  /**
   * Here the root is a ConstraintLayout, unlike the keypad bindings, so getRoot returns
   * ConstraintLayout and bind's cast needs that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WBTextView tvMyAverageValue;

  private LayoutLoanInterestRateAverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WBTextView tvMyAverageValue) {
    this.rootView = rootView;
    this.tvMyAverageValue = tvMyAverageValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanInterestRateAverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanInterestRateAverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.layout_loan_interest_rate_average, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanInterestRateAverageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvMyAverageValue;
      WBTextView tvMyAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAverageValue == null) {
        break missingId;
      }

      // The root is cast only after the child has been found. A root that is not a
      // ConstraintLayout but has the child fails here with ClassCastException rather than with the
      // missing-view error.
      return new LayoutLoanInterestRateAverageBinding((ConstraintLayout) rootView, tvMyAverageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

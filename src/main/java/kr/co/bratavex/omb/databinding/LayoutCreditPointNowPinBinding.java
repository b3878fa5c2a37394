/*
 * Holds the root ConstraintLayout of layout_credit_point_now_pin and its one text view, tvNow.
 * Both inflate methods end in bind, which looks up tvNow and throws a NullPointerException naming
 * the resource when it is absent.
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

public final class LayoutCreditPointNowPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WBTextView tvNow;

  private LayoutCreditPointNowPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull WBTextView tvNow) {
    this.rootView = rootView;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditPointNowPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditPointNowPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_credit_point_now_pin, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditPointNowPinBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still holding the ID that failed, and the code after the
    // block turns it into a readable resource name.
    missingId: {
      id = R.id.tvNow;
      WBTextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutCreditPointNowPinBinding((ConstraintLayout) rootView, tvNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

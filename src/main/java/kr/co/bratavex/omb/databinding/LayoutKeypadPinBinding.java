/*
 * Gives typed access to the PIN keypad layout: a LinearLayout root with a dot container, an
 * error-message text view and a title text view. The inflate overloads inflate the layout and, if
 * asked, attach it, and both then pass the root to bind. bind finds the three children in a fixed
 * order and keeps them in final fields, so the binding holds no other state.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

@SuppressWarnings("ALL")
public final class LayoutKeypadPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDot;

  @NonNull
  public final AppCompatTextView tvErrMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutKeypadPinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutDot, @NonNull AppCompatTextView tvErrMsg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.tvErrMsg = tvErrMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static LayoutKeypadPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeypadPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keypad_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeypadPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches the views below rootView. If a view has the right id
    // but a different class, a ClassCastException is thrown at the assignment, where the generic
    // result is cast, and not the NullPointerException below.
    missingId: {
      id = R.id.layoutDot;
      ConstraintLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.tvErrMsg;
      AppCompatTextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another type fails
      // here with ClassCastException, after all three children have been found.
      return new LayoutKeypadPinBinding((LinearLayout) rootView, layoutDot, tvErrMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

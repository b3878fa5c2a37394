/*
 * Gives typed access to a keypad layout whose root is a LinearLayout and which holds a dot
 * container and a title text view. Both inflate overloads end in bind, which finds each child once
 * and keeps it in a final field, so callers reach these views through the binding instead of
 * looking them up again.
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
public final class LayoutKeypadNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDot;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutKeypadNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutDot, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind cast and stored; it is the same object that inflate adds to
   * the parent when attachToParent is true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeypadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are resolved against it.
   * Attaching is done separately through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutKeypadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keypad_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeypadNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id tried most recently, so after a break it names the absent view; if
    // both are absent, layoutDot is reported because it is checked first.
    missingId: {
      id = R.id.layoutDot;
      ConstraintLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutKeypadNormalBinding((LinearLayout) rootView, layoutDot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

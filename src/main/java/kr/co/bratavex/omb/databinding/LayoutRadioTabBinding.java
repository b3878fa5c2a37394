/*
 * Wraps layout_radio_tab, whose root is itself an AppCompatRadioButton with no child views to look
 * up. inflate builds it, and bind only checks for null and casts.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import kr.co.bratavex.omb.R;

public final class LayoutRadioTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private LayoutRadioTabBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_radio_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioTabBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup here that would otherwise reject a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatRadioButton, or this cast throws ClassCastException.
    return new LayoutRadioTabBinding((AppCompatRadioButton) rootView);
  }
}

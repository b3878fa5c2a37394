/*
 * Binds the transkey_user_navibar1 layout to typed references for its RelativeLayout root and two
 * ImageButtons, transkeyNaviCancelButton and transkeyNaviCompleteButton. The inflate overloads
 * load the layout, optionally add it to a parent, and hand the root to bind. bind resolves both
 * buttons by id in that order and throws if one is missing.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class TranskeyUserNavibar1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton transkeyNaviCancelButton;

  @NonNull
  public final ImageButton transkeyNaviCompleteButton;

  private TranskeyUserNavibar1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton transkeyNaviCancelButton,
      @NonNull ImageButton transkeyNaviCompleteButton) {
    this.rootView = rootView;
    this.transkeyNaviCancelButton = transkeyNaviCancelButton;
    this.transkeyNaviCompleteButton = transkeyNaviCompleteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranskeyUserNavibar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranskeyUserNavibar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when parent is given, so parent only provides layout params
    // and addView below does the attach; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.transkey_user_navibar1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranskeyUserNavibar1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel button first, then complete button; id keeps the last id tried, so the
    // exception names the first one missing.
    missingId: {
      id = R.id.transkey_navi_cancel_button;
      ImageButton transkeyNaviCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNaviCancelButton == null) {
        break missingId;
      }

      id = R.id.transkey_navi_complete_button;
      ImageButton transkeyNaviCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNaviCompleteButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new TranskeyUserNavibar1Binding((RelativeLayout) rootView,
          transkeyNaviCancelButton, transkeyNaviCompleteButton);
    }
    // getResourceName converts the int id into its resource name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
